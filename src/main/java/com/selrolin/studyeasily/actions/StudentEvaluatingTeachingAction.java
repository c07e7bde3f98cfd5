/*
 * Fetches the default teaching appraisal for a lesson and submits a student's appraisal of
 * teaching, showing each outcome on a StudentEvaluatingTeachingView. Each loader sends a request
 * under a fixed key. MessageEvent receives Actions from EventBus and matches that key against its
 * two case labels. It treats error type 200 as transport success, parses the body with Gson and
 * needs result 1 before calling the view.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.StuForTeachAppraiseDto;
import com.selrolin.studyeasily.model.commit.StuForTeachDto;
import com.selrolin.studyeasily.ui.impl.StudentEvaluatingTeachingView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentEvaluatingTeachingAction extends BaseAction<StudentEvaluatingTeachingView> {

    public StudentEvaluatingTeachingAction(RxAppCompatActivity context, StudentEvaluatingTeachingView view) {
        super(context);
        attachView(view);
    }

    /**
     * 开始监听请求结果
     */
    public void registerEventBus() {
        register(this);
    }

    /**
     * The subscription is sticky, so registering after a reply was posted still delivers the last
     * Action. It runs on the main thread because it calls the view directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        final String msg= action.getMsg(action);

        // 200 表示请求成功
        Observable.just(action.getErrorType())
                .map((x)->x== 200)
                .subscribe((x)->{
                    L.e("login", "输出返回结果 " + String.valueOf(x));
                    // An Action whose identifier matches neither label passes through the switch
                    // and is ignored.
                    switch (action.getIdentifying()){



                        case "classroom/appraise/teaching/create":
                            if (x){

                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {}.getType());
                                L.e("WebUrlUtil", "returnDto " + returnDto.toString());
                                // Result 1 confirms the save. showEvaluationSaved gets only the
                                // signal, not the parsed data.
                                if (returnDto.getResult() == 1)
                                    view.showEvaluationSaved();
                                else handleFailure(returnDto.getResult(), action, returnDto.getMsg());

                            } else view.onError(msg, action.getErrorType());

                            break;


                        case "classroom/appraise/teaching/default/appraise":
                            if (x){

                                StuForTeachAppraiseDto defaultAppraiseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StuForTeachAppraiseDto>() {}.getType());
                                L.e("WebUrlUtil", "defaultAppraiseDto " + defaultAppraiseDto.toString());
                                if (defaultAppraiseDto.getResult() == 1)
                                    view.showTeachAppraise(defaultAppraiseDto);
                                else handleFailure(defaultAppraiseDto.getResult(), action, defaultAppraiseDto.getMsg());

                            } else view.onError(msg, action.getErrorType());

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
     * Result -2 reaches noLoginListener, if one is set, and nothing else happens. Any other code,
     * for example 0, calls view.onError with the body's message and error type 200.
     */
    public final void handleFailure(int errorCode, Action action, String msg) {
        // -2：未登录
        if (errorCode==-2) {
            if (noLoginListener != null)
                noLoginListener.onNoLogin();
        } else view.onError(msg, action.getErrorType());
    }



    public void loadDefaultAppraise(String token, int lessonClaResdreId){
        // This key string must stay equal to the default-appraise case label, or the reply never
        // reaches showTeachAppraise.
        sendRequest("classroom/appraise/teaching/default/appraise", false, service -> HttpRunner.runHttp(service.getTeachingDefaultAppraise(token, lessonClaResdreId)));
    }

    public void createTeachingAppraise(String token, StuForTeachDto stuForTeachDto){
        // The same path string serves as the routing key and is also passed to submitStuForTeach
        // along with the DTO.
        sendRequest("classroom/appraise/teaching/create", false, service -> HttpRunner.runHttp(service.submitStuForTeach(token, stuForTeachDto,"classroom/appraise/teaching/create")));
    }
}
