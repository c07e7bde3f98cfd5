/*
 * Links HourStatisticsActivity's view fields to views found by id under a given root, and sends
 * taps on the two date labels to the activity's OnClick. Each required view is looked up and cast,
 * so a missing view or a wrong type fails when binding runs, and the message quotes the field
 * name. The two date views are also kept here so that unbind can remove their click listeners.
 * unbind clears the target reference first, so a second call throws IllegalStateException; it then
 * nulls each bound field on the activity.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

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

public class HourStatisticsActivity_ViewBinding implements Unbinder {
    public HourStatisticsActivity target;

    /**
     * Kept only so unbind can detach the click listeners; endTimeView below serves the same
     * purpose.
     */
    public View startTimeView;
    public View endTimeView;

    @UiThread
    public HourStatisticsActivity_ViewBinding(final HourStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.rv_emptyView = Utils.findRequiredViewAsType(source, R.id.rv_emptyView, "field 'rv_emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mTvTodayHours = Utils.findRequiredViewAsType(source, R.id.tv_todayHours, "field 'mTvTodayHours'", TextView.class);
        target.mTvTodayDuration = Utils.findRequiredViewAsType(source, R.id.tv_todayDuration, "field 'mTvTodayDuration'", TextView.class);
        target.mTvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_totalHours, "field 'mTvTotalHours'", TextView.class);
        target.mTvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_totalDuration, "field 'mTvTotalDuration'", TextView.class);
        // One lookup serves both the field and the click binding, so an error message names both
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'OnClick'");
        target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        startTimeView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs on the
        // main thread, so a quick double tap reaches OnClick once and opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'OnClick'");
        target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HourStatisticsActivity target = this.target;
        // Clearing the reference before nulling the fields makes a second unbind fail at once
        // instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.rv_emptyView = null;
        target.refreshLayout = null;
        target.mTvTodayHours = null;
        target.mTvTodayDuration = null;
        target.mTvTotalHours = null;
        target.mTvTotalDuration = null;
        target.tv_startTime = null;
        target.tv_endTime = null;

        // Removing the listeners drops the reference that the anonymous click classes hold to the
        // activity through the captured target.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
    }
}
