/*
 * Loads teacher exam lists and exam details for TeacherExamView. loadExamList records its request
 * identifier in listKey before sending. MessageEvent then maps a reply with exactly that
 * identifier onto the list branch, so several instances can load lists at once and each shows only
 * its own. Detail replies use the fixed identifier "teacher/exam/detail". Each branch parses the
 * body with Gson, shows it when the result is 1, sends -2 to the no-login listener and sends other
 * failures to onError.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.TeachExamDetailDto;
import com.selrolin.studyeasily.model.TeachExamDto;
import com.selrolin.studyeasily.ui.impl.TeacherExamView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherExamAction extends BaseAction<TeacherExamView> {

    public TeacherExamAction(RxAppCompatActivity context, TeacherExamView view) {
        super(context);
        attachView(view);
    }

    /** The identifier of this presenter's list request (the list of one status). */
    public String listKey = "";

    /**
     * 加载考试列表
     */
    public void loadExamList(String t, int lessonId, int type) {
        L.e("lsh-teach", "t---" + t);
        // Example: lessonId 2 gives "teacher/exam/list?status=2". A later call with another
        // lessonId replaces the key, so a late reply to the first call matches no case and is
        // ignored. type is not part of the key, so calls with the same lessonId and different type
        // share one key.
        listKey = "teacher/exam/list?status=" + lessonId;
        sendRequest(listKey, false,
                service -> HttpRunner.runHttp(service.getTeacherExamList(t, lessonId, type, Constanst.pageSize)));
    }

    /**
     * 加载考试详情
     */
    public void loadExamDetail(String t, long examId) {
        L.e("lsh-teach", "t---" + t);
        L.e("lsh-teach", "id---" + examId);
        // Unlike the list, this identifier is fixed and does not tell instances apart.
        sendRequest("teacher/exam/detail", false,
                service -> HttpRunner.runHttp(service.getTeacherExamDetail(t, examId)));
    }

    @Override
    public void registerEventBus() {
        // Replies reach MessageEvent only after this call, apart from the latest sticky Action,
        // which arrives immediately.
        register(this);
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("lsh", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " +
                action.getErrorType());
        L.e("lsh", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " +
                action.getUserData().toString());
        String msg = action.getMsg(action);
        // The subscriber runs synchronously on the main thread that EventBus uses for this
        // handler.
        Observable.just(action.getErrorType())
                .map(status -> status == 200)
                .subscribe(b -> {
                    L.e("xx", "输出返回结果 " + b);
                    // Both tabs list at once; each presenter reads only the list of its own status.
                    String url = action.getIdentifying().equals(listKey) ? "teacher/exam/list" : action.getIdentifying();
                    switch (url) {
                        case "teacher/exam/list":
                            if (b) {
                                // Reached for a reply whose identifier equals this instance's
                                // current listKey.
                                TeachExamDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TeachExamDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showExams(dto);
                                } else {
                                    handleResult(dto.getResult(), action, dto.getMsg());
                                }

                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        case "teacher/exam/detail":
                            if (b) {
                                // examId is a long here, unlike the int ids used elsewhere; the
                                // reply becomes TeachExamDetailDto for showExamDetail.
                                TeachExamDetailDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TeachExamDetailDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showExamDetail(dto);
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

    /**
     * 结果为 -2 时表示未登录，否则显示错误信息
     */
    public final void handleResult(int result, Action action, String msg) {
        // Reached only from 200 branches, so onError gets 200 as its error type together with the
        // body's message. A -2 result with no listener set produces no callback.
        if (result == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
