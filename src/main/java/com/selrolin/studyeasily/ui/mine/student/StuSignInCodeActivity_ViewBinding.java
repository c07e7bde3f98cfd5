/*
 * Connects StuSignInCodeActivity's view fields to views found by id under a source view, and
 * routes taps on the confirm view to the activity's OnClick. The constructor fills every field
 * before installing the listener. unbind clears the fields and detaches the listener, and it may
 * be called only once per binding.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class StuSignInCodeActivity_ViewBinding implements Unbinder {
  public StuSignInCodeActivity target;

  /**
   * The raw confirm view is kept here so unbind can still detach its listener after the activity
   * reference has been cleared.
   */
  public View tvConfirmView;

  @UiThread
  public StuSignInCodeActivity_ViewBinding(StuSignInCodeActivity target, View source) {
    this.target = target;

    // findRequiredView throws instead of returning null when the id is missing from the layout, so
    // a layout without these views fails at bind time.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSignInClass = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_class, "field 'tvSignInClass'", TextView.class);
    View view;
    // The view is looked up once and used both for the typed field and for the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'OnClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on confirm does not
    // reach OnClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind finds null and throws.
    StuSignInCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.tvSignInClass = null;
    target.tvConfirm = null;

    // Removing the listener drops the anonymous listener, which holds a reference to target, from
    // the view.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
