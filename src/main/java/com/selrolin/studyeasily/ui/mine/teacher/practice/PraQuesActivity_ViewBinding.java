/*
 * Connects `PraQuesActivity`'s annotated fields to views in the inflated layout and routes clicks
 * on the confirm and start-time views to its `onClick`. The constructor resolves every view by id.
 * `unbind` nulls the fields again and detaches both click listeners, using the two views it kept.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PraQuesActivity_ViewBinding implements Unbinder {
    public PraQuesActivity target;

    /**
     * These two views are kept only so that `unbind` can remove their click listeners.
     */
    public View sureView;
    public View startTimeView;

    @UiThread
    public PraQuesActivity_ViewBinding(PraQuesActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the id is missing from the layout, it throws, and the quoted
        // description names the field in the error.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        // The debouncing listener drops further clicks that arrive while one is still being
        // handled, so a double tap on confirm does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.courseName_Tv, "field 'courseNameTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        view = Utils.findRequiredView(source, R.id.startTime_tv, "field 'startTimeTv' and method 'onClick'");
        target.startTimeTv = Utils.castView(view, R.id.startTime_tv, "field 'startTimeTv'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PraQuesActivity target = this.target;
        // `target` is cleared first, so a second `unbind` call throws instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleTv = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.sureTv = null;
        target.rightTv = null;
        target.courseNameTv = null;
        target.nameTv = null;
        target.contentLl = null;
        target.emptyView = null;
        target.startTimeTv = null;

        // Removes the listeners, which close over `target`, before dropping the references to the
        // views.
        sureView.setOnClickListener(null);
        sureView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
    }
}
