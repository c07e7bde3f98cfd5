/*
 * Search results arrive split into matching courses and matching majors, each on its own callback.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CourseDto;
import com.selrolin.studyeasily.model.MajorDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface SearchView extends BaseView {
    void showSearchCourses(CourseDto t);
    void showSearchMajors(MajorDto t);
}
