/*
 * Drives the teaching-evaluation screen of a classroom. Four request methods each send a call
 * through sendRequest under a path-like key. MessageEvent later receives an Action tagged with
 * that same key, decodes its JSON body with Gson and passes the outcome to the attached
 * EvaluatingTeachingView. A transport code of 200 means the body is read; inside it, result 1
 * means success, -2 goes to the no-login listener through handleFailure, and anything else goes to
 * view.onError. MessageEvent only gets results while the action is registered via
 * registerEventBus.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.EvaluatingTeachingView;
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

public class EvaluatingTeachingAction extends BaseAction<EvaluatingTeachingView> {

    /**
     * Attaches the view right away; the handlers below call view without a null check, so it must
     * be in place before any result arrives.
     */
    public EvaluatingTeachingAction(RxAppCompatActivity context, EvaluatingTeachingView view) {
        super(context);
        attachView(view);
    }

    /**
     * 教学点评默认配置
     *
     * @param token
     * @param classRoom
     */
    public void loadDefaultAppraise(final String token, final int classRoom) {
        // The key names both the request and the case in MessageEvent that handles its reply, so
        // the two strings must stay identical.
        sendRequest("classroom/default/appraise", false, (HttpPostService httpService) -> {

            // The last argument is fixed at 1 for every call from this method.
            return HttpRunner.runHttp(httpService.getDefaultAppraise(token, classRoom, 1));
        });
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky subscription: on registering, the latest Action already posted is delivered at once.
     * Delivery happens on the main thread, so the view calls below can touch the UI directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新....."
                + action.getIdentifying()
                + " action.getErrorType() : " + action.getErrorType());

        // The message is read once here so every failure branch can hand it to the view.
        String msg = action.getMsg(action);
        // Observable.just emits the code once and synchronously, so the switch runs at once on the
        // main thread. A code of 200 becomes true; any other code, such as 500, becomes false.
        Observable.just(action.getErrorType())
                .map((Integer integer) -> integer == 200)
                .subscribe((Boolean value) -> {
                    boolean returnResult = value;
                    L.e("xx", "输出返回结果 " + returnResult);
                    String identifying = action.getIdentifying();
                    // There is no default branch, so an Action whose identifier matches none of
                    // these keys is ignored without any callback.
                    switch (identifying) {
                        //默认配置信息
                        case "classroom/default/appraise":
                            if (returnResult) {
                                // The body is parsed only when the code is 200, and its toString()
                                // must be the JSON text of a DefaultAppraiseDto.
                                DefaultAppraiseDto defaultAppraiseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<DefaultAppraiseDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "defaultAppraiseDto " + defaultAppraiseDto.toString());
                                // Result 1 is success; the data's status flag then decides whether
                                // evaluation is enabled in the view.
                                if (defaultAppraiseDto.getResult() == 1) {
                                    view.setEvaluationEnabled(defaultAppraiseDto.getData().isStatus());
                                } else {
                                    handleFailure(defaultAppraiseDto.getResult(), action, defaultAppraiseDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        //开启评价
                        case "classroom/appraise/teaching/open":
                            // Opening evaluation replies with a plain ReturnDto, and only its
                            // result code and message are used.
                            if (returnResult) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                                }.getType());
                                if (returnDto.getResult() == 1) {
                                    // A successful open switches the view to its empty evaluation
                                    // state.
                                    view.showEvaluationEmpty();
                                } else {
                                    handleFailure(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        //教学评价列表
                        case "classroom/appraise/teaching/list":
                            if (returnResult) {
                                ReviewRecordsDto reviewRecordsDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReviewRecordsDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "reviewRecordsDto " + reviewRecordsDto.toString());
                                if (reviewRecordsDto.getResult() == 1) {
                                    // The whole parsed DTO is handed to the view.
                                    view.showReviewRecords(reviewRecordsDto);
                                } else {
                                    handleFailure(reviewRecordsDto.getResult(), action, reviewRecordsDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        //查询教学评价开启状态
                        case "classroom/queryAppraiseStatus":
                            if (returnResult) {
                                // The status query replies with a WetherDto, which is passed whole
                                // to showWeather.
                                WetherDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<WetherDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "reviewRecordsDto " + returnDto.toString());
                                if (returnDto.getResult() == 1) {
                                    view.showWeather(returnDto);
                                } else {
                                    handleFailure(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                    }
                });
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * Maps a result code other than 1 to a UI reaction. For example, type -2 calls
     * noLoginListener.onNoLogin() if a listener is set and does nothing otherwise; type 0 or any
     * other value shows msg with the action's transport code.
     */
    public final void handleFailure(int type, Action action, String msg) {
        if (type == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }

    /**
     * 教学点评列表信息查询
     *
     * @param token
     * @param classRoom
     * @param pageNum
     */
    public void loadAppraiseStatus(final String token, final int classRoom) {
        // Asks whether teaching evaluation is currently open; the reply is handled in the
        // queryAppraiseStatus case.
        sendRequest("classroom/queryAppraiseStatus", false, (HttpPostService httpService) -> {
            return HttpRunner.runHttp(httpService.queryAppraiseStatus(token, classRoom));
        });
    }

    /**
     * Requests one page of teaching evaluations. The page size is always Constanst.pageSize, so
     * only pageNum varies between calls.
     */
    public void loadTeachingList(final String token, final int classRoom, final int pageNum) {
        sendRequest("classroom/appraise/teaching/list", false, (HttpPostService httpService) -> {

            return HttpRunner.runHttp(httpService.getTeachingAppraiseList(token, classRoom, pageNum,  Constanst.pageSize));
        });
    }

    public void open(final String token, final int classRoom) {
        sendRequest("classroom/appraise/teaching/open", false, (HttpPostService httpService) -> {

            // The classroom id goes into generateMap as the pair "id", classRoom, and the request
            // key is passed again as the last argument.
            return HttpRunner.runHttp(httpService.submitMap(token, CollectionsUtils.generateMap("id", classRoom), "classroom/appraise/teaching/open"));
        });
    }

}
