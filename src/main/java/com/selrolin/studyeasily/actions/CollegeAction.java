/*
 * Loads a paged school list for a CollegeView and hands the parsed reply back to it.
 * loadSchoolList sends the request under the key school/list. Once registered, MessageEvent
 * matches that key, parses the body into CollegeListDto, and calls showCollegeList on result 1 or
 * onError otherwise.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.CollegeListDto;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.impl.CollegeView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollegeAction extends BaseAction<CollegeView> {

    public CollegeAction(RxAppCompatActivity activity, CollegeView view) {
        super(activity);
        attachView(view);
    }

    public void registerEventBus() {
        register(this);
    }

    /**
     * A status of 200 maps to true; any other status sends the Action's own message to onError
     * without parsing the body.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(final Action action) {
        L.e("xx", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        final String errorMessage = action.getMsg(action);
        Observable.just(action.getErrorType())
                .map(errorType -> errorType == 200)
                .subscribe(errorType -> {
                    L.e("xx", "输出返回结果 " + String.valueOf(errorType));
                    switch (action.getIdentifying()) {

                        case "school/list":

                            if (errorType) {
                                CollegeListDto collegeListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CollegeListDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "collegeListDto " + collegeListDto.toString());

                                if (collegeListDto.getResult() == 1) {
                                    view.showCollegeList(collegeListDto);
                                } else {
                                    L.e("WebUrlUtil", "loginDto.getResult() " + collegeListDto.getResult());
                                    // There is no handleError here, so a result of -2 is shown as
                                    // an ordinary error message rather than reaching a
                                    // not-logged-in listener.
                                    view.onError(collegeListDto.getMsg(), action.getErrorType());
                                }
                            } else
                                view.onError(errorMessage, action.getErrorType());

                            break;
                    }
                });
    }

    public void unregisterEventBus() {
        unregister(this);
    }

    public void loadSchoolList(int currentPage, String authorization) {

        // Overwrites the static fallback URL with the base URL before sending; the change is
        // global and stays in place for any other code that reads apiFallbackUrl.
        WebUrlUtil.apiFallbackUrl = WebUrlUtil.apiBaseUrl;
        String path = "school/list";
        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.getSchoolList(currentPage, Constanst.pageSize, authorization)));
    }
}
