/*
 * Review records screen callbacks for the records, default appraisal data and weather, plus a
 * separate empty-state callback.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface ReviewRecordsView extends BaseView {
    void showReviewRecords(ReviewRecordsDto t);

    void showDefaultAppraise(DefaultAppraiseDto t);

    void showWeather(WetherDto t);

    void showReviewEmpty();
}
