/*
 * Assigns the rich-text view and the hours label from the inflated layout to CourseInfoFragment's
 * fields, throwing if either is missing or mistyped, and clears them again in unbind.
 */
package com.selrolin.studyeasily.ui.cat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  public CourseInfoFragment target;

  @UiThread
  public CourseInfoFragment_ViewBinding(CourseInfoFragment target, View source) {
    this.target = target;

    target.xrichTxt = Utils.findRequiredViewAsType(source, R.id.x_rich_txt, "field 'xrichTxt'", XRichText.class);
    target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mTvHours'", TextView.class);
  }

  /**
   * Works once: after target is cleared, a repeat call throws IllegalStateException instead of
   * nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrichTxt = null;
    target.mTvHours = null;
  }
}
