/*
 * Reply carrying the about-us texts: a result code and message, plus a data object with a list of
 * content entries.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class AboutDto {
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
        public List<AboutUsListBean> aboutUsList;

        public List<AboutUsListBean> getAboutUsList() {
            // A missing list gives a new empty list, so callers can iterate without a null check.
            // It is not stored back, so adding to it changes nothing.
            return aboutUsList == null ? new ArrayList<>() : aboutUsList;
        }

        public static class AboutUsListBean {
            public String content;

            public String getContent() {
                return content;
            }
        }
    }
}
