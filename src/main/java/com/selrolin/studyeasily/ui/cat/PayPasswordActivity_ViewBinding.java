/*
 * Binds PayPasswordActivity's annotated view fields to the inflated layout and routes taps on the
 * tip text to onViewClicked. The constructor looks up every view by id and fails if any is absent
 * or of the wrong type. unbind then nulls the same fields and detaches the click listener, and it
 * may be called only once.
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
import com.syrator.garylianglib.util.cusview.keyboardview.VirtualKeyboardView;

public class PayPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public PayPasswordActivity target;

    /**
     * Kept so unbind can remove the click listener from the tip text.
     */
    public View viewPwdTip;

    @UiThread
    public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The tip text is both a field and a click target, so it is found as a plain View, cast,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.pwd_tip_tv, "field 'pwd_tip_tv' and method 'onViewClicked'");
        target.pwd_tip_tv = Utils.castView(view, R.id.pwd_tip_tv, "field 'pwd_tip_tv'", TextView.class);
        viewPwdTip = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens the setting
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The six digit slots and six mask images are bound here; initValueList later copies these
        // references into the activity's slot arrays, so binding must happen first.
        target.tvPass1 = Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'tvPass1'", TextView.class);
        target.tvPass2 = Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'tvPass2'", TextView.class);
        target.tvPass3 = Utils.findRequiredViewAsType(source, R.id.tv_pass3, "field 'tvPass3'", TextView.class);
        target.tvPass4 = Utils.findRequiredViewAsType(source, R.id.tv_pass4, "field 'tvPass4'", TextView.class);
        target.tvPass5 = Utils.findRequiredViewAsType(source, R.id.tv_pass5, "field 'tvPass5'", TextView.class);
        target.tvPass6 = Utils.findRequiredViewAsType(source, R.id.tv_pass6, "field 'tvPass6'", TextView.class);
        target.imgPass1 = Utils.findRequiredViewAsType(source, R.id.img_pass1, "field 'imgPass1'", ImageView.class);
        target.imgPass2 = Utils.findRequiredViewAsType(source, R.id.img_pass2, "field 'imgPass2'", ImageView.class);
        target.imgPass3 = Utils.findRequiredViewAsType(source, R.id.img_pass3, "field 'imgPass3'", ImageView.class);
        target.imgPass4 = Utils.findRequiredViewAsType(source, R.id.img_pass4, "field 'imgPass4'", ImageView.class);
        target.imgPass5 = Utils.findRequiredViewAsType(source, R.id.img_pass5, "field 'imgPass5'", ImageView.class);
        target.imgPass6 = Utils.findRequiredViewAsType(source, R.id.img_pass6, "field 'imgPass6'", ImageView.class);
        target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtual_keyboard_view, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPasswordActivity target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.pwd_tip_tv = null;
        target.tvPass1 = null;
        target.tvPass2 = null;
        target.tvPass3 = null;
        target.tvPass4 = null;
        target.tvPass5 = null;
        target.tvPass6 = null;
        target.imgPass1 = null;
        target.imgPass2 = null;
        target.imgPass3 = null;
        target.imgPass4 = null;
        target.imgPass5 = null;
        target.imgPass6 = null;
        target.virtualKeyboardView = null;

        // Clearing the listener means the view no longer holds the activity through it.
        viewPwdTip.setOnClickListener(null);
        viewPwdTip = null;

    }
}
