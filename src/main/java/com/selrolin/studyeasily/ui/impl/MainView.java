package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CourseDto;
import com.selrolin.studyeasily.model.KfNumDto;
import com.selrolin.studyeasily.model.MainDto;
import com.selrolin.studyeasily.model.MessageCountDto;
import com.selrolin.studyeasily.model.TeachingDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.VersionsUpdateDto;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.base.BaseView;

/**
 * Main screen callbacks. Users, courses and teaching each have their own error callback with an
 * int code. onMessagesCleared follows a successful clearing of the unread messages.
 */
public interface MainView extends BaseView {
    /**
     * Receives a raw base response, apart from the typed results below.
     */
    void onBaseResult(BaseResultEntity t);
    void onUserError(int i, String str);
    void onMessagesCleared();
    void onCourseError(int i, String str);
    void onTeachingError(int i, String str);
    void showAuthCheck(AuthBaseResultDto t);
    void showAuthResult(AuthBaseResultDto t);
    void showCourse(CourseDto t);
    void showKfNum(KfNumDto t);
    void showMain(MainDto t);
    void showMessageCount(MessageCountDto t);
    void showTeaching(TeachingDto t);
    void showUserInfo(UserInfoDto t);
    void showVersionUpdate(VersionsUpdateDto t);
}
