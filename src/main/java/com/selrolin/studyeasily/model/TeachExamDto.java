/*
 * Holds a paged reply of exams: a result code, a message, and data whose page carries a has-next
 * flag and that page's rows. Each row keeps its id, name, course name, several whole-number codes
 * and counts, start and end times as strings, and the names of its classes. Callers walk data,
 * then page, then getResult; getData and getPage return their fields as they are and may give
 * null, while the two list getters never return null.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class TeachExamDto {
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
        public PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            /**
             * False when never set. Its getter is named isIsHasNext because the boolean bean
             * prefix is added to a field name that already starts with is.
             */
            public boolean isHasNext;
            public List<ResultBean> result;

            public boolean isIsHasNext() {
                return isHasNext;
            }

            public List<ResultBean> getResult() {
                // When the reply has no list, each call builds a new empty list, so items added to
                // it are not kept in the page.
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                public int id;
                public String name;
                public String courseName;
                public int status;
                public int examType;
                public int duration;
                public int topicNum;
                public int scoreTotal;
                /**
                 * Start and end times stay the reply's strings; nothing here parses or checks
                 * them.
                 */
                public String startTime;
                public String endTime;
                public List<ClassesListBean> classesList;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCourseName() {
                    return courseName;
                }

                public int getStatus() {
                    return status;
                }

                public int getExamType() {
                    return examType;
                }

                public int getDuration() {
                    return duration;
                }

                public int getTopicNum() {
                    return topicNum;
                }

                public int getScoreTotal() {
                    return scoreTotal;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public List<ClassesListBean> getClassesList() {
                    // Follows the same null rule as the page list: a fresh empty list that is not
                    // stored back.
                    return classesList == null ? new ArrayList<>() : classesList;
                }

                public static class ClassesListBean {
                    public String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
