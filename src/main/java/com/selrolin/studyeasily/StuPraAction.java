/*
 * Requests class-test lists, details and submissions, each tagged with a path string. MessageEvent
 * receives the replies as EventBus Action events once registerEventBus has run. It matches each
 * reply by that tag, parses it with Gson and routes it to the attached StuPraView. A reply reaches
 * a view success method only when its error type is 200 and its parsed result is 1; otherwise it
 * goes to onError or to handleResult.
 */
package com.selrolin.studyeasily;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.actions.HttpRunner;
import com.selrolin.studyeasily.model.StuPraDeDto;
import com.selrolin.studyeasily.model.StuPraDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.selrolin.studyeasily.model.commit.PracSubmit;
import com.selrolin.studyeasily.ui.impl.StuPraView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuPraAction extends BaseAction<StuPraView> {
    public StuPraAction(RxAppCompatActivity activity, StuPraView view) {
        super(activity);
        attachView(view);
    }

    public void registerEventBus() {
        register(this);
    }

    /**
     * As a sticky subscriber, this method also gets the most recent sticky Action event posted
     * before registration. It runs on the main thread, and the Observable chain below has no
     * scheduler, so the view calls also run synchronously there.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        final String msg = action.getMsg(action);
        // An error type of exactly 200 maps to true; any other code, for example 500, takes the
        // onError branch with msg and that code.
        Observable.just(action.getErrorType()).map(integer -> integer == 200).subscribe(aBoolean -> {
            L.e("xx", "输出返回结果 " + aBoolean);

            // 0: 列表, 1: 详情/结果, 3: 提交
            int loginAction = -1;
            // Identifiers must match the strings passed to sendRequest below. An unmatched
            // identifier leaves -1, and the event is ignored.
            switch (action.getIdentifying()) {
                case "classroom/student/classes_test/list":
                    loginAction = 0;
                    break;
                // No method in this class sends this identifier, yet its reply is parsed like a
                // detail reply, as StuPraDeDto.
                case "student/exam/result":
                    loginAction = 1;
                    break;
                case "classroom/student/classes_test/detail":
                    loginAction = 1;
                    break;
                case "classroom/student/classes_test/submit":
                    loginAction = 3;
                    break;
            }
            switch (loginAction) {
                case 0:
                    if (aBoolean) {
                        Gson gson = new Gson();
                        // The user data's toString must be JSON in the StuPraDto shape. A result
                        // of 1 means success; any other value goes to handleResult with the DTO's
                        // own message.
                        StuPraDto mainDto = gson.fromJson(action.getUserData().toString(), new TypeToken<StuPraDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            view.showStuPras(mainDto);
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        view.onError(msg, action.getErrorType());
                    }
                    break;
                case 1:
                    if (aBoolean) {
                        Gson gson = new Gson();
                        StuPraDeDto deDto = gson.fromJson(action.getUserData().toString(), new TypeToken<StuPraDeDto>() {
                        }.getType());
                        if (deDto.getResult() == 1) {
                            view.showStuPraDetail(deDto);
                        } else {
                            handleResult(deDto.getResult(), action, deDto.getMsg());
                        }
                    } else {
                        view.onError(msg, action.getErrorType());
                    }
                    break;
                case 3:
                    if (aBoolean) {
                        Gson gson = new Gson();
                        SubmitDto dto = gson.fromJson(action.getUserData().toString(),
                                new TypeToken<SubmitDto>() {
                                }.getType());
                        if (dto.getResult() == 1) {
                            view.showPraSubmitted(dto);
                        } else {
                            handleResult(dto.getResult(), action, dto.getMsg());
                        }
                    } else {
                        view.onError(msg, action.getErrorType());
                    }
                    break;
            }
        });
    }

    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * 加载list
     */
    public void loadClassTestList(final String t, final int numParam, final int pageNo) {
        L.e("lsh-teach", "t---" + t);
        // This path string is both the request tag and the case label that MessageEvent maps to 0,
        // so the two must change together. The page size is fixed by Constanst.pageSize.
        sendRequest("classroom/student/classes_test/list", false,
                service -> HttpRunner.runHttp(service.getStudentClassTestList(t, numParam, pageNo, Constanst.pageSize)));
    }

    /**
     * 考试详情
     */
    public void loadExamDetail(final String t, final long numParam) {
        L.e("lsh-teach", "t---" + t);
        L.e("lsh-teach", "id---" + numParam);
        sendRequest("classroom/student/classes_test/detail", false,
                service -> HttpRunner.runHttp(service.getStudentClassTestDetail(t, numParam)));
    }

    /**
     * 考试提交(提交)
     */
    public void submitClassTest(final String t, final PracSubmit numParam) {
        L.e("lsh-teach", "t---" + t);
        sendRequest("classroom/student/classes_test/submit", false,
                service -> HttpRunner.runHttp(service.submitPractice(t, numParam, "classroom/student/classes_test/submit")));
    }

    /**
     * A result of -2 calls the no-login listener and shows no error; it does nothing when no
     * listener is set. Any other result shows msg with the Action's error type, which is always
     * 200 when called from MessageEvent, so result 0 gives view.onError(msg, 200).
     */
    public final void handleResult(int result, Action action, String msg) {
        if (result == -2) {
            // 没有登录
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
