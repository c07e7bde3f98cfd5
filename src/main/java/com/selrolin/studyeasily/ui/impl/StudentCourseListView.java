/*
 * Callbacks for a student's course list, receiving the courses in a StudentCourseDto and the terms
 * in a TermDto.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.StudentCourseDto;
import com.selrolin.studyeasily.model.TermDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface StudentCourseListView extends BaseView {
    void showCourses(StudentCourseDto dto);

    void showTerms(TermDto dto);
}
