/*
 * Connects StudentSignActivity's header, loading, list and sign-in and sign-out row views to its
 * fields by id. The two sign buttons also get debounced click listeners that forward to the
 * activity's OnClick. Every lookup is required, so a layout missing any of these ids fails inside
 * the constructor rather than leaving a null field. unbind reverses all of this once: it nulls
 * every field on the activity, detaches both listeners and drops the raw button views. A second
 * call throws.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentSignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  public StudentSignActivity target;

  /**
   * The raw sign-in button view is kept so unbind can remove its listener after the activity
   * fields have been cleared.
   */
  public View sginInBtnView;

  /**
   * The raw sign-out button view is kept for the same reason as the sign-in button view.
   */
  public View sginOutBtnView;

  @UiThread
  public StudentSignActivity_ViewBinding(final StudentSignActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCourses = Utils.findRequiredViewAsType(source, R.id.tv_courses, "field 'tvCourses'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.signInIv = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'signInIv'", ImageView.class);
    target.signInTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'signInTv'", TextView.class);
    // One shared view variable is reused for each button: it is looked up once, cast into the
    // field, saved to the matching *View field and given its listener.
    view = Utils.findRequiredView(source, R.id.sgin_in_btn, "field 'sginInBtn' and method 'OnClick'");
    target.sginInBtn = Utils.castView(view, R.id.sgin_in_btn, "field 'sginInBtn'", TextView.class);
    sginInBtnView = view;
    // Both button listeners forward to the same OnClick, which tells the buttons apart by view id.
    // Debouncing keeps a quick double tap from opening two code dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sginInLl = Utils.findRequiredViewAsType(source, R.id.sgin_in_ll, "field 'sginInLl'", LinearLayout.class);
    target.sginInCodeTv = Utils.findRequiredViewAsType(source, R.id.sgin_in_code, "field 'sginInCodeTv'", TextView.class);
    target.sginInTimeTv = Utils.findRequiredViewAsType(source, R.id.sgin_in_time, "field 'sginInTimeTv'", TextView.class);
    target.signOutIv = Utils.findRequiredViewAsType(source, R.id.iv_sign_out, "field 'signOutIv'", ImageView.class);
    target.signOutTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_out, "field 'signOutTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sgin_out_btn, "field 'sginOutBtn' and method 'OnClick'");
    target.sginOutBtn = Utils.castView(view, R.id.sgin_out_btn, "field 'sginOutBtn'", TextView.class);
    sginOutBtnView = view;
    // Same forwarding as the sign-in button. The listener captures the final target parameter
    // rather than the field, so it keeps working until it is detached in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sginOutLl = Utils.findRequiredViewAsType(source, R.id.sgin_out_ll, "field 'sginOutLl'", LinearLayout.class);
    target.sginOutCodeTv = Utils.findRequiredViewAsType(source, R.id.sgin_out_code, "field 'sginOutCodeTv'", TextView.class);
    target.sginOuTTimeTv = Utils.findRequiredViewAsType(source, R.id.sgin_out_time, "field 'sginOuTTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeated unbind sees
    // null and throws instead of clearing twice.
    StudentSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, which stops the activity from holding views after unbind.
    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.tvCourses = null;
    target.tvTeacher = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.signInIv = null;
    target.signInTv = null;
    target.sginInBtn = null;
    target.sginInLl = null;
    target.sginInCodeTv = null;
    target.sginInTimeTv = null;
    target.signOutIv = null;
    target.signOutTv = null;
    target.sginOutBtn = null;
    target.sginOutLl = null;
    target.sginOutCodeTv = null;
    target.sginOuTTimeTv = null;

    // Detaching each listener releases its reference to the activity. The views are nulled
    // afterward so this binding keeps none of them.
    sginInBtnView.setOnClickListener(null);
    sginInBtnView = null;
    sginOutBtnView.setOnClickListener(null);
    sginOutBtnView = null;
  }
}
