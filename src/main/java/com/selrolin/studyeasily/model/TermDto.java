/*
 * Holds a reply whose data is a flat list of id and name entries, with a result code and a
 * message. getData gives a new empty list in place of a missing one, so callers can loop without a
 * null check.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class TermDto {
    public int result;
    public String msg;
    public List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
