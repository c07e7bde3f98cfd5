/*
 * Sign-in callbacks: showSgin takes a SginDto after publishing a class sign-in, showSign a
 * SignDto, showSignSaved the end of signing.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.SginDto;
import com.selrolin.studyeasily.model.SignDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface SignView extends BaseView {
    void showSgin(SginDto dto);//发布课堂签到

    void showSign(SignDto dto);

    void showSignSaved();//签到结束
}
