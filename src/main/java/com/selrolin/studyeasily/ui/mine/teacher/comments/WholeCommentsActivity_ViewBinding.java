/*
 * Binds WholeCommentsActivity's annotated fields to views found in its layout and sends taps on
 * the confirm_course view to the activity's OnClick. The fields are usable only after the
 * constructor has run. unbind clears each field and the click listener, and throws if it is called
 * a second time.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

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

public class WholeCommentsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a non-null value means the bindings are still live.
     */
    public WholeCommentsActivity target;

    /**
     * The confirm view has no field on the activity, so this reference is the only handle unbind
     * has for removing its listener.
     */
    public View confirmView;

    @UiThread
    public WholeCommentsActivity_ViewBinding(final WholeCommentsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and findRequiredViewAsType also throws
        // when the view found is not of the requested class.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'teamRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        target.wholeClassesTv = Utils.findRequiredViewAsType(source, R.id.whole_classes_tv, "field 'wholeClassesTv'", TextView.class);
        // The description names only the method because no activity field holds this view.
        view = Utils.findRequiredView(source, R.id.confirm_course, "method 'OnClick'");
        confirmView = view;
        // Debounced so that a fast double tap calls confirm once and does not start the rating
        // form twice.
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
        WholeCommentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the null check above.
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.teamRv = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.dataLl = null;
        target.wholeClassesTv = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
