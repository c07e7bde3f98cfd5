/*
 * Finds each view that PersonalCommentsActivity needs inside a root view by resource id and
 * assigns it to the activity's matching field. Clicks on the right-hand title text and on the
 * selector text are sent to the activity's single OnClick method through debouncing listeners.
 * unbind undoes this: it nulls every field the constructor filled and detaches both click
 * listeners. unbind needs the view references that only the constructor stores, and it throws if
 * it is called a second time.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class PersonalCommentsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, which uses null here to tell that the
     * bindings are already cleared.
     */
    public PersonalCommentsActivity target;
    /**
     * Kept apart from target.fRightTv so unbind can still reach the view and remove its listener
     * after the activity field has been nulled.
     */
    public View fRightTvView;
    public View selectorTvView;

    @UiThread
    public PersonalCommentsActivity_ViewBinding(PersonalCommentsActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in that exception message.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both.
        View view = Utils.findRequiredView(source, R.id.f_right_tv, "field 'fRightTv' and method 'OnClick'");
        target.fRightTv = Utils.castView(view, R.id.f_right_tv, "field 'fRightTv'", TextView.class);
        fRightTvView = view;
        // The debouncing listener lets only the first of several rapid taps through to OnClick, so
        // a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.personalRv = Utils.findRequiredViewAsType(source, R.id.personal_rv, "field 'personalRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.selector_tv, "field 'selectorTv' and method 'OnClick'");
        target.selectorTv = Utils.castView(view, R.id.selector_tv, "field 'selectorTv'", TextView.class);
        selectorTvView = view;
        // Same routing as the right-hand text: both views call one OnClick, which has to tell them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.selectorNumTv = Utils.findRequiredViewAsType(source, R.id.selector_num_tv, "field 'selectorNumTv'", TextView.class);
        target.studentNameEt = Utils.findRequiredViewAsType(source, R.id.student_name_et, "field 'studentNameEt'", EditText.class);
        target.selectorLL = Utils.findRequiredViewAsType(source, R.id.selector_ll, "field 'selectorLL'", LinearLayout.class);
        target.personalEv = Utils.findRequiredViewAsType(source, R.id.personal_ev, "field 'personalEv'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCommentsActivity target = this.target;
        // A second unbind lands here, because the first one set target to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.fRightTv = null;
        target.toolbar = null;
        target.personalRv = null;
        target.emptyView = null;
        target.dataLl = null;
        target.selectorTv = null;
        target.selectorNumTv = null;
        target.studentNameEt = null;
        target.selectorLL = null;
        target.personalEv = null;

        // Removing the listeners stops the views from keeping the anonymous listeners alive, and
        // through them this binding and the activity.
        fRightTvView.setOnClickListener(null);
        fRightTvView = null;
        selectorTvView.setOnClickListener(null);
        selectorTvView = null;
    }
}
