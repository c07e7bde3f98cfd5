/*
 * Carries an add-bank-card request: card number, bank name, mobile number, mobile verification
 * code and real name, with plain getters and setters. The class declares no constructor, so every
 * field starts as null until set.
 */
package com.selrolin.studyeasily.model.commit;

/**
 * describe:
 * 添加银行卡
 */
public class AddBankCarCom {

    /**
     * bankCard : string
     * bankname : string
     * mobile : string
     * mobileCode : string
     * realName : string
     */

    public String bankCard;
    /**
     * Spelled with a lowercase n, unlike the other camelCase fields, matching the key listed
     * above.
     */
    public String bankname;
    public String mobile;
    public String mobileCode;
    public String realName;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankname() {
        return bankname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
