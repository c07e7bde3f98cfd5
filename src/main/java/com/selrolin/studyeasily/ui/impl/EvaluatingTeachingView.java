/*
 * Teaching evaluation screen callbacks for weather data, review records and an empty state, plus a
 * flag that turns evaluation on or off.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface EvaluatingTeachingView extends BaseView {
    void showEvaluationEmpty();
    void showWeather(WetherDto t);
    void showReviewRecords(ReviewRecordsDto t);
    void setEvaluationEnabled(boolean isEvaluationEnabled);
}
