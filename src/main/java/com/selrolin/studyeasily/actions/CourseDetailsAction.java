/*
 * Loads one course's details and submits a purchase for it. Each request is sent under a tag, and
 * the sticky main-thread MessageEvent subscriber handles the reply by switching on that tag.
 * Detail replies follow the usual pattern: result 1 shows the course, -2 goes to the no-login
 * listener, and other results and non-200 statuses go to onError. Purchase replies differ: success
 * calls showCourseEmpty, and failures are shown through showCourseMessage instead of onError.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.BuyPost;
import com.selrolin.studyeasily.model.CourseDetailDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.CourseDetailsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.model.BaseDto;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsAction extends BaseAction<CourseDetailsView> {
    public CourseDetailsAction(RxAppCompatActivity activity, CourseDetailsView view) {
        super(activity);
        attachView(view);
    }
    public void buyCourse(String token,BuyPost buyPost){
        // The tag and the path are both "course/buy", so the reply is handled by the purchase
        // case.
        sendRequest("course/buy", false, (HttpPostService httpPostService) -> HttpRunner.runHttp(httpPostService.submitBuy(token,buyPost,"course/buy")));
    }

    public void getCourseDetail(String token, int teacherCourseClassId) {
        // Tagged "course/detail"; the reply is parsed as CourseDetailDto and shown when its result
        // is 1.
        sendRequest("course/detail", false, (HttpPostService httpPostService) -> HttpRunner.runHttp(httpPostService.getCourseDetail(token, teacherCourseClassId)));
    }
    /**
     * 注册观察者
     */
    public void registerEventBus() {
        // The subscriber is sticky, so registering immediately delivers the last posted sticky
        // Action; tags other than the two cases are ignored.
        register(this);
    }

    /**
     * 停止观察者
     */
    public void unregisterEventBus() {
        unregister(this);
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // A status of 200 maps to true; a status such as 404 maps to false and takes the branch
        // that only shows a message.
        Observable.just(action.getErrorType()).map(value -> value == 200).subscribe(aBoolean -> {
            L.e("login", "输出返回结果 " + aBoolean);
            switch (action.getIdentifying()) {
                case "course/detail":
                    if (aBoolean) {
                        CourseDetailDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CourseDetailDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            this.view.showCourseDetail(mainDto);
                        } else {
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        this.view.onError(msg, action.getErrorType());
                    }
                    break;
                case "course/buy":
                    if (aBoolean) {
                        BaseDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<BaseDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            this.view.showCourseEmpty();
                        } else if(mainDto.getResult()==-2){
                            if (this.noLoginListener != null) {
                                this.noLoginListener.onNoLogin();
                            }
                        }else {
                            this.view.showCourseMessage(mainDto.getMsg());
                        }
                    } else {
                        this.view.showCourseMessage(msg);
                    }
                    break;
            }

        });

    }

    /**
     * Called only from the detail case after a 200 reply, so the errorType forwarded to onError is
     * 200; -2 calls the no-login listener only when one is set.
     */
    public final void handleResult(int status, Action action, String msg) {
        if (status == -2) {
            if (this.noLoginListener != null) {
                this.noLoginListener.onNoLogin();
            }
        } else {
            this.view.onError(msg, action.getErrorType());
        }
    }


}
