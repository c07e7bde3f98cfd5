/*
 * Profile screen callbacks for user info, avatar and image upload outcome; failures carry errcode
 * and errmsg, and it declares its own onError without BaseView.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.UserInfoDto;

public interface UserInfoView {
    void showUserInfo(UserInfoDto userInfoDto);

    void showAvatar(AvatarDto avatarDto);

    void showUploadDone();//图片上传完成

    void showUploadFailure(int errcode, String errmsg);//图片上传失败

    void onError(int type, String msg);
}
