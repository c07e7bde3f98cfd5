/*
 * Receives the data for a group evaluation record screen: default appraisal data, group student
 * detail and the group's review records, each on its own callback.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.GroupStuDetailDto;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface GroupEvaluationRecordView extends BaseView {
    void showDefaultAppraise(DefaultAppraiseDto t);
    void showGroupStuDetail(GroupStuDetailDto t);
    void showGroupReviewRecords(ReviewRecordsDto t);
}
