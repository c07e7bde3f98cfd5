/*
 * Unlike the paged lists with a page level, data holds the isHasNext flag and the result list
 * directly. Each message row carries its own id plus a targetId, a title and theme, course and
 * chapter names with the chapter id, teacher and exam names, an int secondType, a read flag and
 * the creation time in two string fields.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/** One page of push messages of a type. */
public class StuMessageDto {
    public int result;
    public String msg;
    public DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public boolean isHasNext;
        public List<ResultBean> result;

        public boolean isIsHasNext() {
            return isHasNext;
        }

        public List<ResultBean> getResult() {
            // A null result list reads as an empty one, so a page with no messages has size 0.
            return result == null ? new ArrayList<>() : result;
        }

        public static class ResultBean {
            public int id;
            /**
             * id and targetId are separate ints; this class does not relate them, so code that
             * opens a message must pick the one it needs.
             */
            public int targetId;
            public String title;
            public String theme;
            public String courseName;
            public String courseChapterName;
            public int courseChapterId;
            public String teacherName;
            public String examName;
            public int secondType;
            public boolean read;
            /**
             * createTime and createTimeStr are both strings and are read independently, with no
             * conversion between them here.
             */
            public String createTime;
            public String createTimeStr;

            public int getId() {
                return id;
            }

            public int getTargetId() {
                return targetId;
            }

            public String getTitle() {
                return title;
            }

            public String getTheme() {
                return theme;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseChapterName() {
                return courseChapterName;
            }

            public int getCourseChapterId() {
                return courseChapterId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getExamName() {
                return examName;
            }

            public int getSecondType() {
                return secondType;
            }

            public boolean isRead() {
                return read;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }
    }
}
