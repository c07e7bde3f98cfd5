/*
 * Connects PurchasedCourseActivity's annotated view fields to the views in its layout by id and
 * clears them again in unbind.
 */
package com.selrolin.studyeasily.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasedCourseActivity_ViewBinding implements Unbinder {
  public PurchasedCourseActivity target;

  /**
   * Each lookup requires the view to exist with the stated type; the quoted field name appears in
   * the error when it does not.
   */
  @UiThread
  public PurchasedCourseActivity_ViewBinding(PurchasedCourseActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPurchasedCourse = Utils.findRequiredViewAsType(source, R.id.rv_purchased_course, "field 'rvPurchasedCourse'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.rvPurchasedCourse = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
