/*
 * Connects MyExamActivity's view fields to the views in its layout. The constructor looks up each
 * view by id and casts it to the field's type; a missing or wrongly typed view fails with an error
 * naming the field. unbind clears those fields and the stored target.
 */
package com.selrolin.studyeasily.ui.mine.student;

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

public class MyExamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is what makes a second unbind fail.
   */
  public MyExamActivity target;

  @UiThread
  public MyExamActivity_ViewBinding(MyExamActivity target, View source) {
    this.target = target;

    // topView is declared as a plain View, so it is looked up without a type check.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExamActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, and the local copy keeps the activity reachable for
    // the field resets below.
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
