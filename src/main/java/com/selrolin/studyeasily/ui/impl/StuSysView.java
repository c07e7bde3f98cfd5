/*
 * Callbacks for a student system-message screen: an empty-state signal with no data, the message
 * list, a PreviewDto and a StuMessageDto.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.PreviewDto;
import com.selrolin.studyeasily.model.StuMessageDto;
import com.selrolin.studyeasily.model.StuSystemListDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface StuSysView extends BaseView {

    void showSysEmpty();

    void showSystemList(StuSystemListDto dto);

    void showPreview(PreviewDto dto);

    void showStuMessage(StuMessageDto dto);
}
