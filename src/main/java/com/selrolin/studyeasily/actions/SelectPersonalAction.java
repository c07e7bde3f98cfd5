/*
 * Loads the students in one group and hands them to a SelectPersonalView. loadGroupStudents sends
 * a request keyed "screening/group/student", and MessageEvent picks up the reply by that
 * identifier. When the error type is 200 it parses the body into PersonalDto, then shows it if the
 * body's result is 1 or otherwise routes it through handleResult.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.PersonalDto;
import com.selrolin.studyeasily.ui.impl.SelectPersonalView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择成员
 */
public class SelectPersonalAction extends BaseAction<SelectPersonalView> {


    public SelectPersonalAction(RxAppCompatActivity activity, SelectPersonalView view) {
        super(activity);
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky and MAIN mean the last posted Action is delivered on registration, and on the UI
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void MessageEvent(Action action) {
        L.e("login", "action   " + "接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        String errMsg = action.getMsg(action);

        // The flag is true only for error type 200. There is no scheduler, so subscribe runs
        // synchronously.
        Observable observable = Observable.just(action.getErrorType()).map(errCode -> errCode == 200);
        observable.subscribe(b -> {
            boolean backValue = (boolean) b;

            L.e("login", "输出返回结果 " + backValue);

            switch (action.getIdentifying()) {
                case "screening/group/student":
                    if (backValue) {
                        PersonalDto couseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<PersonalDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "personalDto " + couseDto.toString());
                        if (couseDto.getResult() == 1) {
                            view.showPersonal(couseDto);
                        } else {
                            // The error type here is 200, so an error reported from handleResult
                            // carries 200 with the body's msg.
                            handleResult(couseDto.getResult(), action, couseDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * 同一个分组成员
     */
    public void loadGroupStudents(String token, int groupId) {
        sendRequest("screening/group/student", false, (service) -> {
            // groupId is widened from int to long for the service call.
            return HttpRunner.runHttp(service.getGroupStudents(token, (long) groupId));
        });
    }

    /**
     * -2 calls noLoginListener if it is set. Any other code, e.g. 0, reports msg through onError.
     */
    public final void handleResult(int ResultCode, Action action, String msg) {
        if (ResultCode == -2) {//未登录
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
