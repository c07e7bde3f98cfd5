/*
 * Fetches two kinds of appraisal detail, one for teaching and one for a teacher, and returns each
 * to a CommentsDetailView. Each load method sends a request keyed by its path. MessageEvent
 * matches the key, parses the body into TeaForStuDetailDto or CommentsDetailDto, shows it on
 * result 1, and otherwise passes the code to handleError. Both branches follow the same error
 * rules: a non-200 status shows the Action's message, and result -2 goes to the not-logged-in
 * listener.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.CommentsDetailDto;
import com.selrolin.studyeasily.model.TeaForStuDetailDto;
import com.selrolin.studyeasily.ui.impl.CommentsDetailView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsDetailAction extends BaseAction<CommentsDetailView> {


    public CommentsDetailAction(RxAppCompatActivity activity, CommentsDetailView view) {
        super(activity);
        attachView(view);
    }

    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky, main-thread delivery lets a reply posted before registration still reach the view,
     * on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(final Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        final String errorMessage = action.getMsg(action);
        Observable.just(action.getErrorType())
                .map(errorType -> errorType == 200)
                .subscribe(errorType -> {
                    L.e("login", "输出返回结果 " + String.valueOf(errorType));
                    switch (action.getIdentifying()) {

                        // The teaching key yields a TeaForStuDetailDto and showTeaForStuDetail;
                        // the teacher key below yields a CommentsDetailDto and showCommentsDetail,
                        // so each load method has exactly one success callback.
                        case "classroom/appraise/teaching/detail":
                            if (errorType) {
                                TeaForStuDetailDto teaForStuDetailDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TeaForStuDetailDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "commentsDetailDto " + teaForStuDetailDto.toString());

                                if (teaForStuDetailDto.getResult() == 1) {
                                    view.showTeaForStuDetail(teaForStuDetailDto);
                                } else {
                                    handleError(teaForStuDetailDto.getResult(), action, teaForStuDetailDto.getMsg());
                                }
                            } else {
                                view.onError(errorMessage, action.getErrorType());
                            }
                            break;

                        case "classroom/appraise/teacher/detail":
                            if (errorType) {
                                CommentsDetailDto commentsTeaDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CommentsDetailDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "commentsDetailDto " + commentsTeaDto.toString());

                                if (commentsTeaDto.getResult() == 1) {
                                    view.showCommentsDetail(commentsTeaDto);
                                } else {
                                    handleError(commentsTeaDto.getResult(), action, commentsTeaDto.getMsg());
                                }
                            } else {
                                view.onError(errorMessage, action.getErrorType());
                            }
                            break;
                    }
                });
    }

    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * A -2 result calls the listener only if one is set and is otherwise dropped; other codes show
     * the server's message with the Action's error type.
     */
    public final void handleError(int resultCode, Action action, String errorMsg) {
        // -2：未登录
        if (resultCode == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(errorMsg, action.getErrorType());
        }
    }

    /**
     * The id is passed straight to the service; here the path serves only as the reply key.
     */
    public void loadTeachingDetail(String authorization, long id) {

        String path = "classroom/appraise/teaching/detail";
        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.getTeachingAppraiseDetail(authorization, id)));
    }

    /**
     * Same as loadTeachingDetail but for the teacher appraisal, whose reply is handled by the
     * second case of MessageEvent.
     */
    public void loadTeacherDetail(String authorization, long id) {

        String path = "classroom/appraise/teacher/detail";
        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.getTeacherAppraiseDetail(authorization, id)));
    }
}
