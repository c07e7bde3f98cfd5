/*
 * Callbacks for the student exam flow: the exam list, one exam's detail, the SubmitDto after
 * submitting, and the ExamCheckDto with score analysis, each carrying the model for that step.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.ExamCheckDto;
import com.selrolin.studyeasily.model.StuExamDetailDto;
import com.selrolin.studyeasily.model.StuExamDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface StuExamView extends BaseView {
    void showStuExams(StuExamDto dto);

    void showStuExamDetail(StuExamDetailDto dto);

    void showExamSubmitted(SubmitDto dto);

    void showExamCheck(ExamCheckDto dto);//分数解析
}
