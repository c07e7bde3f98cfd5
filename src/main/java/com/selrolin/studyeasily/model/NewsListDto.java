/*
 * Wraps one page of news summaries. data.page holds a flag telling whether another page follows,
 * and a list of ResultBean rows with id, title, cover image and time. getData and getPage may
 * return null, but getResult never does.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class NewsListDto {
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
             * The field is named isHasNext as it stands, so its getter reads isIsHasNext; it is
             * false when never set.
             */
            public boolean isHasNext;
            public List<ResultBean> result;

            public boolean isIsHasNext() {
                return isHasNext;
            }

            public List<ResultBean> getResult() {
                // A null list yields a fresh empty ArrayList that is not kept, so adding to it
                // changes nothing here.
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                public int id;
                public String title;
                public String coverImage;
                public String time;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCoverImage() {
                    return coverImage;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
