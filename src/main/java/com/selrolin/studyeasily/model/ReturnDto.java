/*
 * Holds a result code, message text and an empty DataBean, so only result and msg carry
 * information. toString prints all three, with data shown in Object's default form or as null.
 */
package com.selrolin.studyeasily.model;

public class ReturnDto {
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
        return "ReturnDto{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Has no fields, so any payload content is not kept.
     */
    public static class DataBean {
    }
}
