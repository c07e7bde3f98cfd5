/*
 * Loads the teacher list, the list of majors, and one teacher's course detail for TeacherListView.
 * Each loader sends a request under a route string. MessageEvent matches the reply Action's
 * identifier against those strings on the main thread, parses the JSON body with Gson into the
 * matching DTO, and passes it to the view when the result is 1. Result -2 goes to the no-login
 * listener; other results and non-200 statuses go to onError. Both forms of the list request share
 * the identifier "teach/list", so filtered and unfiltered replies are handled by the same branch.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.MajorDto;
import com.selrolin.studyeasily.model.TeachDetailDto;
import com.selrolin.studyeasily.model.TeachListDto;
import com.selrolin.studyeasily.ui.impl.TeacherListView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherListAction extends BaseAction<TeacherListView> {

    public TeacherListAction(RxAppCompatActivity context, TeacherListView view) {
        super(context);
        attachView(view);
    }

    /**
     * 加载专栏，老师列表信息；careMajor 为 -1 时不按专业筛选
     */
    public void loadTeachList(long careMajor, int page) {
        // Example: careMajor 5 calls getTeachList(5, page, pageSize), while careMajor -1 calls the
        // generic paged endpoint with the "teach/list" path and no major. Any other value,
        // including 0 or other negatives, is sent as a filter.
        if (careMajor!=-1) {
            sendRequest("teach/list", false,
                    service -> HttpRunner.runHttp(service.getTeachList(careMajor, page, Constanst.pageSize)));

        } else {
            sendRequest("teach/list", false,
                    service -> HttpRunner.runHttp(service.getUrlPaged("teach/list", page, Constanst.pageSize)));

        }
    }

    /**
     * 获取专业
     */
    public void getProfessional() {
        // No token or page is sent; the whole reply is parsed as MajorDto and shown through
        // showMajors.
        sendRequest("screening/professional", false,
                service -> HttpRunner.runHttp(service.getProfessional()));

    }

    /**
     * 加载具体老师的课程详情
     */
    public void loadTeachDetail(int id, int page) {
        // Pages through a teacher's courses using the same Constanst.pageSize as the list. The
        // reply becomes TeachDetailDto for showTeachDetail.
        sendRequest("teach/detail", false,
                service -> HttpRunner.runHttp(service.getTeachDetail(id, page, Constanst.pageSize)));

    }

    @Override
    public void registerEventBus() {
        // Sticky registration also delivers the latest Action posted before this call.
        register(this);
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("lsh", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " +
                action.getErrorType());
        L.e("lsh", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " +
                action.getUserData().toString());
        String msg = action.getMsg(action);
        // The status is reduced to a single flag, true only for exactly 200. The subscriber runs
        // synchronously, so view calls stay on the main thread.
        Observable.just(action.getErrorType())
                .map(status -> status == 200)
                .subscribe(b -> {
                    L.e("xx", "输出返回结果 " + b);
                    String url = action.getIdentifying();
                    switch (url) {
                        // Both branches of loadTeachList land here, whether filtered or not.
                        case "teach/list":
                            if (b) {
                                TeachListDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TeachListDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showTeachers(dto);
                                } else {
                                    handleResult(dto.getResult(), action, dto.getMsg());
                                }

                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        case "screening/professional":
                            if (b) {
                                // The majors reply is parsed only after a 200 status; a body
                                // result other than 1 is passed to handleResult.
                                MajorDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<MajorDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showMajors(dto);
                                } else {
                                    handleResult(dto.getResult(), action, dto.getMsg());
                                }

                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        case "teach/detail":
                            if (b) {
                                TeachDetailDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TeachDetailDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "mainDto " + dto.toString());
                                if (dto.getResult() == 1) {
                                    view.showTeachDetail(dto);
                                } else {
                                    handleResult(dto.getResult(), action, dto.getMsg());
                                }

                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                    }
                });
    }

    /**
     * 结果为 -2 时表示未登录，否则显示错误信息
     */
    public final void handleResult(int result, Action action, String msg) {
        // Called only from 200 branches, so onError receives 200 as its error type together with
        // the body's message. A -2 result with no listener set produces no callback.
        if (result == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
