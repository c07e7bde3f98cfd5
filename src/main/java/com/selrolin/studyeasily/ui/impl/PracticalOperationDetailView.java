/*
 * Detail screen for a practical operation: it receives the operation's detail data, its comment
 * list and comment-like results, or an empty state.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.CommentLikeDto;
import com.selrolin.studyeasily.model.OperationCommentListDto;
import com.selrolin.studyeasily.model.OperationDetailDto;
import com.syrator.garylianglib.util.base.BaseView;

public interface PracticalOperationDetailView extends BaseView {
    void showCommentLike(CommentLikeDto t);

    void showOperationComments(OperationCommentListDto t);

    void showOperationDetail(OperationDetailDto t);

    void showOperationEmpty();

    /**
     * Error for a comment action, carrying the message and an int id.
     */
    void onCommentActionError(String msg, int id);
}
