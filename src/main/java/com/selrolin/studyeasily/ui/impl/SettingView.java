/*
 * Settings screen callbacks for version update info, feedback success and a KfNumDto; it does not
 * extend BaseView, so it declares its own onError(type, msg).
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.KfNumDto;
import com.selrolin.studyeasily.model.VersionsUpdateDto;

public interface SettingView {

    void showVersionUpdate(VersionsUpdateDto updateDto);

    void showFeedback();//意见反馈提交成功

    void showKfNum(KfNumDto dto);

    void onError(int type, String msg);
}
