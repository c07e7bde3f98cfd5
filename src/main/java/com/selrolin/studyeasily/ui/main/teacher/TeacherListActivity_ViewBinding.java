/*
 * Finds the activity's views in the given root view by resource id, assigns them to the activity's
 * fields, and sends clicks on the filter text view to the activity's onClick through a debouncing
 * listener. unbind undoes this by nulling every assigned field and detaching the click listener.
 * The target is cleared first, so each binding can be unbound only once.
 */
package com.selrolin.studyeasily.ui.main.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherListActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public TeacherListActivity target;

    /**
     * Kept separately so unbind can still reach the filter view to remove its listener after
     * target.filterTv has been nulled.
     */
    public View filterView;

    @UiThread
    public TeacherListActivity_ViewBinding(TeacherListActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the given description if the id is missing from the
        // layout, so binding never leaves some fields silently null.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.synthesisTv = Utils.findRequiredViewAsType(source, R.id.synthesis_tv, "field 'synthesisTv'", TextView.class);
        View view;
        // The description names both the field and the click method, so a missing view is reported
        // against both of its uses.
        view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onClick'");
        // castView checks the view already found against TextView instead of searching the
        // hierarchy a second time.
        target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
        filterView = view;
        // The debouncing listener filters out rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself on to the activity's shared onClick handler.
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter, "field 'recyclerViewFilter'", RecyclerView.class);
        target.refreshLayoutFilter = Utils.findRequiredViewAsType(source, R.id.refreshLayout_filter, "field 'refreshLayoutFilter'", SmartRefreshLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherListActivity target = this.target;
        // A second unbind on the same binding fails here instead of nulling fields of an activity
        // it no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleTv = null;
        target.toolbar = null;
        target.synthesisTv = null;
        target.filterTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.recyclerViewFilter = null;
        target.refreshLayoutFilter = null;
        target.rlRight = null;
        target.drawerlayout = null;

        // Uses the saved reference because filterTv on the activity is already null; removing the
        // listener drops the anonymous class that holds the activity.
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
