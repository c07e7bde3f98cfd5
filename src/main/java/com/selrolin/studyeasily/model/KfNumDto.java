/*
 * Reply whose data object holds a phone string and an int videoDragStatus, both returned as
 * stored, inside the usual result code and message envelope.
 */
package com.selrolin.studyeasily.model;

public class KfNumDto {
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
        public String phone;
        public int videoDragStatus;

        public String getPhone() {
            return phone;
        }

        public int getVideoDragStatus() {
            return videoDragStatus;
        }
    }
}
