/*
 * View callback that receives the data for purchased courses.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.PurchasedCourseDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface PurchasedCourseView extends BaseView {
    void showPurchasedCourses(PurchasedCourseDto t);
}
