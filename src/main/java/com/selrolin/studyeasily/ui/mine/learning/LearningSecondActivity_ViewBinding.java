/*
 * Links a LearningSecondActivity to its layout by finding each required view under source, casting
 * it and storing it on the activity. No click listeners are set here. unbind nulls this.target
 * first, so a second call throws, and then clears the same eight fields.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearningSecondActivity_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and nulled by unbind; a null value marks that unbinding has already
     * happened.
     */
    public LearningSecondActivity target;

    @UiThread
    public LearningSecondActivity_ViewBinding(LearningSecondActivity target, View source)
    {
        this.target = target;

        // Any missing id makes the lookup throw, with the quoted text naming the field.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewThree = Utils.findRequiredViewAsType(source, R.id.recyclerViewThree, "field 'recyclerViewThree'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.threeEv = Utils.findRequiredViewAsType(source, R.id.three_ev, "field 'threeEv'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is kept in a local so that its fields can still be cleared after this.target
        // is set to null.
        LearningSecondActivity target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // With these nulled, the activity stops referencing the views it was bound to.
        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.recyclerViewThree = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.threeEv = null;
    }
}
