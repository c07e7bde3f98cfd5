/*
 * Carries a student profile update: real name, mobile, nickname, birthday, sex, email, student
 * number and ID card number. The real name is reachable through two getter and setter pairs that
 * differ only in letter case. Only getRealName and getIdCard replace null with an empty string.
 */
package com.selrolin.studyeasily.model.commit;

/**
 * describe:
 * 修改学生信息提交
 */
public class ModifyCommitDto {

    /**
     * realname : string
     * mobile : string
     * nickname : string
     * birthday : string
     * sex : 0
     * email : string
     * stuNo : string
     */

    public String realName;//真实姓名
    public String mobile;//手机号
    public String nickname;//昵称
    public String birthday;//生日
    public int sex;//性别
    public String email;//邮箱
    public String stuNo;//学号
    public String idCard;//身份证号

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns "" for null, while getRealname returns the same field unchanged, so the two disagree
     * when the name is unset.
     */
    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getRealname() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public String getStuNo() {
        return stuNo;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Writes the same field as setRealName, so whichever setter runs last decides the value.
     */
    public void setRealname(String realname) {
        this.realName = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStuNo(String stuNo) {
        this.stuNo = stuNo;
    }

    @Override
    public String toString() {
        // idCard is not included in this output, and the real name is labelled realname.
        return "ModifyCommitDto{" +
                "realname='" + realName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex=" + sex +
                ", email='" + email + '\'' +
                ", stuNo='" + stuNo + '\'' +
                '}';
    }
}
