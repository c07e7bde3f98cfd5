/*
 * Binds the views of ChargeActivity's layout to its public fields and sends clicks on the back
 * icon, the account text and the confirm button to ChargeActivity.OnClick. Every lookup is
 * required, so the constructor must get a source view that holds all nine ids. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.selrolin.studyeasily.ui.cat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class ChargeActivity_ViewBinding implements Unbinder {
    public ChargeActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    public View ivBackView;
    public View tvAccountView;
    public View tvConfirmView;

    @UiThread
    public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
        this.target = target;

        View view;
        // Each description string names the field in the library's error message when the view is
        // missing from source.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'",ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches OnClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tvTitle, tvBalance, rvMoney, empty_view_image and rlParent are only bound, with no click
        // handling.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'OnClick'");
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'",TextView.class);
        tvAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'",TextView.class);
        target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'",RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'OnClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'",TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.empty_view_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_view_image'",ImageView.class);
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'",RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvAccount = null;
        target.tvBalance = null;
        target.rvMoney = null;
        target.tvConfirm = null;
        target.empty_view_image = null;
        target.rlParent = null;

        // The listeners are removed because the anonymous listeners hold the activity through the
        // captured target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAccountView.setOnClickListener(null);
        tvAccountView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
