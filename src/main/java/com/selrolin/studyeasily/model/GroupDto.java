/*
 * Models a reply listing groups: a status flag and a list of groups, each with an id, a name and a
 * mutable click flag.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/** The groups of a class or course. */
public class GroupDto {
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
        public boolean status;
        public List<GroupListBean> groupList;

        public boolean isStatus() {
            return status;
        }

        public List<GroupListBean> getGroupList() {
            // Returns the live list when it is set, so click flags changed on its items persist. A
            // null field gives a new empty list on each call.
            return groupList == null ? new ArrayList<>() : groupList;
        }

        public static class GroupListBean {
            public int id;
            public String name;
            /**
             * click starts false and is changed only by setClick or a direct field write.
             */
            public boolean click;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
