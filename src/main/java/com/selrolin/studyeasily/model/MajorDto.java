/*
 * Holds a response with an int result, a msg string and a DataBean whose list of ResultBean
 * entries each pair an int id with a name. Only the id and name have setters, and getData returns
 * null when data is unset.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class MajorDto {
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
        public List<ResultBean> result;

        /**
         * A null list gives a new empty ArrayList that is not stored back, so items added to it
         * are lost.
         */
        public List<ResultBean> getResult() {
            return result == null ? new ArrayList<>() : result;
        }

        public static class ResultBean {
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
