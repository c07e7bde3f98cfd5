/*
 * Loads the group-evaluation detail for one classroom and shows it. loadGroupDetail sends the
 * request under the key classroom/appraise/group/detail. MessageEvent picks up the Action carrying
 * that key, parses its JSON into a GroupCommentsDetailDto and hands it to showGroupCommentsDetail
 * when the result is 1. Transport failures go to view.onError, while handleFailure routes a result
 * of -2 to the no-login listener and other result codes to view.onError.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.GroupCommentsDetailDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.GroupCommentsDetailView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCommentsDetailAction extends BaseAction<GroupCommentsDetailView> {

    public GroupCommentsDetailAction(RxAppCompatActivity context, GroupCommentsDetailView view) {
        super(context);
        attachView(view);
    }

    /**
     * 小组点评详情
     *
     * @param token
     * @param classRoom
     */
    public void loadGroupDetail(final String token, final int classRoom) {
        sendRequest("classroom/appraise/group/detail", false, (HttpPostService httpService) -> {

            // The int classroom id is widened to long for the service call; widening loses
            // nothing, so every int value arrives unchanged.
            return HttpRunner.runHttp(httpService.getGroupAppraiseDetail(token, (long) classRoom));
        });
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky main-thread delivery: an Action posted before registration is still received, and the
     * view is touched on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("login", "action   接收到数据更新....."
                + action.getIdentifying()
                + " action.getErrorType() : " + action.getErrorType());

        String msg = action.getMsg(action);
        // Only transport code 200 means the data can be read; for example, 404 maps to false and
        // skips parsing.
        Observable.just(action.getErrorType())
                .map((Integer integer) -> integer == 200)
                .subscribe((Boolean value) -> {
                    boolean returnResult = value;
                    L.e("login", "输出返回结果 " + returnResult);
                    String identifying = action.getIdentifying();
                    switch (identifying) {
                        //小组点评详情
                        case "classroom/appraise/group/detail":
                            if (returnResult) {
                                // The Gson parse relies on getUserData().toString() giving the
                                // JSON text of the detail object.
                                GroupCommentsDetailDto groupCommentsDetailDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<GroupCommentsDetailDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "groupCommentsDetailDto " + groupCommentsDetailDto.toString());
                                if (groupCommentsDetailDto.getResult() == 1) {
                                    view.showGroupCommentsDetail(groupCommentsDetailDto);
                                } else {
                                    handleFailure(groupCommentsDetailDto.getResult(), action, groupCommentsDetailDto.getMsg());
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
     * Result -2 calls onNoLogin only when a listener is set, and shows no error otherwise; any
     * other code, such as 0, shows msg.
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

}
