/*
 * Wires a BrainstormingListActivity to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the activity's fields and gives the add button a
 * debounced click listener that calls the activity's OnClick. unbind undoes this: it nulls those
 * fields and detaches the listener. The constructor must run before the activity uses the fields,
 * and unbind may be called only once per binding.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BrainstormingListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as released, so a second unbind throws.
     */
    public BrainstormingListActivity target;

    /**
     * Kept apart from the activity field so unbind can still detach the listener after the
     * activity's fields have been nulled.
     */
    public View addBrainstormingTvView;

    @UiThread
    public BrainstormingListActivity_ViewBinding(final BrainstormingListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted text names the field in that error.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvBrainstorming = Utils.findRequiredViewAsType(source, R.id.rv_brainstorming, "field 'rvBrainstorming'", SwipeMenuRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.add_brainstorming_tv, "field 'addBrainstormingTv' and method 'OnClick'");
        target.addBrainstormingTv = Utils.castView(view, R.id.add_brainstorming_tv, "field 'addBrainstormingTv'", TextView.class);
        addBrainstormingTvView = view;
        // The debouncing listener ignores repeated clicks until the main thread has handled the
        // first one, so a fast double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BrainstormingListActivity target = this.target;
        // Stops a second unbind from running on fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.rvBrainstorming = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.addBrainstormingTv = null;

        // Removing the listener drops the anonymous class's hold on the activity it captured.
        addBrainstormingTvView.setOnClickListener(null);
        addBrainstormingTvView = null;
    }
}
