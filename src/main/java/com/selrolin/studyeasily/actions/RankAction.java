/*
 * Fetches two kinds of study statistics for a RankView: the latest class-test rank and study hours
 * within a date range. Each load method sends a request under its own key. MessageEvent switches
 * on the returned Action's identifier to pick the DTO type and the view method. Both branches
 * follow the same steps: a 200 error type leads to Gson parsing, a body result of 1 leads to
 * display, and any other result goes through handleResult.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.RankBeanDto;
import com.selrolin.studyeasily.model.StudentAnalysisHoursDto;
import com.selrolin.studyeasily.ui.impl.RankView;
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
 * 排名.成绩分析
 */
public class RankAction extends BaseAction<RankView> {

    public RankAction(RxAppCompatActivity activity, RankView view) {
        super(activity);
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void MessageEvent(Action action) {
        String errMsg = action.getMsg(action);
        // Error type 200 becomes true and anything else false. No scheduler is set, so subscribe
        // runs synchronously inside MessageEvent.
        Observable observable = Observable.just(action.getErrorType()).map(errCode -> errCode == 200);
        observable.subscribe(b -> {
            boolean backValue = (boolean) b;
            switch (action.getIdentifying()) {
                case "classroom/classestest/last/rank":
                    if (backValue) {
                        RankBeanDto rankDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<RankBeanDto>() {
                        }.getType());
                        L.e("xx", "rankDto " + rankDto.toString());
                        if (rankDto.getResult() == 1) {
                            view.showRank(rankDto);
                        } else {
                            // This branch is reached only when the error type was 200, so onError
                            // inside handleResult receives 200 as its code along with the server's
                            // msg.
                            handleResult(rankDto.getResult(), action, rankDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                case "student/analysis/hours":
                    if (backValue) {
                        // The steps match the rank branch, but the body is read as
                        // StudentAnalysisHoursDto and shown through showStudentHours.
                        StudentAnalysisHoursDto rankDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StudentAnalysisHoursDto>() {
                        }.getType());
                        L.e("xx", "rankDto " + rankDto.toString());
                        if (rankDto.getResult() == 1) {
                            view.showStudentHours(rankDto);
                        } else {
                            handleResult(rankDto.getResult(), action, rankDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                // Actions with any other identifier are ignored here.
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
     * 学习时长
     */
    public void loadAnalysisHours(String token, int sid, String startDate, String endDate) {
        sendRequest("student/analysis/hours", false, (service) -> {
            // The service receives startDate and endDate before sid, an order different from this
            // method's parameters, followed by Constanst.pageSize.
            return HttpRunner.runHttp(service.getStudentHoursAnalysis(token, startDate, endDate, sid, Constanst.pageSize));
        });
    }

    /**
     * 我的排名
     */
    public void loadClassRank(String token, int sid, int type) {
        sendRequest("classroom/classestest/last/rank", false, (service) -> {
            return HttpRunner.runHttp(service.getLastTestRank(token, sid, type, Constanst.pageSize));
        });
    }

    /**
     * A result of -2 calls noLoginListener if it is non-null and shows no error. Every other
     * result, e.g. 0, goes to onError with msg.
     */
    public final void handleResult(int ResultCode, Action action, String msg) {
        if (ResultCode == -2) {//未登录
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
