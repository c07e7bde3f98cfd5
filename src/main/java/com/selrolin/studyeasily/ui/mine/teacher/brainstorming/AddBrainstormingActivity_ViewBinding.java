/*
 * Connects AddBrainstormingActivity's fields to views found by id in its layout and routes clicks
 * on the two type options and the confirm button to OOnClick. The constructor assigns every field
 * before returning. unbind clears the same fields, detaches the three listeners and drops the
 * target. A lookup throws when a view is missing or has another type, and the message names the
 * field or method, so a layout that lacks one of these ids fails when binding rather than later.
 */
package com.selrolin.studyeasily.ui.mine.teacher.brainstorming;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：添加头脑风暴
 */
public class AddBrainstormingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the bindings are already gone.
     */
    public AddBrainstormingActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after
     * clearing the fields on the target.
     */
    public View typeView1;
    public View typeView2;
    public View confirmView;

    @UiThread
    public AddBrainstormingActivity_ViewBinding(final AddBrainstormingActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.teamLl = Utils.findRequiredViewAsType(source, R.id.team_ll, "field 'teamLl'", LinearLayout.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        target.teamNullTv = Utils.findRequiredViewAsType(source, R.id.team_null_tv, "field 'teamNullTv'", TextView.class);
        target.themeContentEt = Utils.findRequiredViewAsType(source, R.id.theme_content_et, "field 'themeContentEt'", EditText.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        // Each of these three views is both a field and a click source. It is found once, cast to
        // TextView for the field, and given a listener.
        view = Utils.findRequiredView(source, R.id.type_tv_1, "field 'typeTv_1' and method 'OOnClick'");
        // castView throws if the view is not a TextView, and the message names the field.
        target.typeTv_1 = Utils.castView(view, R.id.type_tv_1, "field 'typeTv_1'", TextView.class);
        typeView1 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled. On confirm, this keeps one double tap from running isEmpty and the submit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OOnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_tv_2, "field 'typeTv_2' and method 'OOnClick'");
        target.typeTv_2 = Utils.castView(view, R.id.type_tv_2, "field 'typeTv_2'", TextView.class);
        typeView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OOnClick(clickedView);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OOnClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OOnClick(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBrainstormingActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.emptyView = null;
        target.teamLl = null;
        target.rvTeam = null;
        target.teamNullTv = null;
        target.themeContentEt = null;
        target.numTv = null;
        target.typeTv_1 = null;
        target.typeTv_2 = null;
        target.etContent = null;
        target.confirm = null;
        target.refreshLayout = null;

        // Removing the listeners means these views no longer hold callbacks that reach into the
        // activity.
        typeView1.setOnClickListener(null);
        typeView1 = null;
        typeView2.setOnClickListener(null);
        typeView2 = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
