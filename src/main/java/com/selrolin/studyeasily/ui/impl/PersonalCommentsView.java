/*
 * View callback that receives the loaded personal comments data.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.PersonalDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface PersonalCommentsView extends BaseView {
    void showPersonalComments(PersonalDto t);
}
