/*
 * Carries a status result, a message and a list of students, each with identity fields and three
 * flags. getStudentList and the student string getters return an empty list or empty string in
 * place of null, while getMsg and getData return values as stored. toString prints every student
 * field.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class PersonalDto {

    public int result;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {
        public List<StudentListBean> studentList;

        /**
         * Returns a new empty list when studentList is null. It is not stored, so anything added
         * to it is lost until setStudentList is called.
         */
        public List<StudentListBean> getStudentList() {
            return studentList == null ? new ArrayList<>() : studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }

        public static class StudentListBean {

            public int id;
            public String avatar;
            public String username;
            public String realName;
            /**
             * Held as a String, so leading zeros are kept; getStuNo returns an empty string when
             * unset.
             */
            public String stuNo;
            /**
             * groupLeader, selected and isClick are independent booleans, all false by default;
             * nothing here enforces a single leader or a single selection.
             */
            public boolean groupLeader;
            public boolean selected;
            /**
             * Named with an is prefix, but its accessors are isClick and setClick, so the bean
             * property name is click.
             */
            public boolean isClick;

            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName == null ? "" : realName;
            }

            public String getStuNo() {
                return stuNo == null ? "" : stuNo;
            }

            public String getUsername() {
                return username == null ? "" : username;
            }

            public boolean isClick() {
                return isClick;
            }

            public boolean isGroupLeader() {
                return groupLeader;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            public void setGroupLeader(boolean groupLeader) {
                this.groupLeader = groupLeader;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setStuNo(String stuNo) {
                this.stuNo = stuNo;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            @Override
            public String toString() {
                // Builds the text from the raw fields, not the null-safe getters, so an unset
                // string prints as null. With only id set to 3, the result starts
                // StudentListBean{id=3, avatar='null', username='null'.
                return "StudentListBean{" +
                        "id=" + id +
                        ", avatar='" + avatar + '\'' +
                        ", username='" + username + '\'' +
                        ", realName='" + realName + '\'' +
                        ", stuNo='" + stuNo + '\'' +
                        ", groupLeader=" + groupLeader +
                        ", selected=" + selected +
                        ", isClick=" + isClick +
                        '}';
            }
        }
    }
}
