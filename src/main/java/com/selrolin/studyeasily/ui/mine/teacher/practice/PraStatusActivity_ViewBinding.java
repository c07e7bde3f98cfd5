/*
 * Connects `PraStatusActivity`'s annotated fields to views in its layout and sends confirm-button
 * clicks to the activity's `onClick`. The constructor resolves the six views by id, failing at
 * once if any is absent. `unbind` reverses this: it nulls the fields and detaches the single click
 * listener it installed.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class PraStatusActivity_ViewBinding implements Unbinder {
    public PraStatusActivity target;

    /**
     * Kept only so that `unbind` can detach the confirm button's listener.
     */
    public View sureView;

    @UiThread
    public PraStatusActivity_ViewBinding(PraStatusActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the string names the field in that error.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        // Debounced, so rapid repeat taps do not call `onClick` again while the first is still
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.successfulTv = Utils.findRequiredViewAsType(source, R.id.successful_tv, "field 'successfulTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PraStatusActivity target = this.target;
        // `target` is cleared first, so a second `unbind` fails loudly instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleTv = null;
        target.toolbar = null;
        target.sureTv = null;
        target.rightTv = null;
        target.successfulTv = null;

        // The listener holds `target`, so it is removed before the view reference is dropped.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
