/*
 * Binds the views of a course-class detail screen onto the given CourseClassDetailActivity's
 * fields, and clears them again on unbind. Every lookup is required, so the layout in source must
 * contain each listed id with a matching view class. unbind may run once, and a second call
 * throws.
 */
package com.selrolin.studyeasily.ui.mine.teacher.course;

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

/**
 * Holds the activity only between construction and unbind, so the unbind guard can tell whether
 * the bindings are still live.
 */
public class CourseClassDetailActivity_ViewBinding implements Unbinder {
  public CourseClassDetailActivity target;

  @UiThread
  public CourseClassDetailActivity_ViewBinding(CourseClassDetailActivity target, View source) {
    this.target = target;

    // A required lookup throws with the quoted field name when the id is absent from source; the
    // typed variants also check the view class, so a layout change must keep these ids and types.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPagerVp = Utils.findRequiredViewAsType(source, R.id.view_pager_vp, "field 'viewPagerVp'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the views are nulled, so a repeated unbind
    // stops at the guard.
    CourseClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
