/*
 * Lists classes under data.result, each with an int id, a name and a checked flag that has a
 * setter, so selection can be toggled in place on the received rows.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class TeachAllClassDto {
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

        public List<ResultBean> getResult() {
            // When set, the same list object comes back on every call, so setChecked on its rows
            // is seen by later readers; a null list gives a new empty one each time.
            return result == null ? new ArrayList<>() : result;
        }

        public static class ResultBean {
            public int id;
            public String name;
            public boolean checked;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
