/*
 * Single callback that signals a group evaluation has been saved.
 */
package com.selrolin.studyeasily.ui.impl;

import com.syrator.garylianglib.util.base.BaseView;

public interface GroupEvaluationView extends BaseView {
    void onGroupEvaluationSaved();
}
