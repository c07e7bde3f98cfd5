/*
 * Manages a course's list of practical operations and routes each response to the attached view.
 * It loads pages of operations and uploads an image, and it creates, sends and removes operations.
 * Every request method gives sendRequest a path string and a lambda for the matching
 * HttpPostService call. MessageEvent switches on the Action's identifying string, which uses those
 * same paths. It requires error type 200, parses the JSON user data into a DTO with Gson, and
 * calls the view only when the DTO result is 1; other results go to handleErrorResult. Image
 * upload reads and encodes the file on the calling thread before any request is sent.
 */
package com.selrolin.studyeasily.actions;

import android.util.Base64;

import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.PracticalOperationDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.CreateOperationSubmitDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.PracticalOperationListView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.data.StreamUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.io.FileInputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:实操练习  Action
 */

public class PracticalOperationListAction extends BaseAction<PracticalOperationListView> {
    /**
     * The view must be attached before any event arrives, since every branch of MessageEvent calls
     * it.
     */
    public PracticalOperationListAction(RxAppCompatActivity activity, PracticalOperationListView view) {
        super(activity);
        this.attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky delivery hands over the last posted Action as soon as this object registers.
     * Main-thread mode keeps every view call on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // The Observable chain runs synchronously here. It only turns the error type into a flag
        // that is true for exactly 200.
        Observable
                .just(action.getErrorType())
                .map((errorType) -> {
                    return errorType == 200;
                })
                .subscribe(newValue -> {
                    boolean isDataNormal = newValue;

                    L.e("login", "输出返回结果 " + String.valueOf(newValue));
                    // Path strings not listed here, including those meant for other screens, fall
                    // through without touching the view.
                    switch (action.getIdentifying()) {
                        case "classroom/operation/list":
                            if (isDataNormal) {
                                // The user data is turned back into JSON text by toString and
                                // parsed into the DTO that matches this path.
                                PracticalOperationDto practicalOperationDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<PracticalOperationDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "practicalOperationDto " + practicalOperationDto.toString());
                                if (practicalOperationDto.getResult() == 1) {
                                    view.showOperationList(practicalOperationDto);
                                } else {
                                    handleErrorResult(practicalOperationDto.getResult(), action, practicalOperationDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        // The upload reply is parsed as AvatarDto and passed whole to showAvatar.
                        case "upload/lesson/operation/image":
                            if (isDataNormal) {
                                AvatarDto avatarDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AvatarDto>() {
                                }.getType());
                                if (avatarDto.getResult() == 1) {
                                    view.showAvatar(avatarDto);
                                } else {
                                    handleErrorResult(avatarDto.getResult(), action, avatarDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case "teacher/lesson/course_operation/create":
                            if (isDataNormal) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                if (returnDto.getResult() == 1) {
                                    // A successful create only signals onOperationCreated; this
                                    // handler does not reload the list.
                                    view.onOperationCreated();
                                } else {
                                    handleErrorResult(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case "classroom/operation/send":
                            if (isDataNormal) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                if (returnDto.getResult() == 1) {
                                    // After a successful send the view is put into its loading
                                    // state. This handler issues no list request itself.
                                    view.showListLoading();
                                } else {
                                    handleErrorResult(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case "teacher/lesson/course_operation/remove":
                            if (isDataNormal) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                if (returnDto.getResult() == 1) {
                                    // A successful removal calls onOperationListEmpty with no data
                                    // from the response, however many operations remain.
                                    view.onOperationListEmpty();
                                } else {
                                    handleErrorResult(returnDto.getResult(), action, returnDto.getMsg());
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


    /**
     * pageNum is forwarded unchanged together with the fixed Constanst.pageSize.
     */
    public void loadOperationList(String authorization, long courseId, int pageNum) {
        sendRequest("classroom/operation/list", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.getOperationList(authorization, courseId, pageNum, Constanst.pageSize)));
    }

    /**
     * The operation id is sent as the only entry of a map through the generic submitMap call.
     */
    public void sendOperation(String authorization, int id) {
        sendRequest("classroom/operation/send", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.submitMap(authorization, CollectionsUtils.generateMap("id", id), "classroom/operation/send")));
    }


    /**
     * The whole submit DTO is logged via toString and then sent through its own
     * submitCreateOperation call rather than as a map.
     */
    public void createOperation(String authorization, CreateOperationSubmitDto createOperationSubmitDto) {
        L.e("dev", createOperationSubmitDto.toString());
        sendRequest("teacher/lesson/course_operation/create", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.submitCreateOperation(authorization, createOperationSubmitDto, "teacher/lesson/course_operation/create")));
    }


    /**
     * Removal goes through deleteMap instead of submitMap, with id as the only entry.
     */
    public void removeOperation(String authorization, int id) {
        sendRequest("teacher/lesson/course_operation/remove", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.deleteMap(authorization, CollectionsUtils.generateMap("id", id), "teacher/lesson/course_operation/remove")));
    }

    /**
     * The image is read fully into memory and Base64-encoded before the request is made. If the
     * file cannot be opened or read, nothing is posted and the view gets onError.
     */
    public void uploadOperationImage(String authorization, String imgPath) {
        L.e("dev-teach", "t---" + authorization);

        byte[] encode = null;
        try {
            // The whole file is held in memory twice, once raw and once encoded. For example, a
            // 3,000,000-byte photo becomes 4,000,000 Base64 characters, plus a line break after
            // every 76 because of Base64.DEFAULT.
            encode = Base64.encode(StreamUtil.read(new FileInputStream(imgPath)), Base64.DEFAULT);
            // Base64 output is pure ASCII, so the String has exactly one character per encoded
            // byte.
            String img = new String(encode);
            // The request is built only after reading and encoding succeed. img is a fresh
            // effectively final local so the lambda can capture it.
            sendRequest("upload/lesson/operation/image", false, (HttpPostService postService) ->
                    HttpRunner.runHttp(postService.submitMap(authorization, CollectionsUtils.generateMap("data", img), "upload/lesson/operation/image")));
        } catch (Exception e) {
            L.e("dev-teach", "读取图片失败 " + e);
            // Anything thrown inside the try, including from sendRequest, ends up here. It is
            // reported with -1 as the error type instead of an Action's error type.
            view.onError(e.toString(), -1);
        }
    }

    /**
     * This is final so subclasses keep the split: -2 goes only to noLoginListener, if one is set,
     * and any other result shows the DTO message.
     */
    public final void handleErrorResult(int result, Action action, String msg) {
        // -2: the user is not logged in
        if (result == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
