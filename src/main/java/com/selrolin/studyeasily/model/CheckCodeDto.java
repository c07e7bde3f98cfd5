/*
 * Reply holding a result code, a message and a nested data object whose only field is a boolean
 * flag, read through isFlag.
 */
package com.selrolin.studyeasily.model;

public class CheckCodeDto {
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
        public boolean flag;

        public boolean isFlag() {
            return flag;
        }
    }
}
