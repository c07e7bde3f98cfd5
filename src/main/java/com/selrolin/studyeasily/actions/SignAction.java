/*
 * Handles roll call: a teacher starts a sign-in for a course chapter and loads past sign-in
 * records page by page, with replies shown on the attached SignView. Requests go out through
 * sendRequest, keyed by endpoint string. MessageEvent uses the returning Action's key to pick a
 * branch and parses the JSON with Gson when the error type is 200. Replies are only received
 * between registerEventBus and unregisterEventBus.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.SginDto;
import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.ui.impl.SignView;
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
 * 用于实现点名的各种操作逻辑.
 */
public class SignAction extends BaseAction<SignView> {
    public SignAction(RxAppCompatActivity context, SignView view) {
        super(context);
        attachView(view);
    }

    /**
     * 发起签到
     */
    public void initiateSign(String t,long courseChapterId, int type) {
        // courseChapterId and type are sent as named fields through generateMap, and the initiate
        // key is passed again as the last argument of submitMap.
        sendRequest("classroom/sign/initiate", false, service -> HttpRunner.runHttp(service.submitMap(t, CollectionsUtils.generateMap("courseChapterId", courseChapterId, "type", type),"classroom/sign/initiate")));
    }

    /**
     * 老师获取签到记录
     */
    public void loadSignRecord(String t,int pageIndex) {
        sendRequest("classroom/sign/record", false, service -> HttpRunner.runHttp(service.getSignRecord(t, pageIndex)));
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Because the subscription is sticky, registration also delivers the latest sticky Action
     * already posted, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String errorMsg = action.getMsg(action);
        // The flag is error type == 200, computed synchronously. For example, 401 gives false, and
        // the Action's message goes to view.onError.
        Observable.just(action.getErrorType()).map(value -> value == 200).subscribe(isSuccess -> {
            L.e("login", "输出返回结果 " + String.valueOf(isSuccess));
            SginDto returnDto;
            SignDto signDto;
            switch (action.getIdentifying()){
                case "classroom/sign/record":
                    if (isSuccess) {
                        Gson gson = new Gson();
                        returnDto = gson.fromJson(action.getUserData().toString(), new TypeToken<SginDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "sginDto "+returnDto.toString());

                        // The record branch has three outcomes: 1 shows the parsed records, -1
                        // calls showSignSaved instead of reporting an error, and anything else,
                        // such as -2 or 0, goes to handleResultError.
                        if (returnDto.getResult() == 1) { // 成功
                            view.showSgin(returnDto);
                        } else if (returnDto.getResult() == -1){
                            view.showSignSaved();
                        }else {
                            handleResultError(returnDto.getResult(), action, returnDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                case "classroom/sign/initiate":
                    if (isSuccess) {
                        Gson gson2 = new Gson();
                        signDto = gson2.fromJson(action.getUserData().toString(), new TypeToken<SignDto>() {
                        }.getType());

                        L.e("WebUrlUtil", "returnDto "+signDto.toString());
                        if (signDto.getResult() == 1) { // 成功
                            // A result of 1 passes the parsed SignDto to the view; other results
                            // go to handleResultError.
                            view.showSign(signDto);
                        } else {
                            handleResultError(signDto.getResult(), action, signDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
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
        // A -2 result calls noLoginListener, but only when one is set, and makes no view call.
        // Every other code reaches view.onError.
        if (errCode == -2) {// token 失效
            if (null != noLoginListener) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(errorMsg, action.getErrorType());
        }
    }
}
