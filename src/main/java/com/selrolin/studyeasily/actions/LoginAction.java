/*
 * Submits a login request and reports the reply on the attached LoginView. login sends the commit
 * DTO through sendRequest under "security/appLogin". Once registerEventBus has run, MessageEvent
 * parses a 200 response into LoginDto. It calls showLogin when the result is 1 and passes the
 * server's message to onError otherwise.
 */
package com.selrolin.studyeasily.actions;

import android.content.Context;

import com.selrolin.studyeasily.model.LoginDto;
import com.selrolin.studyeasily.model.commit.LoginCommitDto;
import com.selrolin.studyeasily.ui.impl.LoginView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAction extends BaseAction<LoginView> {

    public Context context;

    public LoginAction(RxAppCompatActivity rxAppCompatActivity, LoginView loginView) {
        super(rxAppCompatActivity);
        attachView(loginView);
        context = rxAppCompatActivity;
    }

    public void login(LoginCommitDto loginCommitDto) {
        L.e("lgh", loginCommitDto.toString());
        // The same identifier is both passed to submitLogin and used as the event key that
        // MessageEvent matches as case 0.
        sendRequest("security/appLogin", false, service -> HttpRunner.runHttp(service.submitLogin(loginCommitDto, "security/appLogin")));
    }

    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky delivery lets a login response posted before registration reach the screen; it is
     * removed once delivered (BaseAction.post).
     * MAIN keeps view calls on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        // Read before the chain so a transport failure can still show a message after the body is
        // skipped.
        final String msg = action.getMsg(action);
        Observable.just(action.getErrorType())
                .map(integer -> integer == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + aBoolean);
                    String string = action.getIdentifying();
                    int c = -1;
                    // Only "security/appLogin" maps to case 0. Any other Action on the bus leaves
                    // c at -1 and is ignored by this subscriber.
                    switch (string) {
                        case "security/appLogin":
                            c = 0;
                            break;
                        default:
                            break;
                    }
                    switch (c) {
                        case 0:
                            if (aBoolean) {
                                LoginDto loginDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<LoginDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "loginDto " + loginDto.toString());
                                // This class has no handleFailure, so every non-1 result goes to
                                // the view as an error, including -2, and never reaches a no-login
                                // listener.
                                if (loginDto.getResult() == 1) {
                                    view.showLogin(loginDto);
                                } else {
                                    L.e("WebUrlUtil", "loginDto.getResult() " + loginDto.getResult());
                                    // LoginView.onError takes the error type first and the message
                                    // second, the reverse of the argument order used by the other
                                    // views.
                                    view.onError(action.getErrorType(), loginDto.getMsg());
                                }
                            } else {
                                // When the error type is not 200 the body is never parsed, and the
                                // message read before the chain is shown instead.
                                view.onError(action.getErrorType(), msg);
                            }
                            break;
                        default:
                            break;
                    }
                });
    }

    public void unregisterEventBus() {
        unregister(this);
    }
}
