/*
 * Holds a paged reply of teachers: a result code, a message, and data whose page gives a has-next
 * flag and rows of id, avatar, nickname and the courses given as one string. Callers step through
 * data and page, either of which may be null, to a list that is never null.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class TeachListDto {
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
            public boolean isHasNext;
            public List<ResultBean> result;

            public boolean isIsHasNext() {
                return isHasNext;
            }

            public List<ResultBean> getResult() {
                // A null list comes back as a new empty list on each call, so adding to it changes
                // nothing stored.
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                public int id;
                public String avatar;
                public String nickname;
                public String giveCourse;

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getGiveCourse() {
                    return giveCourse;
                }
            }
        }
    }
}
