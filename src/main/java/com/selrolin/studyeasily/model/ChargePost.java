package com.selrolin.studyeasily.model;

/** Balance recharge order: package id, pay type 1 WeChat / 2 Alipay. */
public class ChargePost {
    public int packagesId;
    public int payType;

    public ChargePost(int packagesId, int payType) {
        this.packagesId = packagesId;
        this.payType = payType;
    }

    public int getPackagesId() {
        return packagesId;
    }

    public int getPayType() {
        return payType;
    }
}
