/*
 * Binds TeacherSignInCodeActivity's title, toolbar and code text fields and sends back-view clicks
 * to the activity's OnClick. unbind clears those fields and detaches the listener.
 */
package com.selrolin.studyeasily.ui.mine.teacher.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class TeacherSignInCodeActivity_ViewBinding implements Unbinder {
  public TeacherSignInCodeActivity target;

  /**
   * Kept only so unbind can remove its listener. The back view has no matching field in the
   * activity.
   */
  public View backView;

  @UiThread
  public TeacherSignInCodeActivity_ViewBinding(final TeacherSignInCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.signInCodeTv = Utils.findRequiredViewAsType(source, R.id.sign_in_code_tv, "field 'signInCodeTv'", TextView.class);
    target.signInClassTv = Utils.findRequiredViewAsType(source, R.id.sign_in_class_tv, "field 'signInClassTv'", TextView.class);
    // The message names only the method because this view is looked up for its click alone. The
    // lookup throws if the layout has no back_view.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'OnClick'");
    backView = view;
    // ButterKnife's debouncing listener drops a repeat click in the same frame, so finish is not
    // triggered twice by a double tap.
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
    // Clearing the target before the fields makes a repeated unbind throw instead of running
    // again.
    TeacherSignInCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.signInCodeTv = null;
    target.signInClassTv = null;

    // Removes the listener so the back view no longer refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
