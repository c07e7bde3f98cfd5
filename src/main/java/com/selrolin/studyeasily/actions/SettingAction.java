/*
 * Backs the settings screen with four server calls: notifying the screen lock, fetching the
 * customer-service number, logging out and checking for a version update. Each is sent through
 * sendRequest under its own key. MessageEvent routes the returning Action by that key and parses
 * the JSON body with Gson when the error type is 200. A successful logout also updates the
 * push-service alias through TagAliasOperatorHelper, which needs the activity kept as context.
 * Replies are only received between registerEventBus and unregisterEventBus.
 */
package com.selrolin.studyeasily.actions;

import android.content.Context;

import com.selrolin.studyeasily.model.KfNumDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.VersionsUpdateDto;
import com.selrolin.studyeasily.ui.impl.SettingView;
import com.selrolin.studyeasily.util.jpush.TagAliasOperatorHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于实现"设置"界面的各种操作逻辑.
 */
public class SettingAction extends BaseAction<SettingView> {
    /**
     * Kept from the constructor so the logout branch can pass a Context to TagAliasOperatorHelper.
     */
    public Context context;

    public SettingAction(RxAppCompatActivity context, SettingView view) {
        super(context);
        attachView(view);
        this.context = context;
    }

    /**
     * 发起屏幕锁请求通知服务器用。
     */
    public void keepScreenOn(final String t) {
        // Posts to the lock URL. A successful reply only triggers showFeedback, the same view call
        // a successful logout ends with.
        sendRequest("security/lock", false, service -> HttpRunner.runHttp(service.postToUrl(t, "security/lock")));
    }


    /**
     * 获取客服的电话
     */
    public void getKfNum(String t){
        // The trailing slash is part of the key and matches the "platform/" case label in
        // MessageEvent exactly.
        sendRequest("platform/", false, service -> HttpRunner.runHttp(service.fetchUrl(t, "platform/")));
    }



    /**
     * 发起退出请求
     */
    public void logout(final String t) {
        sendRequest("security/appLogout", false, service -> HttpRunner.runHttp(service.getByUrl(t, "security/appLogout")));
    }


    /**
     * 发起检查版本请求
     */
    public void checkVersionUpdate() {
        int siteIdentity = 1;
        // The version check sends no token; siteIdentity 1 is sent as the query parameter type
        // through changeMapToNet.
        sendRequest("versions/versionsUpdate", false, service -> HttpRunner.runHttp(service.getByQueryMap("versions/versionsUpdate", CollectionsUtils.changeMapToNet("type", siteIdentity))));
    }



    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * With sticky delivery, registering also receives the latest sticky Action posted earlier,
     * handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String errorMsg = action.getMsg(action);
        // An error type of 200 gives isSuccess true and any other value gives false. For example,
        // 500 sends the Action's message to view.onError in every branch except the version check.
        Observable.just(action.getErrorType()).map(value -> value == 200).subscribe(isSuccess -> {
            L.e("login", "输出返回结果 " + String.valueOf(isSuccess));
            ReturnDto returnDto;
            KfNumDto kfNumDto;
            switch (action.getIdentifying()){
                case "versions/versionsUpdate":
                    // This branch only reacts to a 200 reply whose result is 1. Other results and
                    // non-200 error types produce no view call at all.
                    if (isSuccess) {
                        Gson gson = new Gson();
                        VersionsUpdateDto returnDto1 = gson.fromJson(action.getUserData().toString(), new TypeToken<VersionsUpdateDto>() {
                        }.getType());
                        if (returnDto1.getResult() == 1) { // 成功

                            view.showVersionUpdate(returnDto1);
                        }
                    }
                    break;
                case "platform/":
                    if (isSuccess) {
                        Gson gson = new Gson();
                        kfNumDto = gson.fromJson(action.getUserData().toString(), new TypeToken<KfNumDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "ReturnDto "+kfNumDto.toString());
                        if (kfNumDto.getResult() == 1) { // 成功
                            view.showKfNum(kfNumDto);
                        } else {

                            handleResultError(kfNumDto.getResult(), action, kfNumDto.getMsg());
                        }
                    } else {

                        // This view's onError takes the error type first and the message second,
                        // the reverse order of the other actions in this package.
                        view.onError(action.getErrorType(), errorMsg);
                    }
                    break;
                case "security/appLogout":
                    if (isSuccess) {
                        Gson gson2 = new Gson();
                        returnDto = gson2.fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "ReturnDto "+returnDto.toString());

                        if (returnDto.getResult() == 1) { // 成功
                            //成功则提交jpush别名操作
                            TagAliasOperatorHelper.TagAliasBean tagKeyOperatorHelper = new TagAliasOperatorHelper.TagAliasBean();
                            // The bean asks TagAliasOperatorHelper for an alias operation with
                            // action 2 and alias "1", passed with 0 as the second argument. Only
                            // after that is the view told through showFeedback.
                            tagKeyOperatorHelper.action = 2;
                            tagKeyOperatorHelper.alias = "1";
                            L.e("lsh", "别名  " + tagKeyOperatorHelper.alias);
                            tagKeyOperatorHelper.isAliasAction = true;
                            TagAliasOperatorHelper.getInstance().handleAction(context, 0, tagKeyOperatorHelper);
                            view.showFeedback();
                        } else {

                            handleResultError(returnDto.getResult(), action, returnDto.getMsg());
                        }
                    } else {

                        view.onError(action.getErrorType(), errorMsg);
                    }
                    break;
                case "security/lock":
                    if (isSuccess) {
                        Gson gson2 = new Gson();
                        returnDto = gson2.fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "ReturnDto "+returnDto.toString());

                        if (returnDto.getResult() == 1) { // 成功
                            view.showFeedback();
                        } else {

                            handleResultError(returnDto.getResult(), action, returnDto.getMsg());
                        }
                    } else {

                        view.onError(action.getErrorType(), errorMsg);
                    }
                    break;
            }
        });
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }
    //错误处理
    public final void handleResultError(int errCode, Action action, String errorMsg) {
        // A -2 result goes to noLoginListener when one is set and is otherwise ignored. Other
        // codes reach view.onError with the error type first, then the message.
        if (errCode == -2) {// token 失效
            if (null != noLoginListener) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(action.getErrorType(), errorMsg);
        }
    }

}
