/*
 * Connects a GroupEvaluationRecordActivity to its inflated layout. The constructor looks up each
 * required view by id in source, casts it to the field's type and stores it on the activity. It
 * also wires the comments_tv view so that its clicks reach the activity's OnClick. unbind reverses
 * this once, clearing those fields and the click listener.
 */
package com.selrolin.studyeasily.ui.mine.student.comments.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupEvaluationRecordActivity_ViewBinding implements Unbinder {
    public GroupEvaluationRecordActivity target;

    /**
     * Kept here as a plain View so that unbind can still detach its click listener after the
     * activity's typed commentsTv field has been cleared.
     */
    public View commentsTvView;

    @UiThread
    public GroupEvaluationRecordActivity_ViewBinding(final GroupEvaluationRecordActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Looked up as a plain View first because the same view serves both the commentsTv field
        // and the click handler. The description string is used only in the error raised when the
        // id is missing from the layout.
        commentsTvView = Utils.findRequiredView(source, R.id.comments_tv, "field 'commentsTv' and method 'OnClick'");
        target.commentsTv = Utils.castView(commentsTvView, R.id.comments_tv, "field 'commentsTv'", TextView.class);
        // The debouncing listener ignores quick repeated taps before forwarding a click to the
        // activity's OnClick.
        commentsTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupEvaluationRecordActivity target = this.target;
        // A second unbind call finds target already null and fails here, so each binding can be
        // released only once.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.recordRv = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.commentsTv = null;

        commentsTvView.setOnClickListener(null);
        commentsTvView = null;
    }
}
