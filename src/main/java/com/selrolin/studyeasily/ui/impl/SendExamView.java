/*
 * View callbacks for publishing an exam: one delivers the teacher's classes, the other the
 * ReturnDto from publishing the exam.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.TeachAllClassDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface SendExamView extends BaseView {
    void showTeachClasses(TeachAllClassDto dto);//教师的所有班级

    void showSendExamResult(ReturnDto dto);//发布考试的结果
}
