/*
 * Connects ReviewRecordsActivity's @BindView fields to views found by id inside a root view, and
 * routes taps on the comments text to the activity's OnClick. unbind clears every field set here,
 * removes that click listener and throws if called again. The constructor has to run first, since
 * unbind uses the view reference it saves.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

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

public class ReviewRecordsActivity_ViewBinding implements Unbinder {

    public ReviewRecordsActivity target;
    /**
     * Kept apart from target.commentsTv so the listener can be removed after the activity field
     * has been nulled.
     */
    public View commentsTvView;

    @UiThread
    public ReviewRecordsActivity_ViewBinding(ReviewRecordsActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the layout lacks that id.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        View view = Utils.findRequiredView(source, R.id.comments_tv, "field 'commentsTv' and method 'OnClick'");
        target.commentsTv = Utils.castView(view, R.id.comments_tv, "field 'commentsTv'", TextView.class);
        commentsTvView = view;
        // Debounced so that a quick double tap does not open two dialogs through OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewRecordsActivity target = this.target;
        // A repeated unbind ends here, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.recordRv = null;
        target.emptyView = null;
        target.commentsTv = null;
        target.refreshLayout = null;

        // Removing the listener stops the view from keeping this binding and the activity alive
        // after unbinding.
        commentsTvView.setOnClickListener(null);
        commentsTvView = null;
    }
}
