/*
 * View callback that receives the detail data for a group's comments.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.GroupCommentsDetailDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface GroupCommentsDetailView extends BaseView {
    void showGroupCommentsDetail(GroupCommentsDetailDto t);
}
