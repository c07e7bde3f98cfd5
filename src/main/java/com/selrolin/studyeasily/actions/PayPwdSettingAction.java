/*
 * Changes the user's pay password and reports the result to PayPwdSettingView. modifyPayPassword
 * posts a ChangePayPwdPost under the tag 'security/modifyPayPassword'. MessageEvent, a sticky
 * main-thread EventBus subscriber, picks out Actions with that identifier and parses a BaseDto,
 * then either confirms the change or passes the failure to handleResult.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ChangePayPwdPost;
import com.selrolin.studyeasily.ui.impl.PayPwdSettingView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.model.BaseDto;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PayPwdSettingAction extends BaseAction<PayPwdSettingView> {

    public PayPwdSettingAction(RxAppCompatActivity activity, PayPwdSettingView payPwdSettingView) {

        super(activity);
        attachView(payPwdSettingView);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    // Every posted Action reaches this handler, but only the modify-password identifier yields
    // flag 0, so other events are ignored.
    @SuppressWarnings("WeakerAccess")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // The error type is turned into a boolean synchronously, and only 200 lets the body be
        // parsed.
        Observable.just(action.getErrorType())
                .map(s -> s == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + aBoolean);
                    int flag = -1;
                    switch (action.getIdentifying()) {
                        case "security/modifyPayPassword":
                            flag = 0;
                            break;
                        default:
                            break;
                    }
                    if (flag != -1) {
                        switch (flag) {
                            case 0:
                                if (aBoolean) {
                                    BaseDto baseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<BaseDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "courseListDto " + baseDto.toString());
                                    // Only result 1 counts as success. For example, result -2 goes
                                    // through handleResult to the no-login listener, and result 0
                                    // goes to view.onError with the server's message.
                                    if (baseDto.getResult() == 1) {
                                        view.onPayPwdSet();
                                    } else {
                                        handleResult(baseDto.getResult(),action,baseDto.getMsg());
                                    }
                                } else {
                                    // Transport failures skip parsing and report the Action's own
                                    // message. This view's onError takes the message first and the
                                    // error type second.
                                    view.onError(msg,action.getErrorType());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    // 支付密码修改
    public void modifyPayPassword(String authToken, ChangePayPwdPost changePayPwdPost) {
        // The tag is also passed to submitChangePayPwd as the path, and MessageEvent matches on
        // that same string.
        sendRequest("security/modifyPayPassword", false, service ->
                HttpRunner.runHttp(service.submitChangePayPwd(authToken, changePayPwdPost, "security/modifyPayPassword")));
    }

    /**
     * 公共处理
     */
    public final void handleResult(int result, Action action, String msg) {
        if (result == -2) {// 未登录
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
