/*
 * Connects PaySettingCodeActivity's annotated fields to the views inside a given root view and
 * routes clicks on the send-code button to the activity's OnClick. The constructor looks up each
 * view by id and writes it into the target. unbind reverses this by clearing those fields and the
 * click listener, and it may run only once per binding.
 */
package com.selrolin.studyeasily.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.keyboardview.VirtualKeyboardView;

public class PaySettingCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    public PaySettingCodeActivity target;

    /**
     * Kept so unbind can remove the click listener after target.tvSendCode has been nulled.
     */
    public View sendCodeView;

    @UiThread
    public PaySettingCodeActivity_ViewBinding(final PaySettingCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from source or the view has another type; the
        // string names the field in that error.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", TextView.class);
        target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", TextView.class);
        target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tvCode3'", TextView.class);
        target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code4, "field 'tvCode4'", TextView.class);
        // The send-code button is looked up once as a plain View, then cast for the field and
        // reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'OnClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a burst of taps
        // reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.pwdTipTv = Utils.findRequiredViewAsType(source, R.id.pwd_tip_tv, "field 'pwdTipTv'", TextView.class);
        target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySettingCodeActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.tvCode1 = null;
        target.tvCode2 = null;
        target.tvCode3 = null;
        target.tvCode4 = null;
        target.tvSendCode = null;
        target.pwdTipTv = null;
        target.virtualKeyboardView = null;

        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
    }
}
