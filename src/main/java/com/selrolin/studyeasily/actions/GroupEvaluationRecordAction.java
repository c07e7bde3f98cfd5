/*
 * Requests the group appraisal list for a course chapter and a default appraisal, then turns the
 * responses that arrive on the event bus into calls on the attached GroupEvaluationRecordView.
 * Each request goes through the inherited sendRequest under an identifier string. MessageEvent
 * receives every posted Action and maps that identifier to a case. It then parses the JSON body
 * with Gson and hands the result to a show method, to onError, or to the no-login listener.
 * Responses reach MessageEvent only after registerEventBus has run and until unregisterEventBus is
 * called.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.GroupStuDetailDto;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.selrolin.studyeasily.ui.impl.GroupEvaluationRecordView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupEvaluationRecordAction extends BaseAction<GroupEvaluationRecordView> {
    /**
     * The activity goes to BaseAction and the view is attached, so the view field that every
     * branch of MessageEvent calls into is set.
     */
    public GroupEvaluationRecordAction(RxAppCompatActivity rxAppCompatActivity, GroupEvaluationRecordView groupEvaluationRecordView) {
        super(rxAppCompatActivity);
        attachView(groupEvaluationRecordView);
    }

    /**
     * The identifier given to sendRequest is the same string MessageEvent matches for case 1, so
     * renaming one without the other leaves the reply unhandled. Page size always comes from
     * Constanst.pageSize, and only pageNo changes between pages.
     */
    public void loadGroupList(String token,int courseChapterId,int pageNo){
        sendRequest("classroom/appraise/group/list",false,service -> HttpRunner.runHttp(service.
                getGroupAppraiseList(token,courseChapterId,pageNo, Constanst.pageSize)));
    }

    /**
     * The trailing argument to getDefaultAppraise is always 1 here. The reply is matched back
     * under "classroom/default/appraise" as case 0.
     */
    public void loadDefaultAppraise(String token,int appraiseId){
        sendRequest("classroom/default/appraise",false,service -> HttpRunner.runHttp(service.
                getDefaultAppraise(token,appraiseId,1)));
    }

    public void registerEventBus(){
        register(this);
    }

    /**
     * Sticky subscription lets a reply posted before registration still be delivered when
     * registerEventBus runs. MAIN delivery keeps the view calls on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action){
        L.e("xx","action   接收到数据更新....." + action.getIdentifying() +" action.getErrorType() : "+action.getErrorType());
        // The message is read once before branching, so every transport-failure branch shows the
        // same text.
        final String msg = action.getMsg(action);
        // Only error type 200 maps to true. For example, 500 maps to false and ends in onError
        // with msg. With no scheduler, the map and the subscriber run synchronously on the
        // delivering thread.
        Observable.just(action.getErrorType())
                .map(integer -> integer == 200)
                .subscribe(aBoolean -> {
                    L.e("xx", "输出返回结果 " + aBoolean);
                    String string = action.getIdentifying();
                    int c = -1;
                    // The hash picks a candidate case and equals confirms it. An identifier that
                    // matches none, or one whose hash matches but whose text differs, leaves c at
                    // -1 and the action is ignored.
                    switch (string.hashCode()) {
                        case -1917025207:
                            // No request method in this class sends this identifier, yet any
                            // Action posted under it is handled as case 2 and parsed into
                            // GroupStuDetailDto.
                            if (string.equals("classroom/appraise/group/detail")) {
                                c = 2;
                            }
                            break;
                        case 1151318678:
                            if (string.equals("classroom/appraise/group/list")) {
                                c = 1;
                            }
                            break;
                        case -410647883:
                            if (string.equals("classroom/default/appraise")) {
                                c = 0;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (c) {
                        case 0:
                            if (aBoolean) {
                                // The user data is turned back into JSON text with toString and
                                // parsed. A result of 1 is success; any other result is passed to
                                // handleFailure with the server's msg.
                                DefaultAppraiseDto defaultAppraiseDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<DefaultAppraiseDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "defaultAppraiseDto " + defaultAppraiseDto.toString());
                                if (defaultAppraiseDto.getResult() == 1) {
                                    view.showDefaultAppraise(defaultAppraiseDto);
                                } else {
                                    handleFailure(defaultAppraiseDto.getResult(), action, defaultAppraiseDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case 1:
                            if (aBoolean) {
                                ReviewRecordsDto groupEvetDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReviewRecordsDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "reviewRecordsDto " + groupEvetDto.toString());
                                if (groupEvetDto.getResult() == 1) {
                                    view.showGroupReviewRecords(groupEvetDto);
                                } else {
                                    handleFailure(groupEvetDto.getResult(), action, groupEvetDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case 2:
                            if (aBoolean) {
                                GroupStuDetailDto commentsForStuDetailDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<GroupStuDetailDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "reviewRecordsDto " + commentsForStuDetailDto.toString());
                                if (commentsForStuDetailDto.getResult() == 1) {
                                    view.showGroupStuDetail(commentsForStuDetailDto);
                                } else {
                                    handleFailure(commentsForStuDetailDto.getResult(), action, commentsForStuDetailDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        default:
                            break;
                    }
                });
    }

    public void unregisterEventBus(){
        unregister(this);
    }

    /**
     * A result of -2 calls the no-login listener instead of the view, and does nothing if no
     * listener is set. Any other result, for example 0, shows msg through onError. From
     * MessageEvent the error type passed along is always 200.
     */
    public final void handleFailure(int i, Action action, String msg) {
        if (i == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
