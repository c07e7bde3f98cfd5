/*
 * Binds the views used by AuthFaceActivity into its public fields. It routes clicks on the tv_next
 * button to OnOlick through ButterKnife's DebouncingOnClickListener, which ignores a click that
 * arrives straight after another. unbind reverses both steps and may run only once.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class AuthFaceActivity_ViewBinding implements Unbinder {
  public AuthFaceActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  public View submitView;

  @UiThread
  public AuthFaceActivity_ViewBinding(final AuthFaceActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names the target method, so a missing tv_next view is reported against
    // OnOlick.
    submitView = Utils.findRequiredView(source, com.selrolin.studyeasily.R.id.tv_next, "method 'OnOlick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOlick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of touching the released
    // activity.
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
