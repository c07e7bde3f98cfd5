/*
 * Connects an UpgradeDialog to its layout. The constructor stores the rich-text view, the upgrade
 * row and the forced-update button in the dialog's fields. Taps on the forced-update, update and
 * cancel views all go to the dialog's single OnClick, which tells them apart by view id. unbind
 * nulls those fields, detaches the three listeners and throws if called a second time.
 */
package com.selrolin.studyeasily.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;

public class UpgradeDialog_ViewBinding implements Unbinder {
    public UpgradeDialog target;

    @UiThread
    public UpgradeDialog_ViewBinding(UpgradeDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if its id is missing from source, so the layout must
        // contain all five views looked up here.
        target.xRichText = Utils.findRequiredViewAsType(source, R.id.xRichText, "field 'xRichText'", XRichText.class);
        target.upgradeLl = Utils.findRequiredViewAsType(source, R.id.upgrade_ll, "field 'upgradeLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.force_updating_tv, "field 'forcedUpdatingTv' and method 'OnClick'");
        target.forcedUpdatingTv = Utils.castView(view, R.id.force_updating_tv, "field 'forcedUpdatingTv'", TextView.class);
        forcedUpdatingView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
        // double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // update_tv and cancel_tv have no dialog field; only their View is kept, so unbind can
        // clear the listener.
        view = Utils.findRequiredView(source, R.id.update_tv, "method 'OnClick'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'OnClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xRichText = null;
        target.upgradeLl = null;
        target.forcedUpdatingTv = null;

        forcedUpdatingView.setOnClickListener(null);
        forcedUpdatingView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }

    public View forcedUpdatingView;
    public View updateView;
    public View cancelView;
}
