/*
 * Loads a student's course list and the term filter, and shows each parsed reply on a
 * StudentCourseListView. Each loader sends a request under a key. MessageEvent receives the
 * matching Action from EventBus and picks a branch by that key. It treats error type 200 as
 * transport success, parses the JSON with Gson and then needs the body's result to be 1.
 * loadCourseList writes listKey and MessageEvent reads it.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.StudentCourseDto;
import com.selrolin.studyeasily.model.TermDto;
import com.selrolin.studyeasily.ui.impl.StudentCourseListView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentCourseListAction extends BaseAction<StudentCourseListView>{

    public StudentCourseListAction(RxAppCompatActivity context, StudentCourseListView view) {
        super(context);
        attachView(view);
    }

    /**
     * 开始监听请求结果
     */
    public void registerEventBus() {
        register(this);
    }

    /**
     * The subscription is sticky, so the last Action already posted is delivered as soon as
     * registerEventBus runs. Because of ThreadMode.MAIN, the view calls below run on the UI
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        final String msg= action.getMsg(action);

        // 200 表示请求成功
        Observable.just(action.getErrorType())
                .map((x)->x==200)
                .subscribe((x)->{
                    L.e("login", "输出返回结果 " + String.valueOf(x));
                    // Each case label must match exactly the key that the matching loader passes
                    // to request(). Otherwise the result is silently dropped. The list's key also
                    // names its status, so a list reply of a tab left since is dropped too.
                    String url = action.getIdentifying().equals(listKey) ? "student/course/list" : action.getIdentifying();
                    // Suppose loadCourseList(t, 2, ...) was the last call. A reply tagged
                    // "student/course/list?status=2" becomes the list label. A reply tagged
                    // "student/course/list?status=1" keeps its own tag and falls through to
                    // default.
                    switch (url){
                        case "student/course/list":
                            if (x){

                                StudentCourseDto studentCourseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StudentCourseDto>() {}.getType());
                                L.e("WebUrlUtil", "studentCourseDto " + studentCourseDto.toString());
                                // Transport success alone is not enough: only result 1 in the body
                                // shows the courses, and any other result goes to handleFailure.
                                if (studentCourseDto.getResult() == 1)
                                    view.showCourses(studentCourseDto);
                                else handleFailure(studentCourseDto.getResult(), action, studentCourseDto.getMsg());

                            } else view.onError(msg, action.getErrorType());

                            break;
                        case "screening/term":
                            if (x){

                                TermDto termDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TermDto>() {}.getType());
                                L.e("WebUrlUtil", "courseListDto " + termDto.toString());
                                if (termDto.getResult() == 1)
                                    view.showTerms(termDto);
                                else handleFailure(termDto.getResult(), action, termDto.getMsg());

                            } else view.onError(msg, action.getErrorType());
                            break;
                        default:
                            break;
                    }
                });
    }


    /**
     * 停止监听请求结果
     */
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * Result -2 only notifies noLoginListener, and does nothing if that listener is null. Any
     * other code, such as 0, shows the body's message with the Action's error type, which is 200
     * on this path.
     */
    public final void handleFailure(int errorCode, Action action, String msg) {
        // -2：未登录
        if (errorCode==-2) {
            if (noLoginListener != null)
                noLoginListener.onNoLogin();
        } else view.onError(msg, action.getErrorType());
    }


    public void loadTerms(String token){
        // This key must equal the "screening/term" case label, or the reply is never shown.
        sendRequest("screening/term", false, service -> HttpRunner.runHttp(service.getScreeningTerms(token)));
    }

    /** The identifier of the list request last sent (the list of one status). */
    public String listKey = "";

    public void loadCourseList(String token, int st, int sy, int at){
        // listKey is rewritten before each send, so only the reply for the latest status reaches
        // showCourses; st=3 gives "student/course/list?status=3". The values sy and at, plus the
        // page size, are passed to the service unchanged.
        listKey = "student/course/list?status=" + st;
        sendRequest(listKey, false, service -> HttpRunner.runHttp(service.getStudentCourses(token, st, sy, at, Constanst.pageSize)));
    }

}
