/*
 * Reply holding a result code and message, plus a data object with its own boolean status and a
 * message string that is separate from the outer msg.
 */
package com.selrolin.studyeasily.model;

public class CommentLikeDto {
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
        public boolean status;
        public String message;

        public boolean isStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
