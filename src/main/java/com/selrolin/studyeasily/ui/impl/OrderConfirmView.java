/*
 * Order confirmation callbacks. Alipay and WeChat payment data beans, payment status, user info
 * and text messages each arrive separately. Two error callbacks, onError and onOrderError, each
 * take an int code and a message.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AliPayDto;
import com.selrolin.studyeasily.model.PayStatusDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.WeChatChargeDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface OrderConfirmView extends BaseView {
    void onError(int i, String str);

    void showOrderAliPay(AliPayDto.DataBean t);

    void showOrderMessage(String msg);

    void showOrderPayStatus(PayStatusDto t);

    void showOrderUserInfo(UserInfoDto t);

    void showOrderWeChat(WeChatChargeDto.DataBean t);

    void onOrderError(int i, String str);
}
