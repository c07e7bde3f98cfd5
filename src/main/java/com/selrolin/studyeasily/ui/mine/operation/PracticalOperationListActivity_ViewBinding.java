/*
 * Connects the activity's layout to its fields: each required view is looked up by id in the
 * source view, cast to its field type and assigned, and Butter Knife's Utils throws if a view is
 * missing. The add button is routed to the activity's OnClick through a debouncing listener.
 * unbind reverses this by nulling every field and detaching that listener, and it may run only
 * once.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PracticalOperationListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public PracticalOperationListActivity target;

    public View viewAddTv;

    @UiThread
    public PracticalOperationListActivity_ViewBinding(final PracticalOperationListActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.addTv, "field 'addTv' and method 'OnClick'");
        target.addTv = Utils.castView(view, R.id.addTv, "field 'addTv'", TextView.class);
        // Kept so unbind can detach the click listener after the target's field is already nulled.
        viewAddTv = view;
        // The debouncing listener drops rapid repeat taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.operationRv = Utils.findRequiredViewAsType(source, R.id.operationRv, "field 'operationRv'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticalOperationListActivity target = this.target;
        // A second unbind fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.addTv = null;
        target.operationRv = null;

        viewAddTv.setOnClickListener(null);
        viewAddTv = null;
    }
}
