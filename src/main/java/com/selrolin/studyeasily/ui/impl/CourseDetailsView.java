/*
 * Shows course detail data, an empty state when there is none, or a text message.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CourseDetailDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface CourseDetailsView extends BaseView {
    void showCourseDetail(CourseDetailDto t);
    void showCourseEmpty();
    void showCourseMessage(String msg);
}
