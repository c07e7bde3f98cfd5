/*
 * Binds StudentTestRankingFragment's chart, data container and empty view by id from the inflated
 * layout, failing if any is missing, and clears them on unbind.
 */
package com.selrolin.studyeasily.ui.mine.student.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.util.view.chart.MyBarChart;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class StudentTestRankingFragment_ViewBinding implements Unbinder {
    public StudentTestRankingFragment target;

    @UiThread
    public StudentTestRankingFragment_ViewBinding(StudentTestRankingFragment target, View source) {
        this.target = target;

        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", MyBarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentTestRankingFragment target = this.target;
        // Only one unbind is allowed per binding: a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the fragment's view fields are null, so no code that touches the chart may
        // run after unbinding.
        target.dataLl = null;
        target.emptyView = null;
        target.mBarChart = null;
    }
}
