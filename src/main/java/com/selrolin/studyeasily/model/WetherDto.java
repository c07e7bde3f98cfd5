/*
 * Holds a reply whose data has two flags, appraise and appraiseTeaching, with a result code and a
 * message. Both flags read false when never set, and getData may return null.
 */
package com.selrolin.studyeasily.model;

/** Whether the evaluations of a class chapter are open. */
public class WetherDto {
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
        public boolean appraise;
        public boolean appraiseTeaching;

        public boolean isAppraise() {
            return appraise;
        }

        public boolean isAppraiseTeaching() {
            return appraiseTeaching;
        }
    }
}
