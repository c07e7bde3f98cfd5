/*
 * Submits a teacher evaluation and reports the outcome to TeacherCommentsView. createComment sends
 * the form under the route "classroom/appraise/teacher/create", and MessageEvent handles only
 * Actions carrying that identifier, on the main thread. Status 200 with result 1 calls
 * showComments, result -2 goes to the no-login listener, and everything else goes to onError.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.TeacherCommentsSumbitDto;
import com.selrolin.studyeasily.ui.impl.TeacherCommentsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherCommentsAction extends BaseAction<TeacherCommentsView> {

    public TeacherCommentsAction(RxAppCompatActivity context, TeacherCommentsView view) {
        super(context);
        attachView(view);
    }

    /**
     * 提交评价老师
     */
    public void createComment(String t, TeacherCommentsSumbitDto bean) {
        // The route string is both the identifier that MessageEvent matches and the path passed to
        // submitTeacherComments. Changing one without the other or the case label leaves replies
        // unhandled.
        sendRequest("classroom/appraise/teacher/create", false,
                service -> HttpRunner.runHttp(service.submitTeacherComments(t, bean, "classroom/appraise/teacher/create")));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " +
                action.getErrorType());
        String msg = action.getMsg(action);
        // The subscriber runs synchronously, so the view is called on the EventBus main thread.
        Observable.just(action.getErrorType())
                .map(status -> status == 200)
                .subscribe(b -> {
                    L.e("login", "输出返回结果 " + b);
                    String url = action.getIdentifying();
                    switch (url) {
                        case "classroom/appraise/teacher/create":
                            if (b) {
                                ReturnDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "returnDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    // showComments receives no data; the parsed ReturnDto is used
                                    // only for its result and its message.
                                    view.showComments();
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

    @Override
    public void registerEventBus() {
        // Sticky delivery means the last submit reply posted before registration still reaches
        // MessageEvent.
        register(this);
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * 结果为 -2 时表示未登录，否则显示错误信息
     */
    public final void handleResult(int result, Action action, String msg) {
        // Called only after a 200 status, so onError here gets 200 as its error type together with
        // the body's message. A -2 result is dropped when no listener is set.
        if (result == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
