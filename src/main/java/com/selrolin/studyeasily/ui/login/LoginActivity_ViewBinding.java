/*
 * Connects LoginActivity's fields and click handler to its layout. The constructor looks up seven
 * views, stores them in the activity's fields, and gives six clickable views a listener that
 * forwards each tap to Onclick(View). agremen_vis_iv is both a field and a click source, so it is
 * found once and then cast. The view fields exist so that unbind can detach those listeners.
 * unbind clears target first and throws if it is called again.
 */
package com.selrolin.studyeasily.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View viewAgremenVisIv;

  public View viewLoginButton;

  public View viewForgotPasswordTv;

  public View viewCollegeRl;

  public View viewAgremenOneTv;

  public View viewAgremenTwoTv;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when an id is absent or the
    // view has another type. A layout that drops one of these ids therefore breaks the screen as
    // soon as the binding is built.
    target.phoneNumberRL = Utils.findRequiredViewAsType(source, R.id.phone_number_rl, "field 'phoneNumberRL'", RelativeLayout.class);
    target.phoneNumberET = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberET'", EditText.class);
    target.passwordRL = Utils.findRequiredViewAsType(source, R.id.password_rl, "field 'passwordRL'", RelativeLayout.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordET'", EditText.class);
    target.collegeTv = Utils.findRequiredViewAsType(source, R.id.college_tv, "field 'collegeTv'", TextView.class);
    // This view is found once and used twice: castView checks that it is an ImageView for the
    // field, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.agremen_vis_iv, "field 'agremenVisIv' and method 'Onclick'");
    target.agremenVisIv = Utils.castView(view, R.id.agremen_vis_iv, "field 'agremenVisIv'", ImageView.class);
    viewAgremenVisIv = view;
    // Each listener forwards the tapped View, so Onclick dispatches by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // emptyView only fills the field and gets no click handler.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    // The login, forgot-password and college views and both agreement texts are click sources
    // only. They are kept in this object's view fields, not on the activity.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'Onclick'");
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "method 'Onclick'");
    viewForgotPasswordTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.college_rl, "method 'Onclick'");
    viewCollegeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agremen_one_tv, "method 'Onclick'");
    viewAgremenOneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agremen_two_tv, "method 'Onclick'");
    viewAgremenTwoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up means a second unbind throws instead of working on fields
    // that are already cleared.
    this.target = null;

    // The activity's view fields are nulled so that it no longer holds the views, and any use of
    // them after unbind meets null.
    target.phoneNumberRL = null;
    target.phoneNumberET = null;
    target.passwordRL = null;
    target.passwordET = null;
    target.collegeTv = null;
    target.agremenVisIv = null;
    target.emptyView = null;

    // Each listener is removed before its view reference is dropped.
    viewAgremenVisIv.setOnClickListener(null);
    viewAgremenVisIv = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewForgotPasswordTv.setOnClickListener(null);
    viewForgotPasswordTv = null;
    viewCollegeRl.setOnClickListener(null);
    viewCollegeRl = null;
    viewAgremenOneTv.setOnClickListener(null);
    viewAgremenOneTv = null;
    viewAgremenTwoTv.setOnClickListener(null);
    viewAgremenTwoTv = null;
  }
}
