/*
 * Connects MyPraActivity's view fields to views found under the given root, and clears them again.
 * The constructor looks up each view by id and fails with a message naming the field when the view
 * is missing or has the wrong type. unbind sets every field back to null and may run only once per
 * binding.
 */
package com.selrolin.studyeasily.ui.mine.student.practice;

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

public class MyPraActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  public MyPraActivity target;

  @UiThread
  public MyPraActivity_ViewBinding(MyPraActivity target, View source) {
    this.target = target;

    // topView is kept as a plain View, so no type check applies to it.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPraActivity target = this.target;
    // A second unbind throws instead of doing nothing, and target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
