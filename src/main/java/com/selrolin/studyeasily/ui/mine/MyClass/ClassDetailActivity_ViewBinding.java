/*
 * Connects ClassDetailActivity's view fields to the views of its layout and clears them again. The
 * constructor looks up each id in source and writes the result into the activity's public fields;
 * unbind drops the activity reference and sets every one of those fields to null.
 */
package com.selrolin.studyeasily.ui.mine.MyClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind has run.
   */
  public ClassDetailActivity target;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target, View source) {
    this.target = target;

    // topView is taken as a plain View while the other lookups also check the view's type; each
    // lookup fails with an exception naming the field if its id is missing from source.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPagerVp = Utils.findRequiredViewAsType(source, R.id.viewPager_vp, "field 'viewPagerVp'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.topView = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbar = null;
    target.viewPagerVp = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.contentRl = null;
  }
}
