/*
 * Single no-argument callback telling a comments screen to show its comments.
 */
package com.selrolin.studyeasily.ui.impl;

import com.syrator.garylianglib.util.base.BaseView;

public interface TeacherCommentsView extends BaseView {
    void showComments();
}
