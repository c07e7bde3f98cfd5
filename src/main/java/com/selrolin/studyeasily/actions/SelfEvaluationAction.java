/*
 * Loads the server's preset self-evaluation and submits a finished one, turning each reply into
 * calls on the attached SelfEvaluationView. Requests go out through sendRequest under a string
 * key. Replies arrive as EventBus Actions, and each Action's identifying key picks a branch in
 * MessageEvent. That branch parses the JSON body when the error type is 200 and otherwise reports
 * the error. Replies are only received between registerEventBus and unregisterEventBus.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.StudentEvaluatingTeachingDto;
import com.selrolin.studyeasily.ui.impl.SelfEvaluationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于实现"自我评价"界面的各种操作逻辑.
 */
public class SelfEvaluationAction extends BaseAction<SelfEvaluationView> {
    public SelfEvaluationAction(RxAppCompatActivity context, SelfEvaluationView view) {
        super(context);
        attachView(view);
    }

    /**
     * 进入自我评价界面后,能够默认看到服务器所预设好的自我评价内容.
     */
    public void loadDefaultAppraise(String t,int pageIndex){
        // The role sent with the query is fixed at 1; only the token and page index vary between
        // calls.
        int role = 1;
        sendRequest("classroom/default/appraise", false, service -> HttpRunner.runHttp(service.getDefaultAppraise(t,pageIndex,role)));
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Because the subscription is sticky, registering also hands over the latest sticky Action
     * already posted, so a reply that arrived earlier is still processed, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String errorMsg = action.getMsg(action);
        // Observable.just emits the error type once and synchronously, and map turns 200 into
        // true. Any other value, such as 500, gives false, which sends the Action's own message to
        // view.onError.
        Observable.just(action.getErrorType()).map(value -> value == 200).subscribe(isSuccess -> {
            L.e("login", "输出返回结果 " + String.valueOf(isSuccess));
            ReturnDto returnDto;
            DefaultAppraiseDto defaultAppraiseDto;
            switch (action.getIdentifying()){
                case "classroom/default/appraise":
                    if (isSuccess) {
                        Gson gson2 = new Gson();
                        defaultAppraiseDto = gson2.fromJson(action.getUserData().toString(), new TypeToken<DefaultAppraiseDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "defaultAppraiseDto "+defaultAppraiseDto.toString());
                        // Only a result of 1 counts as success. For example, -2 ends in the login
                        // callback, while 0 reaches view.onError with the server's msg.
                        if (defaultAppraiseDto.getResult() == 1) {
                            view.showDefaultAppraise(defaultAppraiseDto);
                        }else {
                            handleResultError(defaultAppraiseDto.getResult(), action, defaultAppraiseDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                case "classroom/appraise/self/create":
                    if (isSuccess) {
                        Gson gson = new Gson();
                        returnDto = gson.fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {}.getType());
                        L.e("WebUrlUtil", "returnDto "+returnDto.toString());
                        if (returnDto.getResult() == 1) { // 成功
                            view.showSelfEvaluationSaved();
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
     * 保存自我评价信息
     */
    public void createSelfEvaluation(String t,StudentEvaluatingTeachingDto mStudentEvaluatingTeachingDto){
        // The create key is passed both to sendRequest and as the last argument of
        // submitStudentTeachingEvaluation; MessageEvent handles the reply under the same key.
        sendRequest("classroom/appraise/self/create", false, service -> HttpRunner.runHttp(service.submitStudentTeachingEvaluation(t, mStudentEvaluatingTeachingDto,"classroom/appraise/self/create")));
    }

    //错误处理
    public final void handleResultError(int errCode, Action action, String errorMsg) {
        // A -2 result goes to noLoginListener only when one is set and is otherwise dropped with
        // no view call. Every other code reaches view.onError with the server message.
        if (errCode == -2) {// token 失效
            if (null != noLoginListener) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(errorMsg, action.getErrorType());
        }
    }
}
