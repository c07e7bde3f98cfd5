/*
 * Loads one page of the balance list and passes it to an AccountDetailView. loadBalanceList tags
 * its request "security/balance/list", and MessageEvent picks up the matching Action. When the
 * error type is 200 it parses the JSON into AccountDetailDto and shows it if the result is 1. A
 * transport failure goes to view.onError. A parsed reply with any result other than 1 or -2 is
 * still passed to showAccountDetail.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.AccountDetailDto;
import com.selrolin.studyeasily.ui.impl.AccountDetailView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountDetailAction extends BaseAction<AccountDetailView> {

    public AccountDetailAction(RxAppCompatActivity activity, AccountDetailView view) {
        super(activity);
        attachView(view);
    }

    /**
     * pageNum is passed through as given. The page size comes from Constanst.pageSize, and the
     * last argument is the fixed value 2.
     */
    public void loadBalanceList(String token, int pageNum) {
        sendRequest("security/balance/list", false, httpPostService -> HttpRunner.runHttp(httpPostService.getBalanceList(token, pageNum, Constanst.pageSize, 2)));
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * The subscription is sticky and runs on the main thread, so the latest Action is delivered on
     * registration and the view is updated on the UI thread.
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
                    switch (action.getIdentifying()) {
                        case "security/balance/list":
                            if (aBoolean) {
                                AccountDetailDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AccountDetailDto>() {
                                }.getType());

                                L.e("WebUrlUtil", "courseListDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showAccountDetail(dto);
                                } else {
                                    // Example: result -2 triggers the no-login listener, while
                                    // result 0 shows the same DTO through showAccountDetail.
                                    handleFailure(dto.getResult(), dto, dto.getMsg());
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

    // a result of -2 means the user is not logged in
    public final void handleFailure(int failureType, AccountDetailDto dto, String failureMessage) {
        // If no noLoginListener is set, a -2 result produces no callback at all.
        if (failureType == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.showAccountDetail(dto);
        }
    }

}
