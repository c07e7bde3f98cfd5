/*
 * Connects the fragment's bound fields to views found by id in its layout and routes clicks on the
 * screening row to OnClick; unbind undoes both. A lookup throws when a view is missing or has
 * another type, and the message names the field or method involved.
 */
package com.selrolin.studyeasily.ui.mine.teacher.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.util.view.chart.MyBarChart;
import com.syrator.garylianglib.util.cusview.EmptyView;

/**
 * 描述：测验排行
 */
public class TeacherTestRankingFragment_ViewBinding implements Unbinder {
    public TeacherTestRankingFragment target;

    /**
     * Kept only so that unbind can detach its click listener; screening_ll has no field on the
     * fragment itself.
     */
    public View screeningView;

    @UiThread
    public TeacherTestRankingFragment_ViewBinding(final TeacherTestRankingFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.screeningTv = Utils.findRequiredViewAsType(source, R.id.screening_tv, "field 'screeningTv'", TextView.class);
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", MyBarChart.class);
        view = Utils.findRequiredView(source, R.id.screening_ll, "method 'OnClick'");
        screeningView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so one double tap does not run show() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherTestRankingFragment target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.screeningTv = null;
        target.dataLl = null;
        target.emptyView = null;
        target.mBarChart = null;

        // Detaching the listener removes the last reference from this view back to the fragment.
        screeningView.setOnClickListener(null);
        screeningView = null;
    }
}
