/*
 * Callback through which a screen receives the loaded about-page data.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AboutDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface AboutView extends BaseView {
    void showAbout(AboutDto t);
}
