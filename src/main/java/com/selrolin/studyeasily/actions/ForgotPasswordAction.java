/*
 * Runs the forgotten-password flow. sendResetCode asks the server for a verification code for a
 * phone number, and submitPasswordReset posts the reset data, each under a key that MessageEvent
 * later matches. MessageEvent parses the returned JSON as a ReturnDto and calls onCodeSent or
 * onPasswordReset when the result is 1. Every failure, whether a transport code other than 200 or
 * a result other than 1, goes straight to view.onError, and there is no no-login handling here.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.ForgetCommitDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.ForgotPasswordView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPasswordAction extends BaseAction<ForgotPasswordView> {

    public ForgotPasswordAction(RxAppCompatActivity context, ForgotPasswordView view) {
        super(context);
        attachView(view);
    }




    /**
     * The phone string is sent as given; no format check happens here.
     */
    public void sendResetCode(final String phone) {
        sendRequest("mobile/forget/code", false, (HttpPostService httpService) -> {
            return HttpRunner.runHttp(httpService.sendForgetPwdCode(phone));
        });
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky and main-thread delivery: the newest Action posted before registration is still
     * handed over, and the view can be updated directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("login", "action   接收到数据更新....."
                + action.getIdentifying()
                + " action.getErrorType() : " + action.getErrorType()
                + action.getMsg(action));

        String msg = action.getMsg(action);
        // Transport code 200 becomes true and any other code false. The emission is synchronous,
        // so the switch runs right away on the main thread.
        Observable.just(action.getErrorType())
                .map((Integer integer) -> integer == 200)
                .subscribe((Boolean value) -> {
                    boolean returnResult = value;
                    L.e("login", "输出返回结果 " + returnResult);
                    String identifying = action.getIdentifying();
                    // An identifier not listed here falls through without any callback.
                    switch (identifying) {
                        //找回密码
                        case "security/forgetPassword":
                            if (returnResult) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "returnDto " + returnDto.toString());
                                if (returnDto.getResult() == 1) {
                                    L.e("dev-forget", "修改密码成功");
                                    view.onPasswordReset();
                                } else {
                                    // This view's onError takes the code first and the message
                                    // second, the reverse of the onError calls in the other
                                    // actions here.
                                    view.onError(action.getErrorType(), returnDto.getMsg());
                                }
                            } else {
                                view.onError(action.getErrorType(), msg);
                            }
                            break;
                        case "mobile/forget/code":
                            if (returnResult) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "returnDto " + returnDto.toString());
                                if (returnDto.getResult() == 1) {
                                    view.onCodeSent();
                                } else {
                                    view.onError(action.getErrorType(), returnDto.getMsg());
                                }
                            } else {
                                view.onError(action.getErrorType(), msg);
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
     * The DTO is logged in full through toString before the request is sent.
     */
    public void submitPasswordReset(final ForgetCommitDto forgetCommitDto) {
        L.e("dev",forgetCommitDto.toString());
        sendRequest("security/forgetPassword", false, (HttpPostService httpService) -> {

            // The same key is passed as the last argument and must also equal the case label in
            // MessageEvent.
            return HttpRunner.runHttp(httpService.submitForgetPwd(forgetCommitDto, "security/forgetPassword"));
        });
    }
}
