/*
 * Binds the add-reflection screen's views into the activity's public fields, and sends clicks on
 * the two time labels and the submit button to its OnClick. Every lookup is required and typed, so
 * a missing or wrongly typed view fails during binding rather than later. The views that get
 * listeners are kept so that unbind can detach them. unbind nulls every bound field and may run
 * only once.
 */
package com.selrolin.studyeasily.ui.mine.teacher.reflection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddTeachingReflectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call detect that the bindings are already
     * gone.
     */
    public AddTeachingReflectionActivity target;

    public View timeStartClickView;
    public View timeEndClickView;
    public View submitClickView;

    @UiThread
    public AddTeachingReflectionActivity_ViewBinding(final AddTeachingReflectionActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when a required view is missing from
        // source.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
        target.etResults = Utils.findRequiredViewAsType(source, R.id.et_results, "field 'etResults'", EditText.class);
        target.etSolution = Utils.findRequiredViewAsType(source, R.id.et_solution, "field 'etSolution'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_problem = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'rv_problem'", RecyclerView.class);
        target.rv_results = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rv_results'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // Each time label is both a field and a click target, so the one view is cast into the
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.time_start_tv, "field 'timeStartTv' and method 'OnClick'");
        target.timeStartTv = Utils.castView(view, R.id.time_start_tv, "field 'timeStartTv'", TextView.class);
        timeStartClickView = view;
        // Debounced, so a quick double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_end_tv, "field 'timeEndTv' and method 'OnClick'");
        target.timeEndTv = Utils.castView(view, R.id.time_end_tv, "field 'timeEndTv'", TextView.class);
        timeEndClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The submit button has no field and is kept here only to hold its listener.
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'OnClick'");
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTeachingReflectionActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a repeated call hits the check above instead of running
        // again.
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.etProblem = null;
        target.etResults = null;
        target.etSolution = null;
        target.toolbar = null;
        target.rv_problem = null;
        target.rv_results = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.timeStartTv = null;
        target.timeEndTv = null;

        // Listeners are detached so the views no longer call into the activity after unbinding.
        timeStartClickView.setOnClickListener(null);
        timeStartClickView = null;
        timeEndClickView.setOnClickListener(null);
        timeEndClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
