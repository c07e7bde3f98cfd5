/*
 * Lets a teacher fetch the classes they teach and send an exam, mapping each server reply onto the
 * attached SendExamView. Both requests go through sendRequest under a string key. MessageEvent
 * switches on the returned Action's key: an error type of 200 leads to Gson parsing and a check of
 * the result field, and anything else goes to view.onError. Replies are only received between
 * registerEventBus and unregisterEventBus.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.TeachAllClassDto;
import com.selrolin.studyeasily.model.commit.SendExamCommDto;
import com.selrolin.studyeasily.ui.impl.SendExamView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于实现"发送考试"界面的各种操作逻辑.
 */
public class SendExamAction extends BaseAction<SendExamView> {
    public SendExamAction(RxAppCompatActivity context, SendExamView view){
        super(context);
        attachView(view);
    }

    /**
     * 老师发送考试:获取当前老师负责哪些班级.
     */
    public void loadTeacherClasses(String t){
        L.e("lsh-teach", "t---"+t);
        // This key matches the first case in MessageEvent, which parses the reply into
        // TeachAllClassDto.
        sendRequest("screening/teacher/classes", false, service -> HttpRunner.runHttp(service.getScreeningTeacherClasses(t)));
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Being sticky, this handler also receives the latest sticky Action posted before
     * registration. It runs on the main thread so the branches can call the view directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("lsh", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        L.e("lsh", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getUserData().toString());
        String errorMsg = action.getMsg(action);

        // The success flag is simply error type == 200, computed synchronously. For example, 404
        // gives false, and the Action's own message then goes to view.onError.
        Observable.just(action.getErrorType()).map(value -> value == 200).subscribe(isSuccess -> {
            L.e("xx", "输出返回结果 " + String.valueOf(isSuccess));
            TeachAllClassDto mainDto;
            ReturnDto returnDto;
            switch (action.getIdentifying()){
                case "screening/teacher/classes":
                    if (isSuccess) {
                        Gson gson2 = new Gson();
                        mainDto = gson2.fromJson(action.getUserData().toString(), new TypeToken<TeachAllClassDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "mainDto "+mainDto.toString());
                        // A result of 1 passes the parsed class list to the view; any other
                        // result, such as -2 or 0, goes through handleResultError.
                        if (mainDto.getResult() == 1) {
                            view.showTeachClasses(mainDto);
                        }else {

                            handleResultError(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {

                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                case "teacher/exam/send":
                    if (isSuccess) {
                        Gson gson = new Gson();
                        returnDto = gson.fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {}.getType());
                        L.e("WebUrlUtil", "mainDto "+returnDto.toString());

                        if (returnDto.getResult() == 1) { // 成功
                            // On success the whole parsed ReturnDto is handed to the view, not
                            // just a sent signal.
                            view.showSendExamResult(returnDto);
                        } else {
                            handleResultError(returnDto.getResult(), action, returnDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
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
     * 发送考试
     */
    public void sendExam(String t,SendExamCommDto mSendExamCommDto){
        L.e("lsh-teach", "t---"+t);
        L.e("lsh-teach", "sendExamCommDto---"+mSendExamCommDto);
        // The send key is given both to sendRequest and as the last argument of submitSendExam;
        // the reply is handled in the second case of MessageEvent.
        sendRequest("teacher/exam/send", false, service -> HttpRunner.runHttp(service.submitSendExam(t, mSendExamCommDto,"teacher/exam/send")));
    }

    //错误处理
    public final void handleResultError(int errCode, Action action, String errorMsg) {
        // For -2 nothing reaches the view: only noLoginListener is called, and only if it is set.
        if (errCode == -2) {// token 失效
            if (null != noLoginListener) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(errorMsg, action.getErrorType());
        }
    }
}
