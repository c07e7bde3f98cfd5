/*
 * Callbacks for students evaluating teaching: the StuForTeachAppraiseDto to fill in, and a signal
 * once the evaluation is submitted.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.StuForTeachAppraiseDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface StudentEvaluatingTeachingView extends BaseView {
    void showTeachAppraise(StuForTeachAppraiseDto dto);

    void showEvaluationSaved();//教学评教提交成功
}
