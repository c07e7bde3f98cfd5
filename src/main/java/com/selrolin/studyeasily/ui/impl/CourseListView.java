/*
 * Receives the course list and term data, with a separate callback for the selected term.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CourseListDto;
import com.selrolin.studyeasily.model.TermDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface CourseListView extends BaseView {
    void showCourseList(CourseListDto t);
    void showTerm(TermDto t);
    void showTermSelected(TermDto t);
}
