/*
 * Student sign-in callbacks: the SignMessageDto describing a sign-in and a no-argument success
 * signal.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.SignMessageDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface StuSignView extends BaseView {
    void showSignMessage(SignMessageDto signMessageDto);

    void showSignSuccess();
}
