/*
 * Receives upload video time data and a signal when the upload is complete.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.UploadVideoTimeDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface LessonUpView extends BaseView {
    void showUploadVideoTime(UploadVideoTimeDto t);
    void onUploadComplete();
}
