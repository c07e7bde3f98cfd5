/*
 * Fetches class lists and class details and submits grouping changes for a ClassView, then routes
 * each reply back to that view. Each request method hands sendRequest a key string that
 * MessageEvent's switch later matches. The reply arrives as an EventBus Action, and its status
 * becomes a boolean that is true only for 200. The body is parsed into the DTO for that key, and a
 * result of 1 goes to a view callback while other results go to handleError. The isGroup field is
 * shared state: loadClassDetail writes it, and the classes/detail branch reads it.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ClassDetailDto;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.selrolin.studyeasily.model.ClassDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.SubmitGroupDto;
import com.selrolin.studyeasily.ui.impl.ClassView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassAction extends BaseAction<ClassView> {

    /**
     * Chooses the DTO type for a classes/detail reply: true parses ClassDetailDto, false parses
     * ClassDetailUnDto. Only loadClassDetail writes it, and the branch reads whatever value is
     * current when the reply arrives, not the value at request time.
     */
    public boolean isGroup = false;

    public ClassAction(RxAppCompatActivity activity, ClassView view) {
        super(activity);
        attachView(view);
    }

    public void loadClassList(String authorization, int currentPage) {

        // The path is also the switch key in MessageEvent; page size is the fixed
        // Constanst.pageSize, and only currentPage varies between calls.
        String path = "classes/list";
        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.getByUrlPaged(authorization, path, currentPage, Constanst.pageSize)));
    }

    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky delivery means an Action posted before registration is still handed over once this
     * object registers, and MAIN runs the handler on the UI thread, so view calls happen there.
     * Observable.just emits once and synchronously, so the switch runs at once with a Boolean that
     * is true only for error type 200; for example, 500 yields false and the view gets
     * errorMessage.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(final Action action) {
        L.e("xx", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        final String errorMessage = action.getMsg(action);
        Observable.just(action.getErrorType())
                .map(errorType -> errorType == 200)
                .subscribe(errorType -> {
                    L.e("xx", "输出返回结果 " + String.valueOf(errorType));
                    // Keys not listed fall through the switch with no effect, so replies keyed for
                    // other actions are ignored here.
                    switch (action.getIdentifying()) {

                        case "classes/list":

                            if (errorType) {
                                ClassDto classDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ClassDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + classDto.toString());

                                // A result of 1 means success; any other code, including -2, goes
                                // through handleError.
                                if (classDto.getResult() == 1) {
                                    view.showClassList(classDto);
                                } else {
                                    handleError(classDto.getResult(), action, classDto.getMsg());
                                }
                            } else
                                view.onError(errorMessage, action.getErrorType());

                            break;

                        case "classes/detail":
                            if (errorType) {

                                if (isGroup) {
                                    ClassDetailDto classDetailDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ClassDetailDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "mainDto " + classDetailDto.toString());

                                    if (classDetailDto.getResult() == 1) {
                                        view.showClassDetail(classDetailDto);
                                    } else {
                                        handleError(classDetailDto.getResult(), action, classDetailDto.getMsg());
                                    }
                                } else {
                                    ClassDetailUnDto classDetailDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ClassDetailUnDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "mainDto " + classDetailDto.toString());

                                    if (classDetailDto.getResult() == 1) {
                                        view.showClassDetailUn(classDetailDto);
                                    } else {
                                        handleError(classDetailDto.getResult(), action, classDetailDto.getMsg());
                                    }
                                }

                            } else
                                view.onError(errorMessage, action.getErrorType());

                            break;

                        case "classes/group":

                            if (errorType) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + returnDto.toString());

                                if (returnDto.getResult() == 1) {
                                    // Each write operation reports success to the view as a fixed
                                    // code: 1 for classes/group, 3 for classes/group/move and 2
                                    // for classes/group/leader, so the view can tell which action
                                    // finished.
                                    view.onClassActionResult(1);
                                } else {
                                    handleError(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else
                                view.onError(errorMessage, action.getErrorType());

                            break;
                        // Within this class, classes/group/move and classes/group/leader can be
                        // requested only through submitFormData with that path as its argument.
                        case "classes/group/move":

                            if (errorType) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + returnDto.toString());

                                if (returnDto.getResult() == 1) {
                                    view.onClassActionResult(3);
                                } else {
                                    handleError(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else
                                view.onError(errorMessage, action.getErrorType());

                            break;
                        case "classes/group/leader":

                            if (errorType) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + returnDto.toString());

                                if (returnDto.getResult() == 1) {
                                    view.onClassActionResult(2);
                                } else {
                                    handleError(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else
                                view.onError(errorMessage, action.getErrorType());

                            break;
                    }
                });
    }

    public void unregisterEventBus() {
        unregister(this);
    }

    public void submitGroup(String authorization, SubmitGroupDto submitGroupDto) {

        String path = "classes/group";
        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.submitGroup(authorization, submitGroupDto, path)));
    }

    /**
     * The caller-supplied path is both the request path and the reply key, so a reply is handled
     * only if the path equals one of the keys in MessageEvent.
     */
    public void submitFormData(String authorization, Map<Object, Object> map, String path) {

        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.submitMap(authorization, map, path)));

    }

    public void loadClassDetail(boolean isGroup, String authorization, int id) {

        // Stored before sending so the reply handler can choose the matching DTO type.
        this.isGroup = isGroup;

        String path = "classes/detail";
        // The int id is widened to long for the service call; here the path serves only as the
        // reply key, since getClassDetail takes no path.
        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.getClassDetail(authorization, (long) id)));
    }

    /**
     * Sends result -2 to the not-logged-in listener when one is set, and does nothing if it is
     * null; every other code shows errorMsg through view.onError with the Action's error type.
     */
    public final void handleError(int resultCode, Action action, String errorMsg) {
        // -2：未登录
        if (resultCode == -2) {
            if (noLoginListener != null)
                noLoginListener.onNoLogin();

        } else {
            view.onError(errorMsg, action.getErrorType());
        }

    }
}
