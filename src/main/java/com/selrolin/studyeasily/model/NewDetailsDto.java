/*
 * Carries one news item nested as data.news, with title, time, cover image and content all kept as
 * plain strings. Every getter returns its field unchanged, so a caller reading getData().getNews()
 * must handle null at both steps when either part is unset.
 */
package com.selrolin.studyeasily.model;

public class NewDetailsDto {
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
        public NewsBean news;

        public NewsBean getNews() {
            return news;
        }

        public static class NewsBean {
            public String title;
            public String time;
            public String coverImage;
            public String content;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
