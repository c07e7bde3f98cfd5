/*
 * Receives ranking data and student study-hours analysis data, each on its own callback.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.RankBeanDto;
import com.selrolin.studyeasily.model.StudentAnalysisHoursDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface RankView extends BaseView {
    void showRank(RankBeanDto t);

    void showStudentHours(StudentAnalysisHoursDto t);
}
