/*
 * Learning screen callbacks. The classroom read count, learning data, student-for-teacher detail,
 * student self detail and weather data each arrive on their own method.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.ClassRoomReadNumDto;
import com.selrolin.studyeasily.model.LearningDto;
import com.selrolin.studyeasily.model.StuForTeaDetail;
import com.selrolin.studyeasily.model.StudentSelfDetailDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface LearningView extends BaseView {
    void showClassRoomReadNum(ClassRoomReadNumDto t);

    void showLearning(LearningDto t);

    void showStuForTeaDetail(StuForTeaDetail t);

    void showStudentSelfDetail(StudentSelfDetailDto t);

    void showWeather(WetherDto t);

    /**
     * Carries a text message for the learning screen, separate from the load-failure and
     * empty-state callbacks below.
     */
    void showLearningMessage(String Message);

    void onLearningLoadFailed();
    void showLearningEmpty();
}
