/*
 * Connects the forgot-password success screen's views to its ForgotPasswordSuccessful host. The
 * constructor looks up the top view and three tappable views in the source layout, and routes
 * every tap on them to the host's single OnClick(View) handler. The view fields keep each clicked
 * view so that unbind can detach its listener later. unbind works once: a second call finds target
 * already null and throws.
 */
package com.selrolin.studyeasily.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class ForgotPasswordSuccessful_ViewBinding implements Unbinder {
  public ForgotPasswordSuccessful target;

  public View viewOkBt;

  public View viewBackIv;

  public View viewNextStepBt;

  @UiThread
  public ForgotPasswordSuccessful_ViewBinding(final ForgotPasswordSuccessful target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.ok_bt, "method 'OnClick'");
    viewOkBt = view;
    // The listener passes the tapped View on, so OnClick must tell the three buttons apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_bt, "method 'OnClick'");
    viewNextStepBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordSuccessful target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the clean-up makes any later unbind call fail at the null check
    // above.
    this.target = null;

    target.topView = null;

    viewOkBt.setOnClickListener(null);
    viewOkBt = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewNextStepBt.setOnClickListener(null);
    viewNextStepBt = null;
  }
}
