/*
 * Binds six views from the inflated layout into ARActivity's fields by id, with no click handling,
 * because the activity sets its own listeners. unbind clears those fields and works only once,
 * since it nulls target and throws if target is already null.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class ARActivity_ViewBinding implements Unbinder {
  public ARActivity target;

  @UiThread
  public ARActivity_ViewBinding(ARActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the source layout, and the quoted
    // text names the field in that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.downstatusTv = Utils.findRequiredViewAsType(source, R.id.downstatus_tv, "field 'downstatusTv'", TextView.class);
    target.userOpenTv = Utils.findRequiredViewAsType(source, R.id.user_open_tv, "field 'userOpenTv'", TextView.class);
    target.userTodownTv = Utils.findRequiredViewAsType(source, R.id.user_todown_tv, "field 'userTodownTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ARActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.downstatusTv = null;
    target.userOpenTv = null;
    target.userTodownTv = null;
  }
}
