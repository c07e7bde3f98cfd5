/*
 * Connects the fragment's student grid, empty panel and start-sign button to the views with
 * matching ids under source, and sends button clicks to OnClick. DebouncingOnClickListener drops
 * clicks that arrive in quick succession. unbind may run only once: it nulls the fields and
 * detaches the click listener.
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

public class SignInFragment_ViewBinding implements Unbinder {
  public SignInFragment target;

  /**
   * Kept so that unbind can detach the click listener after the target's field is nulled.
   */
  public View signInView;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    target.studentRv = Utils.findRequiredViewAsType(source, R.id.student_rv, "field 'studentRv'", RecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.noDataRl, "field 'noDataRl'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sign_in_tv, "field 'sginInTv' and method 'OnClick'");
    target.sginInTv = Utils.castView(view, R.id.sign_in_tv, "field 'sginInTv'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentRv = null;
    target.noDataRl = null;
    target.sginInTv = null;

    signInView.setOnClickListener(null);
    signInView = null;
  }
}
