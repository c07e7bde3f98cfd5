/*
 * Reply for one page of a listing: result and message, then data with a page object. The page
 * holds whether another page follows and the entries, each with id, theme, content, type, status,
 * read and group names. Only the entry list getter substitutes a default; every other getter
 * returns its field as is.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class BrainListDto {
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
             * The field is named isHasNext, so its bean getter doubles the prefix as isIsHasNext.
             */
            public boolean isHasNext;
            public List<ResultBean> result;

            public boolean isIsHasNext() {
                return isHasNext;
            }

            public List<ResultBean> getResult() {
                // A missing list gives a fresh empty list that is not stored back, so a page
                // without entries can be iterated without a null check.
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                /**
                 * The int fields stay 0 when never set, so an absent value cannot be told from a
                 * real 0.
                 */
                public int id;
                public String theme;
                public String content;
                public int type;
                public int status;
                public int read;
                public String groupNames;

                public int getId() {
                    return id;
                }

                public String getTheme() {
                    return theme;
                }

                public String getContent() {
                    return content;
                }

                public int getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }

                public int getRead() {
                    return read;
                }

                public String getGroupNames() {
                    return groupNames;
                }
            }
        }
    }
}
