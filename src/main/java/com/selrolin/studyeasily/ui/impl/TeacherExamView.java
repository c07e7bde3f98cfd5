/*
 * Teacher exam callbacks delivering the exam list as a TeachExamDto and a single exam's detail as
 * a TeachExamDetailDto.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.TeachExamDetailDto;
import com.selrolin.studyeasily.model.TeachExamDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface TeacherExamView extends BaseView {
    void showExams(TeachExamDto dto);

    void showExamDetail(TeachExamDetailDto dto);
}
