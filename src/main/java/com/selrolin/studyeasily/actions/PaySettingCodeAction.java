/*
 * Runs the SMS step of changing the pay password. sendPayPasswordCode asks for a code for a mobile
 * number, and checkPayPasswordCode verifies the code the user typed; each uses its own tag.
 * MessageEvent, a sticky main-thread EventBus subscriber, maps those two tags to flags 0 and 1 and
 * parses a BaseDto for sending or a CheckCodeDto for checking. Successes call onCheckCodeSent or
 * showCheckCode. Each failure path ends at view.onError or, through handleResult, at the no-login
 * listener.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.CheckCodeDto;
import com.selrolin.studyeasily.ui.impl.PaySettingCodeView;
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
public class PaySettingCodeAction extends BaseAction<PaySettingCodeView> {

    public PaySettingCodeAction(RxAppCompatActivity activity, PaySettingCodeView paySettingCodeView) {

        super(activity);
        attachView(paySettingCodeView);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    // The subscription is for the base Action type, so unrelated Actions also arrive here and fall
    // through with flag -1.
    @SuppressWarnings("WeakerAccess")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // 200 marks a response whose body is parsed; any other error type skips parsing.
        Observable.just(action.getErrorType())
                .map(s -> s == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + aBoolean);
                    int flag = -1;
                    // For example, an Action tagged 'mobile/paypassword/code/check' with error
                    // type 200 gives flag 1 and parses a CheckCodeDto, and with result 1 the whole
                    // DTO is handed to showCheckCode.
                    switch (action.getIdentifying()) {
                        case "mobile/paypassword/code":
                            flag = 0;
                            break;
                        case "mobile/paypassword/code/check":
                            flag = 1;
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
                                    // The send step only reports that a code went out; nothing
                                    // from the body is passed on.
                                    if (baseDto.getResult() == 1) {
                                        view.onCheckCodeSent();
                                    } else {
                                        handleResult(baseDto.getResult(), action, baseDto.getMsg());
                                    }
                                } else {
                                    // On a transport failure the message comes from the Action, in
                                    // the message-then-type order this view's onError takes.
                                    view.onError(msg,action.getErrorType());
                                }
                                break;
                            case 1:
                                if (aBoolean) {
                                    CheckCodeDto checkCodeDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CheckCodeDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "courseListDto " + checkCodeDto.toString());
                                    if (checkCodeDto.getResult() == 1) {
                                        view.showCheckCode(checkCodeDto);
                                    } else {
                                        // Failure handling is shared with the send step through
                                        // handleResult.
                                        handleResult(checkCodeDto.getResult(), action, checkCodeDto.getMsg());
                                    }
                                } else {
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

    /**
     * 公共处理
     */
    public final void handleResult(int result, Action action, String msg) {
        if (result == -2) {// 未登录
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg,action.getErrorType());
        }
    }

    // 支付密码修改发送短信
    public void sendPayPasswordCode(String authToken, String mobile) {
        // mobile and authToken are passed straight through, and the tag routes the reply to flag
        // 0.
        sendRequest("mobile/paypassword/code", false, service ->
                HttpRunner.runHttp(service.sendPayPwdCode(authToken, mobile)));
    }

    // 支付密码修改校验手机验证码
    public void checkPayPasswordCode(String authToken, String mobile, String verifyCode) {
        // The code is checked together with the given mobile, and the tag routes the reply to flag
        // 1.
        sendRequest("mobile/paypassword/code/check", false, service ->
                HttpRunner.runHttp(service.checkPayPwdCode(authToken, mobile, verifyCode)));
    }
}
