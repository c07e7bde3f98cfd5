/*
 * Binds every view field of TeachingReflectionDetailActivity by resource id when constructed, and
 * clears them all in unbind. No click listeners are bound here; the activity sets its image
 * handlers in code. ButterKnife's required-view helpers throw when an id is absent from source or
 * the view cannot be cast to the field's type, with the quoted field name in the message.
 */
package com.selrolin.studyeasily.ui.mine.teacher.reflection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class TeachingReflectionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public TeachingReflectionDetailActivity target;

    @UiThread
    public TeachingReflectionDetailActivity_ViewBinding(TeachingReflectionDetailActivity target, View source) {
        this.target = target;

        // topView is bound as a plain View because the activity only passes it to ImmersionBar as
        // the status bar view.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
        target.effectTv = Utils.findRequiredViewAsType(source, R.id.effect_tv, "field 'effectTv'", TextView.class);
        target.solutionTv = Utils.findRequiredViewAsType(source, R.id.solution_tv, "field 'solutionTv'", TextView.class);
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The two grids and their wrapping layouts must be a RecyclerView and a LinearLayout;
        // another view type under these ids fails here rather than later in the activity.
        target.problemRv = Utils.findRequiredViewAsType(source, R.id.problem_rv, "field 'problemRv'", RecyclerView.class);
        target.resultsRv = Utils.findRequiredViewAsType(source, R.id.results_rv, "field 'resultsRv'", RecyclerView.class);
        target.problemLl = Utils.findRequiredViewAsType(source, R.id.problem_ll, "field 'problemLl'", LinearLayout.class);
        target.resultsLl = Utils.findRequiredViewAsType(source, R.id.results_ll, "field 'resultsLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls target before the fields, so a second call throws IllegalStateException instead of
        // clearing again. Unlike the list binding, there is no listener to detach.
        TeachingReflectionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.classNameTv = null;
        target.startTimeTv = null;
        target.questionTv = null;
        target.effectTv = null;
        target.solutionTv = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.problemRv = null;
        target.resultsRv = null;
        target.problemLl = null;
        target.resultsLl = null;
    }
}
