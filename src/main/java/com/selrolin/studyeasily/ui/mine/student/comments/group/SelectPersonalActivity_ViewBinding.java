/*
 * Connects a SelectPersonalActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the activity. It routes clicks on
 * f_right_tv and selector_tv to the activity's single OnClick, which tells the two apart by view
 * id. unbind clears every assigned field and both click listeners, and it may run only once per
 * binding.
 */
package com.selrolin.studyeasily.ui.mine.student.comments.group;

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

public class SelectPersonalActivity_ViewBinding implements Unbinder {
    public SelectPersonalActivity target;

    /**
     * Both clickable views are kept as plain Views so that unbind can detach their listeners after
     * the typed fields have been nulled.
     */
    public View selectorTvView;
    public View fRightTvView;

    @UiThread
    public SelectPersonalActivity_ViewBinding(final SelectPersonalActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        // The toolbar's right-hand text view is looked up once and serves both the fRightTv field
        // and the submit click handler. The description string appears only in the error thrown
        // when the id is absent.
        fRightTvView = Utils.findRequiredView(source, R.id.f_right_tv, "field 'fRightTv' and method 'OnClick'");
        target.fRightTv = Utils.castView(fRightTvView, R.id.f_right_tv, "field 'fRightTv'", TextView.class);
        // The debouncing listener ignores quick repeated taps before calling OnClick, which then
        // dispatches on the view id.
        fRightTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.personalRv = Utils.findRequiredViewAsType(source, R.id.personal_rv, "field 'personalRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        selectorTvView = Utils.findRequiredView(source, R.id.selector_tv, "field 'selectorTv' and method 'OnClick'");
        target.selectorTv = Utils.castView(selectorTvView, R.id.selector_tv, "field 'selectorTv'", TextView.class);
        // Same routing as f_right_tv; OnClick sends this id to the select-all toggle.
        selectorTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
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
        SelectPersonalActivity target = this.target;
        // Clearing target first makes a second unbind call fail here, before it can touch the
        // views again.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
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

        // Listeners are detached before the held views are dropped, so the views no longer call
        // back into the released activity.
        fRightTvView.setOnClickListener(null);
        fRightTvView = null;
        selectorTvView.setOnClickListener(null);
        selectorTvView = null;
    }
}
