/*
 * Submits a course purchase from the pay-password screen and reports the outcome to
 * PayPasswordView. buyCourse tags its request 'course/buy'. MessageEvent, a sticky main-thread
 * EventBus subscriber, acts only on Actions carrying that identifier and parses their body as a
 * BaseDto.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.BuyPost;
import com.selrolin.studyeasily.ui.impl.PayPasswordView;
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
public class PayPasswordAction extends BaseAction<PayPasswordView> {

    public PayPasswordAction(RxAppCompatActivity activity, PayPasswordView payPasswordView) {

        super(activity);
        attachView(payPasswordView);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    @SuppressWarnings("WeakerAccess")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // An error type of 200 means the response body is parsed; otherwise only the Action's
        // message is shown.
        Observable.just(action.getErrorType())
                .map(s -> s == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + aBoolean);
                    int flag = -1;
                    switch (action.getIdentifying()) {
                        case "course/buy":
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
                                    // Result 1 calls onPayPasswordVerified. -2 goes to the
                                    // no-login listener when one is set and is dropped otherwise.
                                    // Any other code shows the server's message. This class has no
                                    // handleResult, so view.onError is never used.
                                    if (baseDto.getResult() == 1) {
                                        view.onPayPasswordVerified();
                                    } else if (baseDto.getResult() == -2) {
                                        if (noLoginListener != null) {
                                            noLoginListener.onNoLogin();
                                        }
                                    } else {
                                        view.showPayPasswordMessage(baseDto.getMsg());
                                    }
                                } else {
                                    view.showPayPasswordMessage(msg);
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

    // 课程购买
    public void buyCourse(String authToken, BuyPost buyPost) {
        // The tag equals the path, so the reply's identifier is 'course/buy', which is the only
        // one MessageEvent handles.
        sendRequest("course/buy", false, service ->
                HttpRunner.runHttp(service.submitBuy(authToken, buyPost, "course/buy")));
    }
}
