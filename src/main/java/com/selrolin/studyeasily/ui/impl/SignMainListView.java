/*
 * Callbacks for a sign-in list screen, receiving a SignDto for the list and a SignMainDto for its
 * main data.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.model.SignMainDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface SignMainListView extends BaseView {
    void showSigns(SignDto dto);

    void showSignMain(SignMainDto signMainDto);
}
