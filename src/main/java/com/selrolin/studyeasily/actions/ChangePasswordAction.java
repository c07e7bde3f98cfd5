/*
 * Changes the user's password and reports the outcome to a ChangePasswordView. changePassword
 * sends the request under the identifier security/modifyPassword, and MessageEvent reacts only to
 * Actions with that identifier. A successful answer needs HTTP 200 and a result of 1 and calls
 * onPasswordChanged. A result of -2 goes to the no-login listener; any other failure goes to
 * onError.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.ui.impl.ChangePasswordView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.net.HttpURLConnection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordAction extends BaseAction<ChangePasswordView> {

    public ChangePasswordAction(RxAppCompatActivity context, ChangePasswordView t) {
        super(context);
        attachView(t);
    }

    /**
     * Both passwords travel as plain map values under the keys oldPassword and newPassword, sent
     * through updateMap.
     */
    public void changePassword(String ticket, String oldPwd, String newPwd) {
        sendRequest("security/modifyPassword", false, service -> HttpRunner.runHttp(service.updateMap(ticket, CollectionsUtils.generateMap("oldPassword", oldPwd, "newPassword", newPwd), "security/modifyPassword")));
    }

    public void registerEventBus() {
        super.register(this);
    }

    /**
     * Sticky delivery means a modifyPassword answer posted before registerEventBus is still
     * handled once registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        final String errorMsg = action.getMsg(action);

        Observable.just(action.getErrorType()).map(i -> i == HttpURLConnection.HTTP_OK).subscribe(arg -> {
            L.e("login", "输出返回结果 " + arg);
            switch (action.getIdentifying()) {
                case "security/modifyPassword":
                    if (arg) {
                        Gson gson = new Gson();
                        ReturnDto returnDto = gson.fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "ReturnDto " + returnDto.toString());
                        if (returnDto.getResult() == 1) {
                            view.onPasswordChanged();
                        } else {
                            handleResult(returnDto.getResult(), action, returnDto.getMsg());
                        }
                    } else {
                        // This view's onError takes the error type first and the message second,
                        // the reverse of the other views here, so arguments must be kept in this
                        // order.
                        view.onError(action.getErrorType(), errorMsg);
                    }
                    break;
            }
        });
    }

    public void unregisterEventBus() {
        super.unregister(this);
    }

    /**
     * Same rule as the other actions: -2 goes to the no-login listener if one is set, and
     * everything else goes to onError in this view's type-then-message order.
     */
    public final void handleResult(int result, Action action, String errorMsg) {
        if(result == -2){
            if(noLoginListener != null){
                noLoginListener.onNoLogin();
            }
        }else{
            view.onError(action.getErrorType(), errorMsg);
        }
    }
}
