/*
 * Loads push messages, push resource previews and system messages, and marks messages read,
 * showing the results on a StuSysView. Each loader picks a service call from its arguments or the
 * saved role, but sends it under one fixed key per kind. MessageEvent receives the resulting
 * Action from EventBus and matches the key. It checks for error type 200, parses the body with
 * Gson and needs result 1 before calling the view.
 */
package com.selrolin.studyeasily.actions;

import android.content.Context;

import com.selrolin.studyeasily.model.PreviewDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.StuMessageDto;
import com.selrolin.studyeasily.model.StuSystemListDto;
import com.selrolin.studyeasily.ui.impl.StuSysView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SutMassageAction extends BaseAction<StuSysView> {

    /**
     * The context is kept so loadSystemMessages can read the role from MySp; it is the same
     * activity passed to super.
     */
    public Context context;

    public SutMassageAction(RxAppCompatActivity context, StuSysView view) {
        super(context);
        attachView(view);
        this.context=context;
    }

    /**
     * 开始监听请求结果
     */
    public void registerEventBus() {
        register(this);
    }

    /**
     * The subscription is sticky, so the last posted Action is handed over on register, and the
     * handler runs on the main thread.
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
                    // Both push-list calls arrive as "message/push/list", both preview calls as
                    // "lesson/push_resource/detail", and both system-list calls as
                    // "message/system/list". So a branch cannot tell which service method produced
                    // the reply.
                    switch (action.getIdentifying()){
                        case "message/push/list":
                            if (x){

                                StuMessageDto pushMessageDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StuMessageDto>() {}.getType());
                                L.e("WebUrlUtil", "sginDto " + pushMessageDto.toString());
                                if (pushMessageDto.getResult() == 1)
                                    view.showStuMessage(pushMessageDto);
                                else handleFailure(pushMessageDto.getResult(), action, pushMessageDto.getMsg());

                            } else view.onError(msg, action.getErrorType());

                            break;
                        case "lesson/push_resource/detail":
                            if (x){

                                PreviewDto previewDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<PreviewDto>() {}.getType());
                                L.e("WebUrlUtil", "returnDto " + previewDto.toString());
                                if (previewDto.getResult() == 1)
                                    view.showPreview(previewDto);
                                else handleFailure(previewDto.getResult(), action, previewDto.getMsg());

                            } else view.onError(msg, action.getErrorType());

                            break;
                        case "message/system/list":
                            if (x){

                                StuSystemListDto stuSystemListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StuSystemListDto>() {}.getType());
                                L.e("WebUrlUtil", "returnDto " + stuSystemListDto.toString());
                                if (stuSystemListDto.getResult() == 1)
                                    view.showSystemList(stuSystemListDto);
                                else handleFailure(stuSystemListDto.getResult(), action, stuSystemListDto.getMsg());

                            } else view.onError(msg, action.getErrorType());

                            break;
                        case "message/read":
                            if (x){

                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {}.getType());
                                L.e("WebUrlUtil", "returnDto " + returnDto.toString());
                                // A successful read reply calls showSysEmpty with no data, whether
                                // loadRead or loadSystemRead sent it, since both share this key.
                                if (returnDto.getResult() == 1)
                                    view.showSysEmpty();
                                else handleFailure(returnDto.getResult(), action, returnDto.getMsg());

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
     * Result -2 only notifies noLoginListener, when one is set. Any other failing result, such as
     * 0, reaches view.onError with the body's message and error type 200.
     */
    public final void handleFailure(int errorCode, Action action, String msg) {
        // -2：未登录
        if (errorCode==-2) {
            if (noLoginListener != null)
                noLoginListener.onNoLogin();
        } else view.onError(msg, action.getErrorType());
    }




    public void loadPushMessages(String token, int st, int sy){
        // When st is 7, the generic paged call is used with the path and sy. Any other st goes to
        // getPushMessages with st and sy. Both pass Constanst.pageSize and share one reply key.
        if (st == 7){
            sendRequest("message/push/list", false, service -> HttpRunner.runHttp(service.getByUrlPaged(token, "message/push/list", sy, Constanst.pageSize)));
        }else {
            sendRequest("message/push/list", false, service -> HttpRunner.runHttp(service.getPushMessages(token,st,sy, Constanst.pageSize)));
        }

    }

    public void loadPreview(String token, int syd, int st){
        // When st is 0, the resource is requested by syd alone. Any other st is passed on with syd
        // to the detail call, and both replies share one key.
        if (st == 0){
            sendRequest("lesson/push_resource/detail", false, service -> HttpRunner.runHttp(service.getPushResource(token,syd)));
        }else {
            sendRequest("lesson/push_resource/detail", false, service -> HttpRunner.runHttp(service.getPushResourceDetail(token,syd,st)));
        }
    }


    public void loadSystemMessages(String token, int sy){
        // The role stored in MySp picks the service method. Both branches send the fixed value 2,
        // plus sy and the page size.
        if (MySp.isTeacher(context)){
            sendRequest("message/system/list", false, service -> HttpRunner.runHttp(service.getSystemMessages(token, 2, sy, Constanst.pageSize)));
        }else {
            sendRequest("message/system/list", false, service -> HttpRunner.runHttp(service.getSystemMessageList(token, 2, sy, Constanst.pageSize)));
        }
    }

    public void loadSystemRead(String token, int syd){
        // The map holds id=syd with type fixed at 3, whereas loadRead below lets the caller choose
        // the type through at.
        sendRequest("message/read", false, service -> HttpRunner.runHttp(service.submitMap(token, CollectionsUtils.generateMap("id",syd,"type",3), "message/read")));
    }

    public void loadRead(String token, int syd,int at){
        // This is the same request as loadSystemRead, but the type comes from at. For example,
        // loadRead(t, 5, 3) sends the same map as loadSystemRead(t, 5).
        sendRequest("message/read", false, service -> HttpRunner.runHttp(service.submitMap(token, CollectionsUtils.generateMap("id",syd,"type",at), "message/read")));
    }

}
