package com.selrolin.studyeasily.model;

/** Reply of the group-evaluation detail of a student; only its result is used. */
public class GroupStuDetailDto {
    public int result;
    public String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
