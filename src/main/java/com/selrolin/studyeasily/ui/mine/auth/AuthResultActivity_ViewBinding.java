/*
 * Links AuthResultActivity to its layout. The constructor stores topView, fTitleTv and toolbar in
 * the activity's fields and gives the submit view a debouncing listener that calls OnOlick. unbind
 * may run once: it nulls those fields and detaches the listener through the submitView it kept.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class AuthResultActivity_ViewBinding implements Unbinder {
    public AuthResultActivity target;
    public View submitView;

    @UiThread
    public AuthResultActivity_ViewBinding(AuthResultActivity target,View source){
        this.target = target;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",Toolbar.class);
        View view;
        // Submit has no activity field; its click binding is all that is set up.
        view = Utils.findRequiredView(source, R.id.submit, "method 'OnOlick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnOlick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AuthResultActivity activity = target;
        // A second unbind call throws, because target is already null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        activity.topView = null;
        activity.fTitleTv = null;
        activity.toolbar = null;

        // Detaching the listener stops clicks from reaching the activity after unbind.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
