/*
 * Drives the detail screen of one practical operation: it sends detail, comment-list, reply and
 * comment-like requests and routes each response back to the attached view. Each request method
 * passes a path string and a lambda for the matching HttpPostService call to sendRequest.
 * MessageEvent switches on the Action's identifying string, which uses those same path strings.
 * For each response it checks for error type 200, parses the JSON user data into a DTO with Gson,
 * and treats a DTO result of 1 as success. registerEventBus has to run before any Action can reach
 * MessageEvent.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.CommentLikeDto;
import com.selrolin.studyeasily.model.OperationCommentListDto;
import com.selrolin.studyeasily.model.OperationDetailDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.selrolin.studyeasily.ui.impl.PracticalOperationDetailView;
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
 * Describe:实操练习  Action
 */

public class PracticalOperationDetailAction extends BaseAction<PracticalOperationDetailView> {
    /**
     * The view is attached straight away because MessageEvent and handleErrorResult both call
     * methods on it.
     */
    public PracticalOperationDetailAction(RxAppCompatActivity activity, PracticalOperationDetailView view) {
        super(activity);
        this.attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * With a sticky subscription, registering delivers the most recently posted Action at once,
     * even if it was posted earlier. MAIN mode runs the handler on the UI thread, so view calls
     * are allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        // msg comes from the Action itself and is only shown when the HTTP check fails; a DTO
        // failure shows the DTO's own message instead.
        String msg = action.getMsg(action);
        // just emits the single error type synchronously with no scheduler, so the body runs
        // inside this call. map turns it into a flag that is true only for 200; for example, 500
        // gives false and the chosen case shows msg without parsing.
        Observable
                .just(action.getErrorType())
                .map((errorType) -> {
                    return errorType == 200;
                })
                .subscribe(newValue -> {
                    boolean isDataNormal = newValue;

                    L.e("login", "输出返回结果 " + String.valueOf(newValue));
                    // A switch on a null String throws NullPointerException. An identifying string
                    // with no case, such as one from another screen's sticky event, is ignored.
                    switch (action.getIdentifying()) {
                        case "classroom/operation/detail":
                            if (isDataNormal) {
                                OperationDetailDto operationDetailDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<OperationDetailDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "operationDetailDto " + operationDetailDto.toString());

                                // Success needs two checks: the HTTP error type was already 200,
                                // and the server's own result must be exactly 1. Anything else,
                                // such as -2, goes to handleErrorResult.
                                if (operationDetailDto.getResult() == 1) {
                                    view.showOperationDetail(operationDetailDto);
                                } else {
                                    handleErrorResult(operationDetailDto.getResult(), action, operationDetailDto.getMsg());
                                }
                            } else {
                                // Unlike the other cases, a failed detail request is reported
                                // through onCommentActionError rather than onError.
                                view.onCommentActionError(msg, action.getErrorType());
                            }
                            break;
                        case "classroom/operation/comment/list":
                            if (isDataNormal) {
                                OperationCommentListDto operationCommentListDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<OperationCommentListDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "practicalOperationDetailDto " + operationCommentListDto.toString());

                                if (operationCommentListDto.getResult() == 1) {
                                    view.showOperationComments(operationCommentListDto);
                                } else {
                                    handleErrorResult(operationCommentListDto.getResult(), action, operationCommentListDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case "classroom/operation/reply":
                            if (isDataNormal) {
                                ReturnDto returnDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<ReturnDto>() {
                                        }.getType());
                                if (returnDto.getResult() == 1) {
                                    // A successful reply calls showOperationEmpty and passes no
                                    // data from the response.
                                    view.showOperationEmpty();
                                } else {
                                    handleErrorResult(returnDto.getResult(), action, returnDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case "classroom/operation/comment/like":
                            if (isDataNormal) {
                                CommentLikeDto cmtLikeDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<CommentLikeDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "commentLikeDto " + cmtLikeDto.toString());
                                if (cmtLikeDto.getResult() == 1) {
                                    view.showCommentLike(cmtLikeDto);
                                } else {
                                    handleErrorResult(cmtLikeDto.getResult(), action, cmtLikeDto.getMsg());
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
     * The first argument is the same string MessageEvent switches on, so keep the two in step or
     * the response finds no case.
     */
    public void loadOperationDetail(String authorization, int id) {
        sendRequest("classroom/operation/detail", false, (HttpPostService postService) -> HttpRunner.runHttp(postService.getOperationDetail(authorization, id)));
    }

    public void likeComment(String authorization, int id) {
        sendRequest("classroom/operation/comment/like", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.submitMap(authorization, CollectionsUtils.generateMap("id", id), "classroom/operation/comment/like")));
    }

    /**
     * The page size is fixed by Constanst.pageSize; the caller only picks operationId and the page
     * number.
     */
    public void loadCommentList(String authorization, int operationId, int pageNumber) {
        sendRequest("classroom/operation/comment/list", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.getOperationCommentList(authorization, operationId, pageNumber, Constanst.pageSize)));
    }

    public void sendReply(String authorization, long fatherId, String content, String image) {
        sendRequest("classroom/operation/reply", false, (HttpPostService postService) ->
                HttpRunner.runHttp(postService.submitMap(authorization, CollectionsUtils.generateMap("fatherId", fatherId, "content", content, "image", image), "classroom/operation/reply")));
    }

    /**
     * This is final, so subclasses cannot change the split. When called from MessageEvent, the
     * error type passed to onError is always 200, because the HTTP check has already passed at
     * that point.
     */
    public final void handleErrorResult(int result, Action action, String msg) {
        // -2: the user is not logged in
        if (result == -2) {
            // If no listener is set, a -2 result shows nothing at all.
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
