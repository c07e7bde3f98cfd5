/*
 * Callbacks for a course chapter screen: one auth result for the course and one for a chapter, a
 * raw base result entity, and the chapter list.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CourseChapterListDto;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.base.BaseView;

public interface CourseChapterView extends BaseView {
    void showCourseAuthResult(AuthBaseResultDto t);
    void onChapterResult(BaseResultEntity t);
    void showChapterResult(AuthBaseResultDto t);
    void showChapterList(CourseChapterListDto t);
}
