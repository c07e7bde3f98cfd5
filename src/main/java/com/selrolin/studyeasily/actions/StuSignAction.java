/*
 * Serves a single-chapter sign-in screen. createSign submits a sign-in with chapter id, type and
 * sign code, and loadMyRecord asks for the student's sign-in record for a chapter; both call
 * sendRequest with a key string. MessageEvent maps error type 200 to success and switches on the
 * key. A create reply is parsed into ReturnDto, where only its result is used, and a myRecord
 * reply is parsed into SignMessageDto. A result of 1 updates the view, any other result goes to
 * handleResultCode, and a non-200 error type goes to view.onError.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.SignMessageDto;
import com.selrolin.studyeasily.model.commit.StuSignDto;
import com.selrolin.studyeasily.ui.impl.StuSignView;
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

public class StuSignAction extends BaseAction<StuSignView> {
    public StuSignAction(RxAppCompatActivity context, StuSignView view) {
        super(context);
        // The view must be attached before registration, since the sticky event can be delivered
        // immediately and the handler calls view.
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky replays the last sticky Action on registration, and MAIN runs the handler on the
     * Android main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        String msg = action.getMsg(action);

        // This runs once and synchronously: error type 200 yields true, and any other value, for
        // example 404, yields false.
        Observable.just(action.getErrorType()).map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer) throws Exception {
                return integer.intValue() == 200;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {

                L.e("login", "输出返回结果 " + String.valueOf(isSuccess));

                switch (action.getIdentifying()) {

                    //签到
                    case "classroom/sign/create":
                        if (isSuccess) {
                            //处理我们的数据
                            ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                            }.getType());

                            L.e("WebUrlUtil", "returnDto " + returnDto.toString());

                            // On result 1, showSignSuccess is called with no data; the parsed
                            // ReturnDto serves only for the result code and message.
                            if (returnDto.getResult() == 1) {
                                //处理我们的数据
                                view.showSignSuccess();
                            } else {
                                handleResultCode(returnDto.getResult(), action, returnDto.getMsg());
                            }
                        } else {
                            view.onError(msg, action.getErrorType());
                        }
                        break;


                    case "classroom/sign/myRecord":
                        if (isSuccess) {
                            //处理我们的数据
                            SignMessageDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<SignMessageDto>() {
                            }.getType());

                            L.e("WebUrlUtil", "returnDto " + returnDto.toString());

                            // Here the body is parsed as SignMessageDto, and a result of 1 passes
                            // the whole object to showSignMessage.
                            if (returnDto.getResult() == 1) {
                                //处理我们的数据
                                view.showSignMessage(returnDto);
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
     * 教室签到
     *
     * @param token
     */
    public void createSign(String token, long courseChapterId, int type, String signCode) {
        // The body is filled before sendRequest, so the lambda sends the values given to this
        // call.
        StuSignDto dto = new StuSignDto();
        dto.setCourseChapterId(courseChapterId);
        dto.setType(type);
        dto.setSignCode(signCode);
        sendRequest("classroom/sign/create", false
                , service -> HttpRunner.runHttp(service.submitStuSign(token, dto, "classroom/sign/create")));
    }


    /**
     * 签到记录
     *
     * @param token
     */
    public void loadMyRecord(String token, long courseChapterId) {
        // The courseChapterId is passed as the second argument of getMySignRecord; the key matches
        // the myRecord case above.
        sendRequest("classroom/sign/myRecord", false
                , service -> HttpRunner.runHttp(service.getMySignRecord(token, courseChapterId)));
    }


    /**
     * 错误信息处理，-2 表示未登录
     *
     * @param msg
     */
    public final void handleResultCode(int statusResultCode, Action action, String msg) {
        // A -2 result calls noLoginListener only when one is set; any other result shows the
        // body's msg with error type 200.
        if (statusResultCode == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }


}
