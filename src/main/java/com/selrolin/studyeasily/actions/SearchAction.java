/*
 * Backs a search screen: it fetches the major filter list and a paged, filtered course list, and
 * routes each reply to a SearchView. Both requests are keyed by path strings that MessageEvent
 * uses as its switch cases. A 200 error type leads to Gson parsing and a body result of 1 leads to
 * display. Anything else goes to onError, or to the no-login listener for result -2.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.CourseDto;
import com.selrolin.studyeasily.model.MajorDto;
import com.selrolin.studyeasily.ui.impl.SearchView;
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
 * 查询列表
 */
public class SearchAction extends BaseAction<SearchView> {

    public SearchAction(RxAppCompatActivity activity, SearchView view) {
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

        // Only error type 200 yields true. The subscription runs inline, so the switch executes
        // before MessageEvent returns.
        Observable observable = Observable.just(action.getErrorType()).map(errCode -> errCode == 200);
        observable.subscribe(b -> {
            boolean backValue = (boolean) b;
            L.e("xx", "输出返回结果 " + backValue);
            switch (action.getIdentifying()) {
                case "screening/professional":
                    if (backValue) {
                        MajorDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<MajorDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                        if (mainDto.getResult() == 1) {
                            view.showSearchMajors(mainDto);
                        } else {
                            // Reaching this branch means the error type was 200, so onError in
                            // handleResult gets 200 plus the server's msg.
                            handleResult(mainDto.getResult(), action, mainDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                case "course/list":
                    if (backValue) {
                        CourseDto courseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CourseDto>() {
                        }.getType());
                        if (courseDto.getResult() == 1) {
                            view.showSearchCourses(courseDto);
                        } else {
                            handleResult(courseDto.getResult(), action, courseDto.getMsg());
                        }
                    } else {
                        view.onError(errMsg, action.getErrorType());
                    }
                    break;
                // Other identifiers fall through and are ignored.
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
     * 专业筛选列表
     */
    public void getProfessional() {
        sendRequest("screening/professional", false, (service) -> {
            // The major list request sends no token.
            return HttpRunner.runHttp(service.getProfessional());
        });
    }

    /**
     * 搜索课程列表
     */
    public void loadCourseList(String token, int page, int majorId, int orderType) {
        sendRequest("course/list", false, (service) -> {
            // majorId and orderType are passed to the search as given, along with page and
            // Constanst.pageSize.
            return HttpRunner.runHttp(service.searchCourses(token, page, majorId, orderType, Constanst.pageSize));
        });
    }

    /**
     * -2 notifies noLoginListener when it is set and shows nothing. Any other code, e.g. 0,
     * becomes onError with msg.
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
