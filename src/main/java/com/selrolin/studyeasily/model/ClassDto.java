/*
 * Models one page of a class list. The DataBean wraps a PageBean with a has-next flag and the
 * page's entries, and each entry gives an id, a name, a student count and whether the class is
 * grouped.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class ClassDto {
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

            /**
             * Returns the page's isHasNext flag. The getter name stacks the boolean prefix on a
             * field that is already called isHasNext.
             */
            public boolean isIsHasNext() {
                return isHasNext;
            }

            /**
             * A null result yields a new empty list that is not stored back, so a missing field
             * and an empty page look the same to callers.
             */
            public List<ResultBean> getResult() {
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                public int id;
                public String name;
                public int studentNum;
                public boolean group;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getStudentNum() {
                    return studentNum;
                }

                public boolean isGroup() {
                    return group;
                }
            }
        }
    }
}
