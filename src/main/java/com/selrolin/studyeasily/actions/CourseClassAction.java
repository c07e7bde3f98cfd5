/*
 * Drives a screen that lists a course's classes. Each public method sends an HTTP request through
 * sendRequest under a string tag, and MessageEvent later receives the reply as an Action carrying
 * that same tag. The handler switches on the tag and parses the JSON body with Gson. When the
 * body's result is 1 it calls the matching ClassView callback. Non-200 statuses go to onError, and
 * other results go through handleResult, which sends -2 to the no-login listener. registerEventBus
 * must be called before replies can reach the handler, and unregisterEventBus stops them.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ClassDetailDto;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.selrolin.studyeasily.model.ClassDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.SubmitCourseGroupDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.ClassView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程下班级列表
 */
public class CourseClassAction extends BaseAction<ClassView> {
    public boolean isGroup = false;

    /**
     * The view is attached straight after construction because every reply branch in MessageEvent
     * calls this.view.
     */
    public CourseClassAction(RxAppCompatActivity activity, ClassView view) {
        super(activity);
        attachView(view);
    }

    /**
     * 进入班级详情
     */
    public void loadCourseGroup(String token, int teacherCourseClassId) {
        // Tagged "teacher/course/group", so the reply lands in the case that chooses between
        // grouped and ungrouped detail views; the int id is widened to long for the service call.
        sendRequest("teacher/course/group", false, (HttpPostService httpPostService) -> HttpRunner.runHttp(httpPostService.getTeacherCourseGroup(token, (long) teacherCourseClassId)));
    }

    /**
     * 注册观察者
     */
    public void registerEventBus() {
        // Because the subscriber is sticky, registering also delivers the last sticky Action at
        // once, which may belong to an earlier request; the switch has no default, so tags without
        // a case do nothing.
        register(this);
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // The HTTP status is mapped to a boolean synchronously, so 200 becomes true and any other
        // status, such as 500, becomes false; the lambda then runs on the same main thread.
        Observable.just(action.getErrorType()).map(value -> value == 200).subscribe(aBoolean -> {
            L.e("xx", "输出返回结果 " + aBoolean);
            switch (action.getIdentifying()) {
                case "classes/list":
                    if (aBoolean) {
                        // The reply body is read from getUserData().toString() and parsed whole; a
                        // result of 1 means success, and anything else is passed to handleResult.
                        ClassDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ClassDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            this.view.showClassList(mainDto);
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        this.view.onError(msg, action.getErrorType());
                    }
                    break;
                case "teacher/course/group":
                    if (aBoolean) {
                        ClassDetailDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ClassDetailDto>() {
                        }.getType());

                        if (mainDto.getResult() == 1) {
                            // The same payload has two shapes: when data reports isGroup the
                            // grouped DTO is shown, otherwise the raw JSON is parsed again as
                            // ClassDetailUnDto for the ungrouped view.
                            if (mainDto.getData().isGroup()) {
                                this.view.showClassDetail(mainDto);
                            } else {
                                ClassDetailUnDto mainDto2 = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ClassDetailUnDto>() {
                                }.getType());
                                this.view.showClassDetailUn(mainDto2);
                            }
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        this.view.onError(msg, action.getErrorType());
                    }
                    break;

                case "userTeacher":
                    if (aBoolean) {
                        ReturnDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            // Codes 1, 2 and 3 tell the view which operation finished: 1 for the
                            // "userTeacher" submit, 2 for the leader case and 3 for the move case.
                            this.view.onClassActionResult(1);
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        this.view.onError(msg, action.getErrorType());
                    }
                    break;
                // Calling postForm with this path as method produces a reply carrying this tag,
                // and the same holds for the move case below.
                case "teacher/course/group/leader":
                    if (aBoolean) {
                        ReturnDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            this.view.onClassActionResult(2);
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        this.view.onError(msg, action.getErrorType());
                    }
                    break;
                case "teacher/course/group/move":
                    if (aBoolean) {
                        ReturnDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            this.view.onClassActionResult(3);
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
        unregister(this);
    }

    public void submitCourseGroup(String token,SubmitCourseGroupDto submitCourseGroupDto) {
        // The request is tagged "userTeacher" while the payload is sent to the
        // "teacher/course/group" path, so its reply is handled by the "userTeacher" case and
        // reports code 1.
        sendRequest("userTeacher", false, (HttpPostService httpPostService) -> HttpRunner.runHttp(httpPostService.submitPayload(token,submitCourseGroupDto,"teacher/course/group")));
    }

    /**
     * 以表单方式提交
     */
    public void postForm(String token, Map<Object, Object> partMap,String method) {
        // method serves as both the request path and the reply tag; only values matching a case in
        // MessageEvent, such as "teacher/course/group/move", produce a view callback.
        sendRequest(method, false, (HttpPostService httpPostService) -> HttpRunner.runHttp(httpPostService.submitMapForm(token,partMap,method)));
    }

    /**
     * Reached only after a 200 reply whose body result is not 1, so the errorType forwarded is
     * 200; result -2 calls the no-login listener if one is set, and any other result, for example
     * 0, shows the body's msg through onError.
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
}
