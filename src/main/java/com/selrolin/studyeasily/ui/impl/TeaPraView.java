/*
 * Teacher-side practice callbacks: the practice list (TeachPraDto), one practice's detail
 * (TeaPraDetaiDto), and a ReturnDto holding the result of a practice action.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.TeaPraDetaiDto;
import com.selrolin.studyeasily.model.TeachPraDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface TeaPraView extends BaseView {
    void showPraList(TeachPraDto dto);

    void showPraDetail(TeaPraDetaiDto dto);

    void showPraResult(ReturnDto dto);
}
