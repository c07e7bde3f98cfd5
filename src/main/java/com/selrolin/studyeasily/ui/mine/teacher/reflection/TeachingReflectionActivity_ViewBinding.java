/*
 * Binds the list screen's views to TeachingReflectionActivity fields by resource id and routes
 * addTv clicks to its OnClick method; unbind reverses both. Each lookup uses ButterKnife's
 * required-view helpers, which throw when the id is missing or the view has the wrong type, naming
 * the field in the message.
 */
package com.selrolin.studyeasily.ui.mine.teacher.reflection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeachingReflectionActivity_ViewBinding implements Unbinder {
    public TeachingReflectionActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's fields are cleared.
     */
    public View addTvView;

    @UiThread
    public TeachingReflectionActivity_ViewBinding(final TeachingReflectionActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvReflection = Utils.findRequiredViewAsType(source, R.id.rv_reflection, "field 'rvReflection'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // addTv is looked up once as a plain View, so the same instance serves both the field cast
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.addTv, "field 'addTv' and method 'OnClick'");
        target.addTv = Utils.castView(view, R.id.addTv, "field 'addTv'", TextView.class);
        addTvView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after an
        // accepted one, so OnClick receives one click from a rapid burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Must run once: target is nulled first, so a second call throws IllegalStateException. The
     * fields and the addTv listener are then cleared so the views stop referencing the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeachingReflectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.rvReflection = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.addTv = null;

        addTvView.setOnClickListener(null);
        addTvView = null;
    }
}
