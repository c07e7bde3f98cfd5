/*
 * Loads class-student data for a class and course chapter and shows it on PersonalCommentsView.
 * loadStudentClasses sends the request under the tag 'screening/classes/student'. MessageEvent, a
 * sticky main-thread EventBus subscriber, handles only Actions with that identifier and parses a
 * PersonalDto, then either shows it or passes the failure to handleResult.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.PersonalDto;
import com.selrolin.studyeasily.ui.impl.PersonalCommentsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PersonalCommentsAction extends BaseAction<PersonalCommentsView> {

    public PersonalCommentsAction(RxAppCompatActivity activity, PersonalCommentsView personalCommentsView) {

        super(activity);
        attachView(personalCommentsView);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }


    // Every Action posted arrives here. The default label is listed first, but it still only
    // matches identifiers that have no case of their own, so the order of the labels has no
    // effect.
    @SuppressWarnings("WeakerAccess")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // The error type becomes true only for 200, and that decides whether the body is parsed.
        Observable.just(action.getErrorType())
                .map(s -> s == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + aBoolean);
                    int flag = -1;
                    switch (action.getIdentifying()) {
                        default:
                            break;
                        case "screening/classes/student":
                            flag = 0;
                            break;
                    }
                    if (flag != -1) {
                        // flag can only be -1 or 0 here, and -1 is filtered out above, so this
                        // inner switch needs no default.
                        switch (flag) {
                            case 0:
                                if (aBoolean) {
                                    PersonalDto personalDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<PersonalDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "personalDto " + personalDto.toString());
                                    // Result 1 passes the whole PersonalDto to the view. For
                                    // example, result -2 reaches the no-login listener through
                                    // handleResult, and any other code shows the server's message.
                                    if (personalDto.getResult() == 1) {
                                        view.showPersonalComments(personalDto);
                                    } else {
                                        handleResult(personalDto.getResult(), action, personalDto.getMsg());
                                    }
                                } else {
                                    // Transport failures report the Action's own message without
                                    // parsing the body.
                                    view.onError(msg,action.getErrorType());
                                }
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

    // 获取学员课程集合
    public void loadStudentClasses(String authToken, int classId, int courseChapterId) {
        // classId and courseChapterId are passed as given, and the tag routes the reply to flag 0.
        sendRequest("screening/classes/student", false, service ->
                HttpRunner.runHttp(service.getClassStudents(authToken, classId, courseChapterId)));
    }
}
