/*
 * Callbacks for student practice: a practice list (StuPraDto), one practice's detail
 * (StuPraDeDto), and the SubmitDto returned after handing a practice in.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.StuPraDeDto;
import com.selrolin.studyeasily.model.StuPraDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface StuPraView extends BaseView {
    void showStuPraDetail(StuPraDeDto dto);

    void showStuPras(StuPraDto dto);

    void showPraSubmitted(SubmitDto dto);
}
