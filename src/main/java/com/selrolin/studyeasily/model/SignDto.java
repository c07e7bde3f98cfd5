/*
 * Holds a result code, message text and a DataBean with three strings: classes, now and signCode.
 * Only getNow replaces null with an empty string, while the other getters return null when unset.
 */
package com.selrolin.studyeasily.model;

public class SignDto {
    public DataBean data;
    public String msg;
    public int result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * A plain String here, unlike the ClassesBean object that SginDto uses for a class, so the
         * two cannot be exchanged without conversion.
         */
        public String classes;
        public String now;
        public String signCode;

        public String getClasses() {
            return classes;
        }

        public String getNow() {
            return now==null?"":now;
        }

        public String getSignCode() {
            return signCode;
        }

        public void setClasses(String classes) {
            this.classes = classes;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public void setSignCode(String signCode) {
            this.signCode = signCode;
        }
    }
}
