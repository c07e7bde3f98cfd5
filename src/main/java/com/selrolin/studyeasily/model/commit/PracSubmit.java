/*
 * Carries a practice submission: an int id plus a list of topic entries, where each entry pairs a
 * topic id with a submitted value string.
 */
package com.selrolin.studyeasily.model.commit;

import java.util.List;

/**
 * describe:
 * 练习提交数据
 */
public class PracSubmit {

    /**
     * id : 0
     * studentClassesTestTopicList : [{"id":0,"submitValue":"string"}]
     */
    public int id;
    /**
     * Null until set. The setter keeps the given list reference, so later changes to that list
     * show up here.
     */
    public List<StudentClassesTestTopicListBean> studentClassesTestTopicList;

    public int getId() {
        return id;
    }

    public List<StudentClassesTestTopicListBean> getStudentClassesTestTopicList() {
        return studentClassesTestTopicList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStudentClassesTestTopicList(List<StudentClassesTestTopicListBean> studentClassesTestTopicList) {
        this.studentClassesTestTopicList = studentClassesTestTopicList;
    }

    /**
     * Neither this bean nor the outer class overrides toString, and an unset id stays 0.
     */
    public static class StudentClassesTestTopicListBean {
        /**
         * id : 0
         * submitValue : string
         */

        public int id;
        public String submitValue;

        public int getId() {
            return id;
        }

        public String getSubmitValue() {
            return submitValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSubmitValue(String submitValue) {
            this.submitValue = submitValue;
        }
    }
}
