/*
 * Models a reply for a class with no groups. A result code and message wrap a DataBean holding the
 * class summary and a flat student list. Unlike the grouped form, none of its types implement
 * Serializable, and students carry no group-leader flag.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/** A class (or course) not divided into groups. */
public class ClassDetailUnDto {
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
        public ClassesBean classes;
        public List<StudentsBean> students;

        public ClassesBean getClasses() {
            return classes;
        }

        /**
         * Returns a new empty list when students is null. That list is not stored, so additions to
         * it do not reach this bean.
         */
        public List<StudentsBean> getStudents() {
            return students == null ? new ArrayList<>() : students;
        }

        public static class ClassesBean {
            public String name;
            public int studentNum;

            public String getName() {
                return name;
            }

            public int getStudentNum() {
                return studentNum;
            }
        }

        public static class StudentsBean {
            public int id;
            public String realName;
            public String avatar;

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
