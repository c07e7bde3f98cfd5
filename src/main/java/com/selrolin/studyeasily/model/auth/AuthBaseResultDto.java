/*
 * Holds a response made of an integer result code, a message string and a nested DataBean that
 * carries two integer face status values. Getters and setters only store and return fields.
 * DataBean does not override toString, so the outer toString prints it in Java's default object
 * form, or as null when data is unset.
 */
package com.selrolin.studyeasily.model.auth;

public class AuthBaseResultDto {

    /**
     * result : 0
     * msg :
     * data : {"faceAuthStatus":0,"faceStatus":3}
     */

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

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AuthBaseResultDto{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Both fields start at 0 until a setter runs or a value is assigned directly.
     */
    public static class DataBean {
        /**
         * faceAuthStatus : 0
         * faceStatus : 3
         */

        public int faceAuthStatus;
        public int faceStatus;

        public int getFaceAuthStatus() {
            return faceAuthStatus;
        }

        public int getFaceStatus() {
            return faceStatus;
        }

        public void setFaceAuthStatus(int faceAuthStatus) {
            this.faceAuthStatus = faceAuthStatus;
        }

        public void setFaceStatus(int faceStatus) {
            this.faceStatus = faceStatus;
        }
    }
}
