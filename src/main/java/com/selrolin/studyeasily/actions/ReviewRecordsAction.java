/*
 * Drives a review-records screen with four requests. It fetches the default appraisal, the
 * appraisal status of a course chapter and a paged teacher appraisal list, and it opens a class's
 * teacher appraisal. Each load method, and open, sends a request under a path key. MessageEvent
 * matches the Action's identifier against the same four keys to choose the DTO to parse and the
 * ReviewRecordsView method to call. Every branch parses only when the error type is 200 and
 * displays only when the body's result is 1. Otherwise it hands the result to handleResult, which
 * separates the not-logged-in case from other errors.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.selrolin.studyeasily.ui.impl.ReviewRecordsView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点评记录
 */
public class ReviewRecordsAction extends BaseAction<ReviewRecordsView> {

    public ReviewRecordsAction(RxAppCompatActivity activity, ReviewRecordsView view) {
        super(activity);
        attachView(view);
    }

    /**
     * 默认的点评
     */
    public void loadDefaultAppraise(String token, int id) {
        sendRequest("classroom/default/appraise", false, (service) -> {
            // The third argument to getDefaultAppraise is fixed at 2 here; only token and id vary.
            return HttpRunner.runHttp(service.getDefaultAppraise(token, id, 2));
        });
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky delivery hands over the most recent Action posted before registration as soon as this
     * object registers. MAIN runs the handler on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void MessageEvent(Action action) {
        L.e("xx", "action   " + "接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        String errMsg = action.getMsg(action);

        // Maps the error type to a flag that is true only for 200. subscribe runs synchronously on
        // this thread because no scheduler is set.
        Observable observable = Observable.just(action.getErrorType()).map(errCode -> errCode == 200);
        observable.subscribe(b -> {
            boolean backValue = (boolean) b;

            L.e("xx", "输出返回结果 " + backValue);
            switch (action.getIdentifying()) {
                case "classroom/default/appraise":
                    if (backValue) {
                        DefaultAppraiseDto defaultAppraiseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<DefaultAppraiseDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "defaultAppraiseDto " + defaultAppraiseDto.toString());
                        if (defaultAppraiseDto.getResult() == 1) {
                            view.showDefaultAppraise(defaultAppraiseDto);
                        } else {
                            // The error type is already 200 here, so handleResult's onError gets
                            // 200 with the body's msg rather than errMsg.
                            handleResult(defaultAppraiseDto.getResult(), action, defaultAppraiseDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                case "classroom/queryAppraiseStatus":
                    if (backValue) {
                        // Status replies are parsed as WetherDto and passed to showWeather.
                        WetherDto reviewRecordsDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<WetherDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "reviewRecordsDto " + reviewRecordsDto.toString());
                        if (reviewRecordsDto.getResult() == 1) {
                            view.showWeather(reviewRecordsDto);
                        } else {
                            handleResult(reviewRecordsDto.getResult(), action, reviewRecordsDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                case "classroom/appraise/teacher/list":
                    if (backValue) {
                        ReviewRecordsDto reviewRecordsDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReviewRecordsDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "reviewRecordsDto " + reviewRecordsDto.toString());
                        if (reviewRecordsDto.getResult() == 1) {
                            view.showReviewRecords(reviewRecordsDto);
                        } else {
                            handleResult(reviewRecordsDto.getResult(), action, reviewRecordsDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                case "classroom/appraise/teacher/open":
                    if (backValue) {
                        // The open reply is read only for its result and msg. On success the view
                        // gets showReviewEmpty, not any returned data.
                        ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        if (returnDto.getResult() == 1) {
                            view.showReviewEmpty();
                        } else {
                            handleResult(returnDto.getResult(), action, returnDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                // Identifiers not listed above are ignored.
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
     * Result -2 triggers noLoginListener if one is set, and nothing is shown. Any other non-1
     * result, e.g. 0, becomes an onError with the server's msg.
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

    /**
     * 点评状态
     */
    public void loadAppraiseStatus(String token, int courseChapterId) {
        sendRequest("classroom/queryAppraiseStatus", false, (service) -> {
            return HttpRunner.runHttp(service.queryAppraiseStatus(token, courseChapterId));
        });
    }

    /**
     * 开放点评老师
     */
    public void open(String token, int classId) {
        sendRequest("classroom/appraise/teacher/open", false, (service) -> {
            // Unlike the other requests, this one goes through the generic submitMap. It sends a
            // single-entry map built from id=classId, and the same path string serves as its key.
            return HttpRunner.runHttp(service.submitMap(token, CollectionsUtils.generateMap("id", classId), "classroom/appraise/teacher/open"));
        });
    }

    /**
     * 点评记录
     */
    public void loadTeacherList(String token, int classId, int page) {
        sendRequest("classroom/appraise/teacher/list", false, (service) -> {
            // page is passed through, and the page size comes from Constanst.pageSize.
            return HttpRunner.runHttp(service.getTeacherAppraiseList(token, classId, page, Constanst.pageSize));
        });
    }
}
