/*
 * Backs a brainstorm room screen by combining two event streams for one BrainSocketView. HTTP
 * replies arrive as Action events and are matched in MessageEvent by the identifier each request
 * was sent with: uploading a file, posting a message and loading message history. Socket state
 * arrives separately as SocketEvent, which MessageSocketEvent maps to connect, message, close and
 * error callbacks. Both subscribers are sticky and run on the main thread, and they get events
 * only between registerEventBus and unregisterEventBus. Each request reads the token from MySp
 * using the activity field.
 */
package com.selrolin.studyeasily.actions;

import android.util.Base64;

import com.selrolin.studyeasily.event.SocketEvent;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.BrainHisLisDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.ui.impl.BrainSocketView;
import com.selrolin.studyeasily.util.data.MySp;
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

public class BrainSocketAction extends BaseAction<BrainSocketView> {

    public BrainSocketAction(RxAppCompatActivity activity, BrainSocketView view) {
        super(activity);
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * On a 200 reply the JSON is parsed into the case's DTO. Result 1 reaches the view, other
     * results go to handleFailure, and a non-200 reply goes to onError with the transport message.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);

        // an error type of 200 means the request succeeded
        Observable.just(action.getErrorType())
                .map(errorType -> errorType == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + String.valueOf(aBoolean));
                    switch (action.getIdentifying()) {
                        case "upload/brainstorm":
                            if (aBoolean) {
                                AvatarDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AvatarDto>() {
                                }.getType());

                                if (dto.getResult() == 1) {
                                    view.showAvatar(dto);
                                } else {
                                    handleFailure(dto.getResult(), action, dto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case "classroom/brainstorm/message/create":
                            if (aBoolean) {

                                ReturnDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());

                                L.e("WebUrlUtil", "ReturnDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    // A successful message post is reported through
                                    // onSocketConnected, the same callback that the socket-open
                                    // event uses.
                                    view.onSocketConnected();
                                } else {
                                    handleFailure(dto.getResult(), action, dto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case "classroom/brainstorm/message/list":
                            if (aBoolean) {
                                BrainHisLisDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<BrainHisLisDto>() {
                                }.getType());

                                if (dto.getResult() == 1) {
                                    view.showBrainHistory(dto);
                                } else {
                                    handleFailure(dto.getResult(), action, dto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                    }
                });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageSocketEvent(SocketEvent event) {
        L.e("login", "action   接收到数据更新....." + event.getType());
        switch (event.getType()) {
            case "EVENT_SOCKET_OPEN":
                view.onSocketConnected();
                break;
            case "EVENT_SOCKET_MESSAGE":
                view.onMessage(event.getMessage());

                break;
            case "EVENT_SOCKET_CLOSE":
                view.onSocketNotice(event.getMessage());
                break;
            case "EVENT_SOCKET_ERROR":
                view.onError(event.getMessage());
                break;
        }
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    public void sendMessage(int roomId, int type, String message) {
        // The map carries the room id, message type and text under the keys courseBrainstormId,
        // type and content.
        sendRequest("classroom/brainstorm/message/create", false, httpPostService -> HttpRunner.runHttp(httpPostService.submitMap(MySp.getToken(rxAppCompatActivity),
                CollectionsUtils.generateMap("courseBrainstormId", roomId, "type", type, "content", message), "classroom/brainstorm/message/create")));
    }

    public void loadMessages(int page, int roomId) {
        // The page size here is fixed at 30, and the current time in milliseconds is sent with
        // each call.
        sendRequest("classroom/brainstorm/message/list", false, httpPostService -> HttpRunner.runHttp(httpPostService.getBrainstormMessageList(MySp.getToken(rxAppCompatActivity), roomId, page, 30, System.currentTimeMillis())));
    }

    public void uploadBrainstorm(String path) {
        L.e("dev-teach", "t---" + path);
        // If the file cannot be read or encoded, no request is made and the view is told through onError.
        try {
            // The whole file is read into memory and then copied into its Base64 form, which is
            // about a third larger. A 3 MB file therefore holds about 4 MB of text on top of the
            // raw bytes, and that is where an OutOfMemoryError can arise.
            byte[] buffer = StreamUtil.read(new FileInputStream(path));
            // Base64.DEFAULT wraps the output into lines. The bytes are plain ASCII, so building
            // the String with the default charset keeps them intact.
            buffer = Base64.encode(buffer, Base64.DEFAULT);
            String encode = new String(buffer);
            // encode is its own effectively final local because the lambda can only capture such
            // variables. The reply returns under the "upload/brainstorm" tag and is parsed as
            // AvatarDto.
            sendRequest("upload/brainstorm", false, httpPostService -> HttpRunner.runHttp(httpPostService.submitMapForm(MySp.getToken(rxAppCompatActivity),
                    CollectionsUtils.generateMap("data", encode), "upload/brainstorm")));

        } catch (Exception | OutOfMemoryError e) {
            L.e("dev-teach", "upload read/encode failed: " + e);
            view.onError(e.toString());
        }
    }

    // a result of -2 means the user is not logged in
    public final void handleFailure(int failureType, Action action, String failureMessage) {
        // A result of -2 calls the no-login listener only when one is set; otherwise nothing
        // happens. Any other result goes to the two-argument onError, so when called from
        // MessageEvent the error type passed is 200.
        if (failureType == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(failureMessage, action.getErrorType());
        }
    }

}
