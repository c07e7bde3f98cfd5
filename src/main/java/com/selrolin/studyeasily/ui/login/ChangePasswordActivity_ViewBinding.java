/*
 * ButterKnife binding for ChangePasswordActivity: the constructor looks up each required view in
 * source, stores it in the activity's fields, and routes submit and back clicks to Onclick through
 * DebouncingOnClickListener. unbind clears those fields and listeners and may run only once.
 */
package com.selrolin.studyeasily.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target fields are
   * cleared.
   */
  public View submitButtonView;

  public View backView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing from the layout or has another type, so
    // layout and fields must match.
    target.oldPasswordRL = Utils.findRequiredViewAsType(source, R.id.old_rl, "field 'oldPasswordRL'", RelativeLayout.class);
    target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.old_edit_text, "field 'oldPasswordET'", EditText.class);
    target.newPasswordRL = Utils.findRequiredViewAsType(source, R.id.new_rl, "field 'newPasswordRL'", RelativeLayout.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.new_edit_text, "field 'newPasswordET'", EditText.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'Onclick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordRL = null;
    target.oldPasswordET = null;
    target.newPasswordRL = null;
    target.newPasswordET = null;
    target.topView = null;

    // Detaching listeners stops clicks from reaching the released activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
