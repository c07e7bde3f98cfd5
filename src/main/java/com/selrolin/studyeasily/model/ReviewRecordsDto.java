/*
 * Nests the rows as data.page.result, each with an int id and the person's real name, classes and
 * avatar as strings, beside a flag for a following page. Only the row list getter guards against
 * null; getData and getPage return null when those parts are unset.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/** One page of evaluation records. */
public class ReviewRecordsDto {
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
                // A null list turns into a new empty ArrayList on each call and is not stored, so
                // callers that add rows must set the field directly.
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                public int id;
                public String realName;
                public String classes;
                public String avatar;

                public int getId() {
                    return id;
                }

                public String getRealName() {
                    return realName;
                }

                public String getClasses() {
                    return classes;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
