/*
 * Single callback that hands a comments screen its groups as a GroupDto.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.GroupDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface WholeCommentsView extends BaseView {
    void showGroups(GroupDto dto);
}
