/*
 * Delivers the class list and class detail data in two detail forms, plus an int state giving the
 * outcome of a class action.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.ClassDetailDto;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.selrolin.studyeasily.model.ClassDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface ClassView extends BaseView {
    void showClassDetail(ClassDetailDto t);

    void showClassDetailUn(ClassDetailUnDto t);

    void showClassList(ClassDto t);

    void onClassActionResult(int state);
}
