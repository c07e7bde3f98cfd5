/*
 * Binds SendPraFragment's recyclerView, refreshLayout and emptyView from its inflated layout by
 * id. Binding throws an exception naming the field if an id is missing or has the wrong type.
 * unbind nulls those three fields and the stored target, so any later call throws
 * IllegalStateException.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendPraFragment_ViewBinding implements Unbinder {
  public SendPraFragment target;

  @UiThread
  public SendPraFragment_ViewBinding(SendPraFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPraFragment target = this.target;
    // this.target is nulled right after the check, and that is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's code that touches these views would hit null, so unbind must come
    // after the fragment's last view use.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
