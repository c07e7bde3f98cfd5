package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AddGroupMesageDto;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.BrainListDto;
import com.selrolin.studyeasily.model.GroupDto;
import com.syrator.garylianglib.util.base.BaseView;

/**
 * Delivers the brainstorm list, group and avatar data, with separate callbacks for an empty result
 * and for a brainstorm marked as read.
 */
public interface BrainStormView extends BaseView {
    void showAddGroupMessage(AddGroupMesageDto t);

    void showAvatar(AvatarDto t);

    void showBrainList(BrainListDto t);

    void showGroup(GroupDto t);

    void showEmptyState();

    void showBrainstormRead();
}
