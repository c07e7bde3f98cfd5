/*
 * Wires PraDetailActivity's annotated view fields to the views found under a root view. Clicks on
 * the submit button go through a debouncing listener to the activity's onClick. unbind reverses
 * this by nulling every field and detaching the listener, and it throws if called twice.
 */
package com.selrolin.studyeasily.ui.mine.student.practice;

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

import com.selrolin.studyeasily.util.view.exam.RecyclerViewPager;
import com.selrolin.studyeasily.util.view.exam.SlidingUpPanelLayout;
import com.syrator.garylianglib.R;

public class PraDetailActivity_ViewBinding implements Unbinder {
    public PraDetailActivity target;
    /**
     * The submit view is kept so unbind can remove its click listener.
     */
    public View submitView;

    @UiThread
    public PraDetailActivity_ViewBinding(final PraDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or has the wrong type, so a layout
        // without one of these views fails at bind time.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerViewPager.class);
        target.btLoadAnwer = Utils.findRequiredViewAsType(source, R.id.bt_load_anwer, "field 'btLoadAnwer'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", LinearLayout.class);
        target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
        target.questionNumberTv = Utils.findRequiredViewAsType(source, R.id.question_number_tv, "field 'questionNumberTv'", TextView.class);
        target.titleImageTv = Utils.findRequiredViewAsType(source, R.id.title_image_tv, "field 'titleImageTv'", TextView.class);
        // A single lookup serves both the submitTv field and the click binding.
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not build two
        // requests or open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PraDetailActivity target = this.target;
        // target is nulled first, so any later unbind call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleTv = null;
        target.toolbar = null;
        target.viewpager = null;
        target.btLoadAnwer = null;
        target.recyclerView = null;
        target.dragView = null;
        target.slidingLayout = null;
        target.rightTv = null;
        target.questionNumberTv = null;
        target.titleImageTv = null;
        target.submitTv = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
