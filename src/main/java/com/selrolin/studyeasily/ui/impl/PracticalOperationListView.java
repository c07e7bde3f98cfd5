package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.PracticalOperationDto;
import com.syrator.garylianglib.util.base.BaseView;

/**
 * Operation list callbacks, with separate loading, empty, and created states.
 */
public interface PracticalOperationListView extends BaseView {
    void showAvatar(AvatarDto t);

    void showOperationList(PracticalOperationDto t);
    void showListLoading();
    void onOperationListEmpty();
    void onOperationCreated();
}
