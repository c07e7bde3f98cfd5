/*
 * Carries a mobileCode and payPassword pair, both set by the only constructor. Unlike BuyPost, its
 * getters return the fields as stored, so a null passed in comes back as null.
 */
package com.selrolin.studyeasily.model;

public class ChangePayPwdPost {


    /**
     * mobileCode : 111
     * payPassword : 111
     */

    public String mobileCode;

    public String payPassword;


    public ChangePayPwdPost(String mobileCode, String payPassword) {
        this.mobileCode = mobileCode;
        this.payPassword = payPassword;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
