/*
 * Backs a screen that uploads an image and publishes comments and replies on a practical
 * operation. uploadCommentImage, publishComment and sendReply each give sendRequest a path string
 * and a lambda for the matching HttpPostService call. MessageEvent switches on the Action's
 * identifying string, which uses those same paths. A response counts as successful only with error
 * type 200 and a DTO result of 1. Both the comment path and the reply path report success through
 * onPublishSuccess, so that callback alone does not tell the view which one finished.
 */
package com.selrolin.studyeasily.actions;

import android.util.Base64;

import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.PublishContentView;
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

public class PublishContentAction extends BaseAction<PublishContentView> {
    /**
     * The view is attached at construction because the event handler and handleErrorResult both
     * call it.
     */
    public PublishContentAction(RxAppCompatActivity activity, PublishContentView view) {
        super(activity);
        this.attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * A sticky subscription receives the last posted Action as soon as it registers, on the main
     * thread. The switch therefore ignores any path string it does not list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // The chain emits once, synchronously, and maps the error type to true only when it equals
        // 200.
        Observable
                .just(action.getErrorType())
                .map((errorType) -> {
                    return errorType == 200;
                })
                .subscribe(newValue -> {
                    boolean isDataNormal = newValue;

                    L.e("login", "输出返回结果 " + String.valueOf(newValue));
                    switch (action.getIdentifying()) {
                        case "upload/lesson/operation/comment":

                            if (isDataNormal) {
                                // The image upload reply is parsed as AvatarDto, and the whole
                                // object is handed to showAvatar.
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
                        case "classroom/operation/comment":

                            if (isDataNormal) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                if (returnDto.getResult() == 1) {
                                    // A new comment and a reply both end in onPublishSuccess, with
                                    // no data taken from the response.
                                    view.onPublishSuccess();
                                } else {
                                    handleErrorResult(returnDto.getResult(), action, returnDto.getMsg());
                                }

                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case "classroom/operation/reply":
                            if (isDataNormal) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<ReturnDto>() {
                                        }.getType());
                                if (returnDto.getResult() == 1) {
                                    view.onPublishSuccess();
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
     * Reads the whole file and Base64-encodes it with line wrapping, so each 3 bytes become 4
     * characters. Any exception while reading means no request is sent and the view gets onError.
     */
    public void uploadCommentImage(String authorization, String imgPath) {

        byte[] encode = null;
        try {
            // The FileInputStream is opened on the caller's thread. A bad path throws there and is
            // caught below before any request exists.
            encode = Base64.encode(StreamUtil.read(new FileInputStream(imgPath)), Base64.DEFAULT);
            String img = new String(encode);
            // The encoded text travels as the single "data" entry of the map.
            sendRequest("upload/lesson/operation/comment", false, (HttpPostService postService) ->
                    HttpRunner.runHttp(postService.submitMap(authorization, CollectionsUtils.generateMap("data", img), "upload/lesson/operation/comment")));
        } catch (Exception e) {
            L.e("login", "读取图片失败 " + e);
            // -1 is passed as the error type here instead of an Action's error type.
            view.onError(e.toString(), -1);
        }
    }

    /**
     * The comment is sent as a four-entry map of the operation id, text, image and video, through
     * the generic submitMap call.
     */
    public void publishComment(String authorization, long courseOperationId, String content, String image, String video) {
        sendRequest("classroom/operation/comment", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.submitMap(authorization, CollectionsUtils.generateMap("courseOperationId", courseOperationId, "content", content, "image", image, "video", video), "classroom/operation/comment")));
    }

    /**
     * This uses the same path and fields as the reply request in PracticalOperationDetailAction,
     * but this class maps success to onPublishSuccess.
     */
    public void sendReply(String authorization, long fatherId, String content, String image) {
        sendRequest("classroom/operation/reply", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.submitMap(authorization, CollectionsUtils.generateMap("fatherId", fatherId, "content", content, "image", image), "classroom/operation/reply")));
    }
    /**
     * A -2 result calls only noLoginListener, and nothing happens if none is set. Any other result
     * shows msg, which MessageEvent takes from the DTO.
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
