/*
 * Saves a student's evaluation of a group. createGroupEvaluation posts a StudentGroupEvaluationDto
 * with the user token, and MessageEvent handles the reply whose identifier matches the same key. A
 * 200 transport code leads to parsing a ReturnDto. Result 1 calls onGroupEvaluationSaved, while
 * other results pass through handleFailure, which signals a lost login on -2 and shows the server
 * message otherwise.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.StudentGroupEvaluationDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.GroupEvaluationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupEvaluationAction extends BaseAction<GroupEvaluationView> {

    public GroupEvaluationAction(RxAppCompatActivity context, GroupEvaluationView view) {
        super(context);
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky, main-thread subscription: the last posted Action reaches this handler even if it was
     * posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("login", "action   接收到数据更新....."
                + action.getIdentifying()
                + " action.getErrorType() : " + action.getErrorType());

        String msg = action.getMsg(action);
        // Maps the transport code to a flag synchronously: 200 is true, and everything else is
        // false.
        Observable.just(action.getErrorType())
                .map((Integer integer) -> integer == 200)
                .subscribe((Boolean value) -> {
                    boolean returnResult = value;
                    L.e("login", "输出返回结果 " + returnResult);
                    String identifying = action.getIdentifying();
                    // Only the create key is handled; other identifiers produce no callback.
                    switch (identifying) {
                        //保存小组评价
                        case "classroom/appraise/group/create":
                            if (returnResult) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "returnDto " + returnDto.toString());
                                if (returnDto.getResult() == 1) {
                                    view.onGroupEvaluationSaved();
                                } else {
                                    handleFailure(returnDto.getResult(), action, returnDto.getMsg());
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


    public void createGroupEvaluation(final String token, final StudentGroupEvaluationDto studentGroupEvaluationDto) {
        sendRequest("classroom/appraise/group/create", false, (HttpPostService httpService) -> {

            // The key is repeated as the last argument and must match the case label so the reply
            // is recognised.
            return HttpRunner.runHttp(httpService.submitStudentGroupEvaluation(token, studentGroupEvaluationDto, "classroom/appraise/group/create"));
        });
    }

    /**
     * Uses the same mapping as the other actions here. A result of -2 triggers onNoLogin when a
     * listener is set and does nothing without one; any other code shows msg with the transport
     * code.
     */
    public final void handleFailure(int type, Action action, String msg) {
        if (type == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }

}
