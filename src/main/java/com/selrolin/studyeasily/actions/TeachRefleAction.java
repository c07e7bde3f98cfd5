/*
 * Presenter for the teaching-reflection screens, pairing each request method with one branch of
 * MessageEvent. Each public method sends a request through sendRequest under a route string.
 * MessageEvent receives the reply as an EventBus Action on the main thread and picks its branch by
 * matching the Action's identifier against those same strings. It parses the JSON body with Gson
 * into the matching DTO and hands it to the attached ReflectView when the result is 1. Result -2
 * goes to the no-login listener, and any other result or a non-200 status goes to onError.
 * MessageEvent receives nothing until registerEventBus has run; because the subscription is
 * sticky, it then also gets the most recent Action posted before registration.
 */
package com.selrolin.studyeasily.actions;

import android.content.Context;
import android.util.Base64;

import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.ReflectDetailDto;
import com.selrolin.studyeasily.model.ReflectDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.RefrectCommit;
import com.selrolin.studyeasily.ui.impl.ReflectView;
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

public class TeachRefleAction extends BaseAction<ReflectView> {

    public Context context;

    /**
     * The activity goes to the base class and is also stored in the public context field. The view
     * is attached here, before any request can be sent, because every reply branch and
     * handleResult call methods on view.
     */
    public TeachRefleAction(RxAppCompatActivity context, ReflectView view) {
        super(context);
        attachView(view);
        this.context = context;
    }

    /**
     * 上传图片
     */
    public void uploadImage(String token, String path) {
        L.e("lsh-teach", "t---" + token);
        try {
            // The whole file is read into memory before encoding. If opening, reading or encoding
            // throws, the catch below ends the call without posting and tells the view onError.
            FileInputStream fis = new FileInputStream(path);
            byte[] bytes = StreamUtil.read(fis);
            byte[] base64 = Base64.encode(bytes, Base64.DEFAULT);
            String base = new String(base64);
            // The encoded file travels as a single form field named data. The route string is used
            // twice: as the identifier that MessageEvent matches and as the path handed to
            // submitMap, so both must change together with the case label. Base64.DEFAULT wraps
            // its output with line breaks, and these are sent as part of the field.
            sendRequest("upload/lesson/teachrethink/image", false,
                    service -> HttpRunner.runHttp(service.submitMap(token, CollectionsUtils.generateMap("data", base)
                            , "upload/lesson/teachrethink/image")));
        } catch (Exception e) {
            // A local read or encode failure reports -1 as the error type, which differs from the
            // 200 that MessageEvent treats as success.
            view.onError(e.toString(), -1);
        }

    }

    /**
     * 提交反思
     */
    public void createReflection(String t, RefrectCommit bean) {
        L.e("lsh-teach", "t---" + t);
        // The route string is again both the reply identifier and the path given to submitReflect.
        // A successful reply is parsed as ReturnDto and shown through showReturn.
        sendRequest("classroom/teach_rethink/create", false,
                service -> HttpRunner.runHttp(service.submitReflect(t, bean, "classroom/teach_rethink/create")));
    }

    /**
     * 获取反思列表
     */
    public void listReflections(String t, int careMajor, int page) {
        // The page number is passed through unchanged, with Constanst.pageSize as the page length.
        // The reply is parsed as ReflectDto for showReflect.
        sendRequest("classroom/teach_rethink/list", false,
                service -> HttpRunner.runHttp(service.getRethinkList(t, careMajor, page, Constanst.pageSize)));
    }

    /**
     * 获取反思详情
     */
    public void loadReflectDetail(String t, int classId) {
        // Fetches one reflection by classId. The reply reaches showReflectDetail as
        // ReflectDetailDto.
        sendRequest("classroom/teach_rethink/detail", false,
                service -> HttpRunner.runHttp(service.getRethinkDetail(t, classId)));

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " +
                action.getErrorType());
        String msg = action.getMsg(action);
        // Observable.just with no scheduler runs the subscriber synchronously on the calling
        // thread, so every view call below happens on the main thread that EventBus uses for this
        // handler.
        Observable.just(action.getErrorType())
                .map(status -> status == 200)
                .subscribe(b -> {
                    L.e("login", "输出返回结果 " + b);
                    String url = action.getIdentifying();
                    switch (url) {
                        case "classroom/teach_rethink/list":
                            if (b) {
                                // Parsing happens only after a 200 status, and it relies on
                                // getUserData().toString() yielding the reply's JSON text.
                                ReflectDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReflectDto>() {


                                }.getType());
                                L.e("WebUrlUtil", "learningDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showReflect(dto);
                                } else {
                                    handleResult(dto.getResult(), action, dto.getMsg());
                                }

                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        case "classroom/teach_rethink/create":
                            if (b) {
                                ReturnDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showReturn(dto);
                                } else {
                                    handleResult(dto.getResult(), action, dto.getMsg());
                                }

                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        case "classroom/teach_rethink/detail":
                            if (b) {
                                ReflectDetailDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReflectDetailDto>() {


                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showReflectDetail(dto);
                                } else {
                                    handleResult(dto.getResult(), action, dto.getMsg());
                                }

                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        // The image-upload reply is read as AvatarDto and shown through
                        // showAvatar.
                        case "upload/lesson/teachrethink/image":
                            if (b) {
                                AvatarDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AvatarDto>() {


                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showAvatar(dto);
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
        // Must run before replies can reach MessageEvent; a sticky Action posted earlier is
        // delivered right after this call.
        register(this);
    }

    @Override
    public void unregisterEventBus() {
        // After this call no Actions arrive. A sticky one posted in the meantime is delivered
        // again on the next registerEventBus.
        unregister(this);
    }

    /**
     * 结果为 -2 时表示未登录，否则显示错误信息
     */
    public final void handleResult(int result, Action action, String msg) {
        // This is only called from the 200 branches, so the error type passed to onError is 200
        // while msg comes from the reply body. When noLoginListener is null, a -2 result produces
        // no callback at all, neither a login prompt nor onError.
        if (result == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
