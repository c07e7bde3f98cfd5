/*
 * Receives avatar data and a signal that the content was published.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AvatarDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface PublishContentView extends BaseView {
    void showAvatar(AvatarDto t);

    void onPublishSuccess();
}
