/*
 * Connects GuidePageActivity's topView and guidePagerRv fields to the views with those IDs under
 * the source view, and sets both fields back to null in unbind.
 */
package com.selrolin.studyeasily.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  public GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.guidePagerRv = Utils.findRequiredViewAsType(source, R.id.guidePagerRv, "field 'guidePagerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.guidePagerRv = null;
  }
}
