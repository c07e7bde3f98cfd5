/*
 * Fetches the about information and hands it to an AboutView. loadAbout sends a request tagged
 * "about", and the reply comes back as an Action event that MessageEvent matches by that same tag.
 * A reply with error type 200 is parsed from JSON into AboutDto. A result of 1 shows it, -2 goes
 * to the no-login listener, and any other result ends in view.onError, as a non-200 reply does.
 * Replies can only arrive after registerEventBus has run, and unregisterEventBus stops them.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.AboutDto;
import com.selrolin.studyeasily.ui.impl.AboutView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutAction extends BaseAction<AboutView> {

    public AboutAction(RxAppCompatActivity activity, AboutView view) {
        super(activity);
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * This is a sticky subscription, so the last posted Action is delivered as soon as the object
     * registers. Every callback runs on the main thread, so the view can be updated directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);

        // an error type of 200 means the request succeeded
        Observable.just(action.getErrorType())
                .map(errorType -> errorType == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + String.valueOf(aBoolean));
                    // Identifiers other than "about" fall through the switch and are ignored.
                    switch (action.getIdentifying()) {
                        case "about":
                            if (aBoolean) {
                                AboutDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AboutDto>() {
                                }.getType());

                                L.e("WebUrlUtil", "aboutDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showAbout(dto);
                                } else {
                                    // Example: a 200 reply with result 0 reaches here and calls
                                    // view.onError with the DTO's message and error type 200.
                                    handleFailure(dto.getResult(), action, dto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                    }
                });

    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    public void loadAbout(String version) {
        sendRequest("about", false, httpPostService -> HttpRunner.runHttp(httpPostService.getAbout(version)));
    }

    // a result of -2 means the user is not logged in
    public final void handleFailure(int failureType, Action action, String failureMessage) {
        if (failureType == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(failureMessage, action.getErrorType());
        }
    }

}
