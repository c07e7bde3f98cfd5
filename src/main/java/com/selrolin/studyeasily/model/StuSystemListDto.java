/*
 * Keeps the isHasNext flag and the notice list directly under data, and each notice has an id,
 * title, subtitle, content, read flag and creation time string. Only ResultBean implements
 * Serializable, so a single notice can go through Java serialization on its own, while the outer
 * object and DataBean cannot.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One page of system notices. */
public class StuSystemListDto {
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
            // A null list reads as a new empty ArrayList, so no notices means size 0.
            return result == null ? new ArrayList<>() : result;
        }

        public static class ResultBean implements Serializable {
            public int id;
            public String title;
            public String subTitle;
            public String content;
            public boolean read;
            public String createTimeStr;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getContent() {
                return content;
            }

            public boolean isRead() {
                return read;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }
    }
}
