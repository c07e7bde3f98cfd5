/*
 * Fills a course-list screen with its filter options and courses: loadTerms fetches terms,
 * loadGradeByTerm fetches grades for a term, and loadCourseList fetches the courses for a chosen
 * grade and term. Each request is tagged with its path. The sticky main-thread MessageEvent
 * subscriber switches on that tag, parses the JSON reply with Gson and calls the matching
 * CourseListView method when the body's result is 1. Non-200 statuses go straight to onError,
 * while bodies with any other result go through handleResult, which sends -2 to the no-login
 * listener.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.CourseListDto;
import com.selrolin.studyeasily.model.TermDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.CourseListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程列表
 */
public class CourseListAction extends BaseAction<CourseListView> {
    /**
     * The view is attached during construction because every reply branch dereferences this.view.
     */
    public CourseListAction(RxAppCompatActivity activity, CourseListView view) {
        super(activity);
        attachView(view);
    }
    /**
     * 获取学期列表
     */
    public void loadTerms(String token) {
        // The reply tagged "screening/term" is parsed as a TermDto and passed to showTermSelected.
        sendRequest("screening/term", false, (HttpPostService httpPostService) -> HttpRunner.runHttp(httpPostService.getScreeningTerms(token)));
    }

    /**
     * 按学期获取年级列表
     */
    public void loadGradeByTerm(String token, int classGradeId) {
        // The reply tagged "screening/gradeByTerm" is parsed into the same TermDto type as terms
        // but shown through showTerm.
        sendRequest("screening/gradeByTerm", false, (HttpPostService httpPostService) -> HttpRunner.runHttp(httpPostService.getGradeByTerm(token, classGradeId)));
    }

    /**
     * 注册观察者
     */
    public void registerEventBus() {
        // Registering a sticky subscriber delivers the most recent sticky Action at once, so a
        // reply from an earlier request can arrive here immediately.
        register(this);
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // A status of 200 becomes true, and anything else, such as 401, becomes false and goes to
        // onError with the Action's own message.
        Observable.just(action.getErrorType()).map(value -> value == 200).subscribe(aBoolean -> {
            L.e("login", "输出返回结果 " + aBoolean);
            switch (action.getIdentifying()) {
                // This is the reply to loadCourseList: result 1 shows the list, -2 prompts login,
                // and any other result shows the body's msg.
                case "teacher/course/list":
                    if (aBoolean) {
                        CourseListDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CourseListDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            this.view.showCourseList(mainDto);
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        this.view.onError(msg, action.getErrorType());
                    }

                    break;
                case "screening/term":
                    if (aBoolean) {
                        // Terms and grades share the TermDto type, so only the tag decides whether
                        // showTermSelected or showTerm receives the data.
                        TermDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TermDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            this.view.showTermSelected(mainDto);
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        this.view.onError(msg, action.getErrorType());
                    }
                    break;
                case "screening/gradeByTerm":
                    if (aBoolean) {
                        TermDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TermDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            this.view.showTerm(mainDto);
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        this.view.onError(msg, action.getErrorType());
                    }
                    break;


            }

        });

    }

    /**
     * 停止观察者
     */
    public void unregisterEventBus() {
        // After unregistering, later Actions are no longer delivered to this handler or its view.
        unregister(this);
    }

    /**
     * Reached only after a 200 reply whose result is not 1, so onError always receives errorType
     * 200 along with the body's msg.
     */
    public final void handleResult(int status, Action action, String msg) {
        if (status == -2) {
            if (this.noLoginListener != null) {
                this.noLoginListener.onNoLogin();
            }
        } else {
            this.view.onError(msg, action.getErrorType());
        }
    }

    /**
     * 获取课程列表
     */
    public void loadCourseList(String token, int gradeId, int termId) {
        // gradeId and termId are passed through unchanged. The reply is routed by
        // "teacher/course/list" to showCourseList.
        sendRequest("teacher/course/list", false, (HttpPostService httpPostService) -> HttpRunner.runHttp(httpPostService.getTeacherCourses(token, gradeId, termId)));
    }
}
