/*
 * Callback contract through which a screen receives a PersonalDto to display.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.PersonalDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface SelectPersonalView extends BaseView {
    void showPersonal(PersonalDto dto);
}
