/*
 * View for a brainstorm socket session. It receives avatar and history data, connection open and
 * close events, and notices, errors and incoming messages as plain strings.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.BrainHisLisDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface BrainSocketView extends BaseView {
    void showAvatar(AvatarDto t);

    void showBrainHistory(BrainHisLisDto t);

    void onSocketClosed();

    void onSocketNotice(String str);

    void onSocketConnected();

    void onError(String str);

    void onMessage(String str);
}
