/*
 * Binds ModifyInfoActivity's view fields to the views of its layout and routes clicks on the
 * confirm text to the activity's OnClick. Each lookup is a required one, so a missing id fails in
 * the constructor rather than leaving a null field. unbind reverses every assignment and detaches
 * the click listener.
 */
package com.selrolin.studyeasily.ui.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
    public ModifyInfoActivity target;

    @UiThread
    public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // One view serves as both the fRightTv field and the click source, so it is also kept in
        // fRightView for unbind to detach the listener.
        view = Utils.findRequiredView(source, R.id.f_right_tv, "field 'fRightTv' and method 'OnClick'");
        target.fRightTv = Utils.castView(view, R.id.f_right_tv, "field 'fRightTv'", TextView.class);
        fRightView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap triggers OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.modifyEt = Utils.findRequiredViewAsType(source, R.id.modify_ev, "field 'modifyEt'", EditText.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyInfoActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.fRightTv = null;
        target.modifyEt = null;
        target.emptyView = null;

        // Removing the listener drops the anonymous class, which holds the activity as target.
        fRightView.setOnClickListener(null);
        fRightView = null;
    }

    public View fRightView;
}
