/*
 * Serves the teacher-side classroom sign-in screen for a course. loadSignList asks for the
 * course's sign-in list and initiateSign starts a sign-in for a chapter, each through sendRequest
 * with a key string. MessageEvent receives Action events, turns the error type into a success flag
 * that is true only for 200, and switches on the action's key to parse the user data with Gson
 * into SignMainDto or SignDto. A parsed result of 1 goes to the view, any other result goes to
 * handleResultCode, and a non-200 error type goes straight to view.onError.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.model.SignMainDto;
import com.selrolin.studyeasily.ui.impl.SignMainListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignMainAction extends BaseAction<SignMainListView> {
    /**
     * The view is attached here, before any event can arrive, because every branch of MessageEvent
     * and handleResultCode calls view.
     */
    public SignMainAction(RxAppCompatActivity context, SignMainListView view) {
        super(context);
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky, so when this object registers, the last sticky Action already posted is delivered at
     * once; MAIN delivers it on the Android main thread, where the view calls are made.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        String msg = action.getMsg(action);

        // The one-item Observable runs map and subscribe synchronously, exactly once: error type
        // 200 gives true, and any other value, such as 500, gives false.
        Observable.just(action.getErrorType()).map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer) throws Exception {
                return integer.intValue() == 200;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {

                L.e("login", "输出返回结果 " + String.valueOf(isSuccess));

                // A key with no case here is ignored; a case parses the body only after a 200.
                switch (action.getIdentifying()) {
                    case "classroom/sign/list":
                        if (isSuccess) {
                            //处理我们的数据
                            SignMainDto courseListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<SignMainDto>() {
                            }.getType());

                            L.e("WebUrlUtil", "courseListDto " + courseListDto.toString());

                            if (courseListDto.getResult() == 1) {
                                //处理我们的数据
                                view.showSignMain(courseListDto);
                            } else {
                                handleResultCode(courseListDto.getResult(), action, courseListDto.getMsg());
                            }
                        } else {
                            view.onError(msg, action.getErrorType());
                        }
                        break;

                    case "classroom/sign/initiate":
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
     * 加载教室签到列表--按课程
     *
     * @param token
     */
    public void loadSignList(String token, int courseId) {
        // The key matches the case label in MessageEvent that handles this reply.
        sendRequest("classroom/sign/list", false, service -> HttpRunner.runHttp(service.getSignList(token, courseId)));
    }


    /**
     * 错误信息处理，-2 表示未登录
     */
    public final void handleResultCode(int statusResultCode, Action action, String msg) {
        // For -2, noLoginListener is called only if one is set, so with no listener nothing is
        // shown. Every other code reaches view.onError with the body's msg and the action's error
        // type, which on this path is always 200.
        if (statusResultCode == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }


    /**
     * 发起签到
     *
     * @param token
     */
    public void initiateSign(String token, long courseChapterId, int type) {
        // courseChapterId and type are sent as a key and value map through the generic submitMap,
        // with the same key string passed as its last argument.
        sendRequest("classroom/sign/initiate", false
                , service -> HttpRunner.runHttp(service.submitMap(token,
                        CollectionsUtils.generateMap("courseChapterId", courseChapterId, "type", type), "classroom/sign/initiate")));
    }

}
