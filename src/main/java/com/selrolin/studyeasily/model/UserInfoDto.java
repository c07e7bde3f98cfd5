/*
 * Holds the user profile reply: a result code, a message, and one data record of profile, contact,
 * class and identity fields, a teacher flag, a balance, and an auth status with its own name and
 * id card. The reply and its data both implement Serializable, so the whole object, data included,
 * can be written as one Java serialized object.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;

public class UserInfoDto implements Serializable {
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

    /**
     * It must stay Serializable along with the outer class, because serializing the outer object
     * with a data field that is not serializable throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        public int id;
        public String avatar;
        public String realName;
        public String nickname;
        public String birthday;
        /**
         * Sex is a whole-number code, not a string; its values are not defined here, and it reads
         * 0 when never set.
         */
        public int sex;
        public String mobile;
        public String email;
        public String stuNo;
        public String idCard;
        public boolean teacher;
        public String professionalName;
        public String classesName;
        public double androidBalance;
        /**
         * The auth fields are separate from realName and idCard, so one profile can hold two names
         * and two id card numbers at the same time.
         */
        public int authStatus;
        public String authRealName;
        public String authIdCard;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getStuNo() {
            return stuNo;
        }

        public String getIdCard() {
            return idCard;
        }

        public boolean isTeacher() {
            return teacher;
        }

        public String getProfessionalName() {
            return professionalName;
        }

        public String getClassesName() {
            return classesName;
        }

        public double getAndroidBalance() {
            return androidBalance;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getAuthRealName() {
            return authRealName;
        }

        public String getAuthIdCard() {
            return authIdCard;
        }
    }
}
