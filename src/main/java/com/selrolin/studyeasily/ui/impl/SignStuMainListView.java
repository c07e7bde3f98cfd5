/*
 * Callbacks for a student sign-in list screen, receiving the shared SignDto list plus a
 * per-student SignStuDto.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.model.SignStuDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface SignStuMainListView extends BaseView {
    void showSigns(SignDto dto);

    void showStuSign(SignStuDto dto);
}
