/*
 * Serves the student-side sign-in screen. loadMySignRecord asks for a page of the student's
 * sign-in records and createSign submits a sign-in with a chapter id, type and sign code; both go
 * through sendRequest with a key string. MessageEvent handles the replies. It maps error type 200
 * to success and switches on the key: a myRecord reply is parsed into SignStuDto for showStuSign,
 * and a create reply is parsed into SignDto for showSigns. A result other than 1 goes to
 * handleResultCode, and a non-200 error type goes straight to view.onError.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.model.SignStuDto;
import com.selrolin.studyeasily.model.commit.StuSignDto;
import com.selrolin.studyeasily.ui.impl.SignStuMainListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignStudentMainAction extends BaseAction<SignStuMainListView> {


    public SignStudentMainAction(RxAppCompatActivity context, SignStuMainListView view) {
        super(context);
        // Attaching the view in the constructor ensures it is set before the event handler or
        // handleResultCode use it.
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky delivery hands over the last posted sticky Action as soon as this object registers,
     * and MAIN runs the handler on the Android main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        // msg is taken before the switch and is used only where the error type is not 200. In
        // those branches the body is never parsed.
        String msg = action.getMsg(action);

        // The map runs once, synchronously: error type 200 becomes true, and any other value, such
        // as 401, becomes false.
        Observable.just(action.getErrorType()).map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer) throws Exception {
                return integer.intValue() == 200;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {

                L.e("login", "输出返回结果 " + String.valueOf(isSuccess));

                // An Action whose key matches neither case falls through with no effect.
                switch (action.getIdentifying()) {
                    case "classroom/sign/myRecord":
                        if (isSuccess) {
                            //处理我们的数据
                            SignStuDto courseListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<SignStuDto>() {
                            }.getType());

                            L.e("WebUrlUtil", "courseListDto " + courseListDto.toString());

                            if (courseListDto.getResult() == 1) {
                                //处理我们的数据
                                view.showStuSign(courseListDto);
                            } else {
                                handleResultCode(courseListDto.getResult(), action, courseListDto.getMsg());
                            }
                        } else {
                            view.onError(msg, action.getErrorType());
                        }
                        break;


                    case "classroom/sign/create":
                        if (isSuccess) {
                            //处理我们的数据
                            SignDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<SignDto>() {
                            }.getType());

                            L.e("WebUrlUtil", "returnDto " + returnDto.toString());

                            if (returnDto.getResult() == 1) {
                                //处理我们的数据
                                view.showSigns(returnDto);
                            } else {
                                handleResultCode(returnDto.getResult(), action, returnDto.getMsg());
                            }
                        } else {
                            view.onError(msg, action.getErrorType());
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }


    /**
     * 我的签到记录
     *
     * @param token
     */
    public void loadMySignRecord(String token, int page) {
        // The int page is widened to long for getMySignRecord; the key matches the myRecord case
        // above.
        sendRequest("classroom/sign/myRecord", false, service -> HttpRunner.runHttp(service.getMySignRecord(token, (long) page)));
    }


    /**
     * 学生签到
     *
     * @param token
     */
    public void createSign(String token, long courseChapterId, int type, String signCode) {
        // The request body is built before sendRequest and captured by the lambda, so the values
        // are fixed at the moment of the call.
        StuSignDto dto = new StuSignDto();
        dto.setCourseChapterId(courseChapterId);
        dto.setType(type);
        dto.setSignCode(signCode);
        sendRequest("classroom/sign/create", false
                , service -> HttpRunner.runHttp(service.submitStuSign(token, dto, "classroom/sign/create")));
    }

    /**
     * 错误信息处理，-2 表示未登录
     */
    public final void handleResultCode(int statusResultCode, Action action, String msg) {
        // For -2 the not-logged-in listener fires only when set; otherwise nothing is shown. Any
        // other code, such as 0, shows the body's msg together with error type 200.
        if (statusResultCode == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
