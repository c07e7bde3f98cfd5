/*
 * Binds ResultActivity's annotated fields to the inflated layout and connects the four buttons
 * (confirm, repay, home and order) to the single OnClick handler, which tells them apart by view
 * id. The constructor fails if any required view is missing or of another type. unbind nulls every
 * field, removes the four listeners and throws if it is called again.
 */
package com.selrolin.studyeasily.ui.cat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.ShadowContainer;

public class ResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    public ResultActivity target;

    /**
     * The four click targets are held separately so unbind can still detach their listeners after
     * the activity fields have been nulled.
     */
    public View viewConfirm;
    public View viewRepay;
    public View viewHome;
    public View viewOrder;

    @UiThread
    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        // Each button is found as a plain View so it can serve as both field and click source,
        // then it is cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_Confirm, "field 'tvConfirm' and method 'OnClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_Confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        // All four listeners call the same OnClick, and the id of v selects the branch; debouncing
        // drops rapid repeat taps, which matters because every tap finishes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'OnClick'");
        target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
        viewRepay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'OnClick'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'OnClick'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The shadow containers are plain bindings; initView toggles their visibility alongside
        // the buttons.
        target.scConfirm = Utils.findRequiredViewAsType(source, R.id.sc_Confirm, "field 'scConfirm'", ShadowContainer.class);
        target.scRepay = Utils.findRequiredViewAsType(source, R.id.sc_repay, "field 'scRepay'", ShadowContainer.class);
        target.scOrder = Utils.findRequiredViewAsType(source, R.id.sc_order, "field 'scOrder'", ShadowContainer.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.ivResult = null;
        target.tvConfirm = null;
        target.tvRepay = null;
        target.tvHome = null;
        target.tvResult = null;
        target.tvOrder = null;
        target.scConfirm = null;
        target.scRepay = null;
        target.scOrder = null;
        target.tvMoney = null;

        // Listeners are removed after the fields are nulled, using the separately held view
        // references.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewRepay.setOnClickListener(null);
        viewRepay = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
    }
}
