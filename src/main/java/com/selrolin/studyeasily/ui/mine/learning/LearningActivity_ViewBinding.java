/*
 * Connects a LearningActivity to its inflated layout. The constructor looks up each required view
 * under source by resource id, casts it to the type of the matching activity field and stores it
 * there. It also wraps six clickable views in DebouncingOnClickListener so that their clicks reach
 * target.OnClick. The constructor must run on the UI thread before the activity reads any bound
 * field. unbind may be called only once; afterwards the activity's view fields are null and those
 * six views have no listener.
 */
package com.selrolin.studyeasily.ui.mine.learning;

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

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LearningActivity's views by resource id and sends six click sources to its OnClick
 * method. unbind undoes every assignment made here.
 */
public class LearningActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind. unbind uses a null value here to detect that it has
     * already run.
     */
    public LearningActivity target;

    /**
     * Raw view references kept only so that unbind can detach their click listeners.
     */
    public View viewEvaluationTv;

    public View viewInteractiveTv;

    /**
     * The previous-period, next-period, sign and student-rank views have no field on the activity,
     * so these are the only references through which their listeners can be removed.
     */
    public View viewPreviousPeriod;

    public View viewNextPeriod;

    public View viewSign;

    public View viewStudentRank;

    @UiThread
    public LearningActivity_ViewBinding(final LearningActivity target, View source)
    {
        this.target = target;

        View view;
        // If the id is missing from source, findRequiredView throws, and the quoted text names the
        // field in the error message.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        // The AsType variant also casts the view to the given class and fails if the view is of
        // another class.
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvLearning = Utils.findRequiredViewAsType(source, R.id.rv_learning, "field 'rvLearning'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the field cast and the listener, so the evaluationTv field and
        // viewEvaluationTv hold the same view object.
        view = Utils.findRequiredView(source, R.id.evaluation_tv, "field 'evaluationTv' and method 'OnClick'");
        target.evaluationTv = Utils.castView(view, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
        this.viewEvaluationTv = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All six views share this one handler, so OnClick must tell them apart by the id
                // of v.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.interactive_tv, "field 'interactiveTv' and method 'OnClick'");
        target.interactiveTv = Utils.castView(view, R.id.interactive_tv, "field 'interactiveTv'", TextView.class);
        this.viewInteractiveTv = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.OnClick(v);
            }
        });
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        target.soldOutLl = Utils.findRequiredViewAsType(source, R.id.sold_out_ll, "field 'soldOutLl'", LinearLayout.class);
        target.learningLl = Utils.findRequiredViewAsType(source, R.id.learning_ll, "field 'learningLl'", LinearLayout.class);
        target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        target.tvNotClass = Utils.findRequiredViewAsType(source, R.id.tv_not_class, "field 'tvNotClass'", TextView.class);
        target.tv_appraiseTotal = Utils.findRequiredViewAsType(source, R.id.tv_appraise_total, "field 'tv_appraiseTotal'", TextView.class);
        target.tv_interactionTotal = Utils.findRequiredViewAsType(source, R.id.tv_interaction_total, "field 'tv_interactionTotal'", TextView.class);
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        // Only the method is named in the description text, because this view is bound for its
        // click alone and has no activity field.
        view = Utils.findRequiredView(source, R.id.previous_period_tv, "method 'OnClick'");
        this.viewPreviousPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_period_tv, "method 'OnClick'");
        this.viewNextPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign, "method 'OnClick'");
        this.viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_StudentRank, "method 'OnClick'");
        this.viewStudentRank = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied to a local before this.target is cleared, so the activity's fields
        // can still be reached below.
        LearningActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the clearing.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // Nulling these fields leaves the activity holding no reference to views of the layout it
        // was bound to.
        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.rvLearning = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.evaluationTv = null;
        target.interactiveTv = null;
        target.dataLl = null;
        target.soldOutLl = null;
        target.learningLl = null;
        target.llClass = null;
        target.tvNotClass = null;
        target.tv_appraiseTotal = null;
        target.tv_interactionTotal = null;
        target.line4 = null;

        // Each anonymous listener captures target, so removing the listeners also drops those
        // references from the views.
        viewEvaluationTv.setOnClickListener(null);
        this.viewEvaluationTv = null;
        viewInteractiveTv.setOnClickListener(null);
        this.viewInteractiveTv = null;
        viewPreviousPeriod.setOnClickListener(null);
        this.viewPreviousPeriod = null;
        viewNextPeriod.setOnClickListener(null);
        this.viewNextPeriod = null;
        viewSign.setOnClickListener(null);
        this.viewSign = null;
        viewStudentRank.setOnClickListener(null);
        this.viewStudentRank = null;
    }
}
