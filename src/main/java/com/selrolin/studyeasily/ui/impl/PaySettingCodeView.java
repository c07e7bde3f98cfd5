/*
 * Receives a signal that the check code was sent, and the check code data.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CheckCodeDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface PaySettingCodeView extends BaseView {
    void onCheckCodeSent();

    void showCheckCode(CheckCodeDto t);
}
