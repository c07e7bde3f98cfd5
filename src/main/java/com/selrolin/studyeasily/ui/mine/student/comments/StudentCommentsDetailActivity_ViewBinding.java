/*
 * Assigns StudentCommentsDetailActivity's eleven view fields from its layout by id and clears them
 * again in unbind. Each lookup is required, so a layout without one of these ids fails at binding
 * time with the named field in the message. No click listeners are set. unbind clears the target
 * first and then every field, and calling it a second time throws.
 */
package com.selrolin.studyeasily.ui.mine.student.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

/**
 * 学生评论详情页面
 */

public class StudentCommentsDetailActivity_ViewBinding implements Unbinder {

    public StudentCommentsDetailActivity target;

    @UiThread
    public StudentCommentsDetailActivity_ViewBinding(StudentCommentsDetailActivity target, View source) {
        this.target = target;

        // Plain view lookup; the other fields also check that the view has the field's type.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.commentsRv = Utils.findRequiredViewAsType(source, R.id.rv_comments_detail, "field 'commentsRv'", RecyclerView.class);
        target.scoreRv = Utils.findRequiredViewAsType(source, R.id.score_rv, "field 'scoreRv'", RecyclerView.class);
        target.dataSl = Utils.findRequiredViewAsType(source, R.id.data_sl, "field 'dataSl'", ScrollView.class);
        target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentCommentsDetailActivity target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding stops referencing the activity.
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.commentsRv = null;
        target.scoreRv = null;
        target.dataSl = null;
        target.headRl = null;
        target.emptyView = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvClass = null;
    }
}
