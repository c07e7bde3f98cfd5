/*
 * Carries a password-reset request built in one step from a mobile number, a new password and a
 * mobile verification code, with getters and setters for each.
 */
package com.selrolin.studyeasily.model.commit;

/**
 * describe:
 * 修改密码提交
 */
public class ForgetCommitDto {

    /**
     * mobile : string
     * newPassword : string
     * mobileCode : string
     */

    public String mobile;
    public String newPassword;
    public String mobileCode;

    /**
     * Arguments are taken in the order mobile, newPassword, mobileCode. All three are strings, so
     * swapping the last two still compiles and silently puts each value in the other field.
     */
    public ForgetCommitDto(String mobile, String newPassword, String mobileCode) {
        this.mobile = mobile;
        this.newPassword = newPassword;
        this.mobileCode = mobileCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public String toString() {
        return "ForgetCommitDto{" +
                "mobile='" + mobile + '\'' +
                ", newPassword='" + newPassword + '\'' +
                ", mobileCode='" + mobileCode + '\'' +
                '}';
    }
}
