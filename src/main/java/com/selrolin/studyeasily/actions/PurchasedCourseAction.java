/*
 * Loads the purchased-course list and hands the reply to a PurchasedCourseView.
 * loadPurchasedCourses sends a request keyed "course/buy/list". MessageEvent receives the reply as
 * an Action, checks its error type and parses the JSON body with Gson. It then either shows the
 * list or passes the body's result code to handleResult.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.PurchasedCourseDto;
import com.selrolin.studyeasily.ui.impl.PurchasedCourseView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买课程
 */
public class PurchasedCourseAction extends BaseAction<PurchasedCourseView> {


    public PurchasedCourseAction(RxAppCompatActivity activity, PurchasedCourseView view) {
        super(activity);
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky delivery means the latest Action posted before registration is handed over as soon as
     * this object registers. MAIN runs the handler on the Android UI thread, so it can call the
     * view directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void MessageEvent(Action action) {
        L.e("login", "action   " + "接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        String errMsg = action.getMsg(action);

        // Only an error type of 200 maps to true. The Observable has no scheduler, so the
        // subscriber below runs at once on this same thread.
        Observable observable = Observable.just(action.getErrorType()).map(errCode -> errCode == 200);
        observable.subscribe(b -> {
            boolean backValue = (boolean) b;

            L.e("login", "输出返回结果 " + backValue);

            switch (action.getIdentifying()) {
                case "course/buy/list":
                    if (backValue) {
                        PurchasedCourseDto couseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<PurchasedCourseDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + couseDto.toString());
                        if (couseDto.getResult() == 1) {
                            view.showPurchasedCourses(couseDto);
                        } else {
                            handleResult(couseDto.getResult(), couseDto, couseDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * 获得购买课程列表
     */
    public void loadPurchasedCourses(String token, int page) {
        // page is passed through unchanged, and the page size always comes from
        // Constanst.pageSize.
        sendRequest("course/buy/list", false, (service) -> {
            return HttpRunner.runHttp(service.getBoughtCourses(token, page, Constanst.pageSize));
        });
    }

    /**
     * Code -2 notifies noLoginListener when one is set and does nothing else. Any other code, e.g.
     * 0, still passes couseDto to showPurchasedCourses, so the view gets a body whose result is
     * not 1.
     */
    public final void handleResult(int code, PurchasedCourseDto couseDto, String msg) {
        if (code == -2) {//未登录
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.showPurchasedCourses(couseDto);
        }
    }
}
