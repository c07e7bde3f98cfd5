/*
 * Connects StudentAttendanceFragment's annotated fields and its picker click handler to views in
 * an inflated layout, and disconnects them again. The constructor looks up each id in source and
 * fails if any required view is absent. It routes clicks on the picker row through a debouncing
 * listener to target.OnClick. unbind nulls those fields and the listener, and may run only once
 * per binding.
 */
package com.selrolin.studyeasily.ui.mine.student.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.util.view.RoundProgress;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class StudentAttendanceFragment_ViewBinding implements Unbinder {
    public StudentAttendanceFragment target;
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    public View clickView;

    @UiThread
    public StudentAttendanceFragment_ViewBinding(final StudentAttendanceFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.achivementTyprTv = Utils.findRequiredViewAsType(source, R.id.achivement_typr_tv, "field 'achivementTyprTv'", TextView.class);
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.roundProgress = Utils.findRequiredViewAsType(source, R.id.roundProgress, "field 'roundProgress'", RoundProgress.class);
        view = Utils.findRequiredView(source, R.id.achivement_typr_ll, "method 'OnClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentAttendanceFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.achivementTyprTv = null;
        target.dataLl = null;
        target.emptyView = null;
        target.roundProgress = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
