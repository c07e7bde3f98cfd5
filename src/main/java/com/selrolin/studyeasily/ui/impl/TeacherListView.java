/*
 * Callbacks for browsing teachers: the majors as a MajorDto, the teacher list, and one teacher's
 * detail, each as its own model.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.MajorDto;
import com.selrolin.studyeasily.model.TeachDetailDto;
import com.selrolin.studyeasily.model.TeachListDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface TeacherListView extends BaseView {
    void showMajors(MajorDto dto);

    void showTeachers(TeachListDto dto);

    void showTeachDetail(TeachDetailDto dto);
}
