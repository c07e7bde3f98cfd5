/*
 * Binds SignOutFragment's list, no-data panel and button fields. The button's click is routed
 * through one debounced listener to the fragment's OnClick method, and unbind clears the fields
 * and removes that listener.
 */
package com.selrolin.studyeasily.ui.mine.teacher.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class SignOutFragment_ViewBinding implements Unbinder {
  public SignOutFragment target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  public View signInClickView;

  @UiThread
  public SignOutFragment_ViewBinding(final SignOutFragment target, View source) {
    this.target = target;

    View view;
    target.studentRv = Utils.findRequiredViewAsType(source, R.id.student_rv, "field 'studentRv'", RecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data_rl, "field 'noDataRl'", RelativeLayout.class);
    // A single lookup serves both the button field and its click handler.
    view = Utils.findRequiredView(source, R.id.sgin_in_tv, "field 'sginInTv' and method 'OnClick'");
    target.sginInTv = Utils.castView(view, R.id.sgin_in_tv, "field 'sginInTv'", TextView.class);
    signInClickView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives within the same frame,
    // so a double tap sends only one start request.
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
    SignOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.studentRv = null;
    target.noDataRl = null;
    target.sginInTv = null;

    // Removes the listener so the button no longer holds a reference to the fragment.
    signInClickView.setOnClickListener(null);
    signInClickView = null;
  }
}
