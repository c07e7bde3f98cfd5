/*
 * Receives comment detail data and the teacher-for-student detail, each through its own callback.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CommentsDetailDto;
import com.selrolin.studyeasily.model.TeaForStuDetailDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface CommentsDetailView extends BaseView {
    void showCommentsDetail(CommentsDetailDto t);

    void showTeaForStuDetail(TeaForStuDetailDto t);
}
