/*
 * View callback that receives the loaded college list.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CollegeListDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface CollegeView extends BaseView {
    void showCollegeList(CollegeListDto t);
}
