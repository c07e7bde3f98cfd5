/*
 * Payment password check that reports either a text message or a verified signal.
 */
package com.selrolin.studyeasily.ui.impl;

import com.syrator.garylianglib.util.base.BaseView;

public interface PayPasswordView extends BaseView {
    void showPayPasswordMessage(String msg);
    void onPayPasswordVerified();
}
