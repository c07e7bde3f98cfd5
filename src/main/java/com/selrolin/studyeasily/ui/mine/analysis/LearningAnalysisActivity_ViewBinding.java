/*
 * Binds LearningAnalysisActivity's title row, status-bar spacer, title text, toolbar and pager by
 * id from a root view, and routes taps on the title to the activity's OnClick. A missing view or a
 * wrong type fails when binding runs, and the message names the field. unbind nulls the target
 * first, so a second call throws IllegalStateException, and then clears each bound field on the
 * activity.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.CustomViewPager;

public class LearningAnalysisActivity_ViewBinding implements Unbinder {
    public LearningAnalysisActivity target;

    /**
     * Held only so unbind can detach the listener, which would otherwise keep the activity
     * reachable through the captured target.
     */
    public View titleView;

    @UiThread
    public LearningAnalysisActivity_ViewBinding(final LearningAnalysisActivity target, View source) {
        this.target = target;

        View view;
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.f_title_tv, "field 'fTitleTv' and method 'OnClick'");
        target.fTitleTv = Utils.castView(view, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        titleView = view;
        // Title taps are debounced, so a rapid double tap opens one popup rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.myPager = Utils.findRequiredViewAsType(source, R.id.myPager, "field 'myPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLl = null;
        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.myPager = null;

        titleView.setOnClickListener(null);
        titleView = null;
    }
}
