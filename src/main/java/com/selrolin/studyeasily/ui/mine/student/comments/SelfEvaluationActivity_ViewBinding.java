/*
 * Connects SelfEvaluationActivity's public view fields to views in its layout by id, and sends
 * clicks on the submit button to target.OnClick through a DebouncingOnClickListener. The binding
 * keeps the target and the submit view so that unbind can clear every field and remove the
 * listener. unbind may run only once.
 */
package com.selrolin.studyeasily.ui.mine.student.comments;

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

/**
 * 学生自评
 */

public class SelfEvaluationActivity_ViewBinding implements Unbinder {

    public SelfEvaluationActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View submitView;

    @UiThread
    public SelfEvaluationActivity_ViewBinding(final SelfEvaluationActivity target, View source) {
        this.target = target;

        // A required lookup fails when the id is missing, and the description string names the
        // field in that error.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.commentsRv = Utils.findRequiredViewAsType(source, R.id.comments_rv, "field 'commentsRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'OnClick'");
        target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", TextView.class);
        submitView = view;
        // The debouncing listener drops a repeat click that comes too soon after the last one, so
        // a quick double tap does not submit twice.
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
        SelfEvaluationActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.commentsRv = null;
        target.emptyView = null;
        target.dataLl = null;
        target.sumbit = null;
        // Removes the listener so the button no longer calls back into the released activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
