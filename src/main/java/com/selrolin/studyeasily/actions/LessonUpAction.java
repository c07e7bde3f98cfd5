/*
 * Fetches the stored playback time for a video URL and uploads the current time, passing the
 * replies delivered on the event bus to the attached LessonUpView. Both requests go through
 * sendRequest under an identifier that MessageEvent matches to decide how to parse the reply. A
 * fetch reply is unwrapped from VideoUpParDto so its UploadVideoTimeDto reaches
 * showUploadVideoTime, while an upload reply triggers onUploadComplete. Replies arrive only while
 * the action is registered.
 */
package com.selrolin.studyeasily.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.selrolin.studyeasily.model.UploadVideoTimeDto;
import com.selrolin.studyeasily.model.VideoUpParDto;
import com.selrolin.studyeasily.ui.impl.LessonUpView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonUpAction extends BaseAction<LessonUpView> {

    public Context context;

    public LessonUpAction(RxAppCompatActivity rxAppCompatActivity, LessonUpView lessonUpView) {
        super(rxAppCompatActivity);
        attachView(lessonUpView);
        context = rxAppCompatActivity;
    }

    public void registerEventBus() {
        register(this);
    }

    /**
     * The Disposable returned by subscribe is not kept. The chain emits one value and completes
     * synchronously, so nothing is left running.
     */
    @SuppressLint("CheckResult")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        final String msg = action.getMsg(action);

        // Only error type 200 maps to true. Every other code ends in onError with msg.
        Observable.just(action.getErrorType())
                .map(integer -> integer == 200)
                .subscribe(aBoolean -> {
                    String string = action.getIdentifying();
                    int c = -1;
                    // The hash narrows the candidates and equals confirms the match. The break
                    // inside each if leaves the switch just as the outer break does. An identifier
                    // that matches neither case keeps c at -1 and calls no view method.
                    switch (string.hashCode()) {
                        case -407779729:
                            if (string.equals("URL_GET_VIDEO_TIME_EVEN")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 568166535:
                            if (string.equals("classroom/uplaodVideoTime")) {
                                c = 1;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            if (aBoolean) {
                                VideoUpParDto videoUpDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<VideoUpParDto>() {
                                }.getType());
                                Log.e("xx","获取到时间："+String.valueOf(videoUpDto.getData()));
                                // A non-1 result goes straight to onError with the transport
                                // message. A result of -2 therefore does not reach the no-login
                                // listener here.
                                if (videoUpDto.getResult() == 1) {
                                    UploadVideoTimeDto uploadVideoTimeDto = videoUpDto.getData();
                                    view.showUploadVideoTime(uploadVideoTimeDto);
                                } else {
                                    view.onError(msg, action.getErrorType());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case 1:
                            if (aBoolean) {
                                BaseResultEntity commonDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<BaseResultEntity>() {
                                }.getType());
                                // onUploadComplete runs for every upload reply with error type
                                // 200, whatever result the body carries.
                                view.onUploadComplete();
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        default:
                            break;
                    }
                });
    }

    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * The identifier is both the event key and an argument to submitVideoTime. It must match the
     * case-1 string in MessageEvent exactly, spelling included.
     */
    public void uploadVideoTime(String token, UploadVideoTimeDto uploadVideoTimeDto) {
        sendRequest("classroom/uplaodVideoTime", false, service ->
                HttpRunner.runHttp(service.submitVideoTime(token, uploadVideoTimeDto, "classroom/uplaodVideoTime")));
    }

    public void loadVideoTime(String token, String url) {
        // "URL_GET_VIDEO_TIME_EVEN" serves only as the event key. The url argument is what
        // getVideoTime receives.
        sendRequest("URL_GET_VIDEO_TIME_EVEN", false, service ->
                HttpRunner.runHttp(service.getVideoTime(token, url)));
    }
}
