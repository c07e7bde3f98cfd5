/*
 * View callbacks for the self-evaluation screen: one delivers the default appraisal data, the
 * other signals a saved evaluation.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface SelfEvaluationView extends BaseView {
    void showDefaultAppraise(DefaultAppraiseDto dto);//设置默认评价

    void showSelfEvaluationSaved();//自评保存成功
}
