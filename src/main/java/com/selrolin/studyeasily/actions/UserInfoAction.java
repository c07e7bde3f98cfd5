/*
 * Fetches, edits and uploads the signed-in user's profile and passes the results to the attached
 * UserInfoView. Each public request method calls the inherited sendRequest with a tag that is also
 * the endpoint path. Replies come back as sticky Action events on the main thread. MessageEvent
 * routes each one by that tag, counts only error type 200 as a completed request, parses the body
 * with Gson, and picks between the view and handleFailure using the result field. registerEventBus
 * and unregisterEventBus pair register(this) and unregister(this) around this subscription.
 */
package com.selrolin.studyeasily.actions;

import android.util.Base64;

import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.commit.ModifyCommitDto;
import com.selrolin.studyeasily.ui.impl.UserInfoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.data.StreamUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.io.FileInputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class UserInfoAction extends BaseAction<UserInfoView> {
    public UserInfoAction(RxAppCompatActivity context, UserInfoView view) {
        super(context);
        this.attachView(view);
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(String token,String imgPath){
        try {
            // The whole image file is read into memory and Base64-encoded with DEFAULT flags,
            // which break the output into lines.
            byte[] bytes = Base64.encode(StreamUtil.read(new FileInputStream(imgPath)), Base64.DEFAULT);
            String s = new String(bytes);
            // The tag "upload/avatar" must match the case label in MessageEvent, or the reply is
            // never handled; the encoded image goes under the single key "data".
            sendRequest("upload/avatar",false,service -> HttpRunner.runHttp(service
                    .submitMap(token, CollectionsUtils.generateMap("data",s),"upload/avatar")));
        }catch (Exception e){
            // Any read or encode failure, such as a missing file, is reported with code 0 and no
            // request is sent.
            L.e("login", "upload/avatar read failed: " + e.getMessage());
            view.onError(0, e.getMessage());
        }

    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        // The message is read once here so that both the success and the failure branches below
        // can show it.
        String msg = action.getMsg(action);
        // Only an error type of exactly 200 maps to true, so 404 or 500 take the failure branches.
        Observable.just(action.getErrorType()).map(integer -> integer == 200).subscribe(aBoolean -> {
            L.e("login", "输出返回结果 " + aBoolean);
            // Tags not listed here fall through, and nothing happens.
            switch (action.getIdentifying()) {
                case "security/getUserInfo":
                    if(aBoolean) {
                        UserInfoDto userInfo = new Gson().fromJson(action.getUserData().toString(),new TypeToken<UserInfoDto>(){}.getType());
                        // A result other than 1, or a missing data object, counts as failure; both
                        // calls run, so for result -2 the view shows a failure and the no-login
                        // listener is also called.
                        if(userInfo.getResult() != 1 || userInfo.getData()==null)   {
                            view.showUploadFailure(action.getErrorType(),msg);
                            handleFailure(userInfo.getResult(),action,userInfo.getMsg());
                            return;
                        }

                        view.showUserInfo(userInfo);
                    } else {
                        // This request reports transport failure through showUploadFailure, while
                        // the other two use onError.
                        view.showUploadFailure(action.getErrorType(),msg);
                    }
                    break;
                case "security/modify":
                    if(aBoolean){
                        ReturnDto returnDto=new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        L.e("WebUrlUtil","ReturnDto "+returnDto.toString());
                        if(returnDto.getResult()==1){
                            view.showUploadDone();
                        }else {
                            handleFailure(returnDto.getResult(),action,returnDto.getMsg());
                        }
                    }else {
                        view.onError(action.getErrorType(),msg);
                    }
                    break;
                case "upload/avatar":
                    if(aBoolean){
                        AvatarDto avatarDto=new Gson().fromJson(action.getUserData().toString(),new TypeToken<AvatarDto>(){}.getType());
                        if (avatarDto.getResult() == 1) {
                            view.showAvatar(avatarDto);
                        } else {
                            handleFailure(avatarDto.getResult(),action,avatarDto.getMsg());
                        }
                    }else {
                        view.onError(action.getErrorType(),msg);
                    }
                    break;
            }
        });
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(String token) {
        // Profile loading is a plain GET-style call keyed only by the token and the path.
        sendRequest("security/getUserInfo",false,service -> HttpRunner.runHttp(service.getByUrl(token,"security/getUserInfo")));

    }

    //容错处理
    public final void handleFailure(int result, Action action, String msg) {
        if (result == -2) {
            if (null != noLoginListener) {
                this.noLoginListener.onNoLogin();
            }
        } else {
            view.onError(action.getErrorType(), msg);
        }
    }

    public void modifyUserInfo(String token, ModifyCommitDto commitDto) {
        // The tag "security/modify" routes the reply to the matching case in MessageEvent.
        sendRequest("security/modify",false,service -> HttpRunner.runHttp(service.submitModify(token, commitDto,"security/modify")));
    }
}
