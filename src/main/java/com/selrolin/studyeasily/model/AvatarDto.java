/*
 * Reply with a result code and message, plus a data object holding a name and a src. The getters
 * return the fields as they stand, so data is null when it was never set.
 */
package com.selrolin.studyeasily.model;

/** Reply of an image upload: stored file name and its URL. */
public class AvatarDto {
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
        public String name;
        /**
         * Unlike the list getters in other replies, this has no default: a missing src stays null.
         */
        public String src;

        public String getName() {
            return name;
        }

        public String getSrc() {
            return src;
        }
    }
}
