/*
 * Single callback that signals the payment password has been set.
 */
package com.selrolin.studyeasily.ui.impl;

import com.syrator.garylianglib.util.base.BaseView;

public interface PayPwdSettingView extends BaseView {
    void onPayPwdSet();
}
