/*
 * Reflect screen callbacks: avatar data, reflect data, the reflect detail and return data are each
 * delivered to their own method.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.ReflectDetailDto;
import com.selrolin.studyeasily.model.ReflectDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface ReflectView extends BaseView {
    void showAvatar(AvatarDto t);

    void showReflect(ReflectDto t);

    void showReflectDetail(ReflectDetailDto t);

    void showReturn(ReturnDto t);
}
