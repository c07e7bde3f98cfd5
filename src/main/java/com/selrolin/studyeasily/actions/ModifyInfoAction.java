/*
 * Submits the profile-edit form and reports the outcome to ModifyInfoView. modifyInfo sends the
 * token and a ModifyCommitDto under the "security/modify" key. The reply reaches MessageEvent as
 * an Action event, which checks for status 200, parses a ReturnDto with Gson and calls
 * onInfoModified when the body result is 1. Other results go through handleResultError, and a
 * non-200 status goes straight to onError with the event's message.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.ModifyCommitDto;
import com.selrolin.studyeasily.ui.impl.ModifyInfoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 修改个人信息Action
 */

public class ModifyInfoAction extends BaseAction<ModifyInfoView> {

    /**
     * MessageEvent handles only "security/modify" and ignores every other identifier. Call
     * registerEventBus before modifyInfo, or the result is never seen.
     */
    public ModifyInfoAction(RxAppCompatActivity context, ModifyInfoView view) {
        super(context);
        attachView(view);
    }

    public void modifyInfo(String token, ModifyCommitDto dto) {
        // The key is also passed to submitModify and must stay equal to the case in MessageEvent.
        sendRequest("security/modify", false, service -> HttpRunner.runHttp(service.submitModify(token, dto, "security/modify")));
    }

    /**
     * 注册事件监听
     */
    public void registerEventBus() {
        register(this);
    }

    /**
     * 注销事件监听
     */
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * 接收到传递信息  处理
     *
     * @param action
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(final Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        final String msg = action.getMsg(action);

        // With no scheduler set, the check and the dispatch run synchronously on the main thread.
        Observable.just(action.getErrorType())
                //200 表示请求成功
                .map(value -> value == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + aBoolean);
                    switch (action.getIdentifying()) {
                        case "security/modify":

                            if (aBoolean) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<ReturnDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "ReturnDto " + returnDto.toString());
                                if (returnDto.getResult() == 1) {
                                    view.onInfoModified();
                                } else {
                                    handleResultError(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else {
                                // This view's onError takes the status code first and the message
                                // second.
                                view.onError(action.getErrorType(), msg);
                            }
                            break;
                        default:
                            break;
                    }
                });
    }

    //错误结果回调处理
    public final void handleResultError(int result, Action action, String msg) {
        // -2 goes only to noLoginListener, and nothing is reported when no listener is set. Any
        // other result reaches onError with the body message.
        if (result == -2) {
            //这里密码需要重新登录
            if (null != noLoginListener) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(action.getErrorType(), msg);
        }
    }
}
