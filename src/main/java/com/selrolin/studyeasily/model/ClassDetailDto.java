/*
 * Models a reply for one class split into groups. A result code and message wrap a DataBean that
 * holds the class summary and a list of groups, and each group lists its students. Every nested
 * bean implements Serializable, while the outer envelope does not. The two list getters return a
 * new empty list when their field is null, so callers can loop over them without a null check.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A class (or course) divided into groups. */
public class ClassDetailDto {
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

    public static class DataBean implements Serializable {
        public boolean group;
        public ClassesBean classes;
        public List<GroupListBean> groupList;

        public boolean isGroup() {
            return group;
        }

        public ClassesBean getClasses() {
            return classes;
        }

        /**
         * A null field yields a fresh empty list that is not stored back, so items added to it are
         * lost. A non-null field is returned as the live list.
         */
        public List<GroupListBean> getGroupList() {
            return groupList == null ? new ArrayList<>() : groupList;
        }

        public static class ClassesBean implements Serializable {
            public String name;
            public int studentNum;

            public String getName() {
                return name;
            }

            public int getStudentNum() {
                return studentNum;
            }
        }

        public static class GroupListBean implements Serializable {
            public int id;
            public String name;
            public List<StudentsBean> students;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Follows the same null rule as getGroupList: a null students field gives a new,
             * unstored empty list.
             */
            public List<StudentsBean> getStudents() {
                return students == null ? new ArrayList<>() : students;
            }

            public static class StudentsBean implements Serializable {
                public int id;
                public String realName;
                public String avatar;
                public boolean groupLeader;

                public int getId() {
                    return id;
                }

                public String getRealName() {
                    return realName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public boolean isGroupLeader() {
                    return groupLeader;
                }
            }
        }
    }
}
