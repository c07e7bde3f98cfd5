/*
 * Receives the data for a charge screen: the account data bean, Alipay and WeChat payment data
 * beans, the payment status, and a payment URL as a plain string.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AliPayDto;
import com.selrolin.studyeasily.model.MyAccountDto;
import com.selrolin.studyeasily.model.PayStatusDto;
import com.selrolin.studyeasily.model.WeChatChargeDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface ChargeView extends BaseView {
    void showAccount(MyAccountDto.DataBean t);

    void showAliPay(AliPayDto.DataBean t);

    void showPayStatus(PayStatusDto t);

    void showWeChatCharge(WeChatChargeDto.DataBean t);

    void showPayUrl(String pay_url);
}
