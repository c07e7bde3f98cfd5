/*
 * Connects SettingActivity to its layout. The constructor looks up seven views the activity reads
 * directly and ten clickable rows. Each row is stored in its own field and wired to the activity's
 * single OnClick handler. unbind reverses this: it clears the activity's view fields, detaches
 * every row listener and drops the row references. The stored target tells the two states apart,
 * so unbind may run only once per instance.
 */
package com.selrolin.studyeasily.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here is how a second unbind is detected.
   */
  public SettingActivity target;

  /**
   * Each row view is kept in a field only so unbind can later detach its listener; none of these
   * fields is read anywhere else in this class.
   */
  public View view2131297315;

  public View view2131296830;

  public View view2131297271;

  public View view2131296807;

  public View view2131296783;

  public View view2131296781;

  public View view2131296832;

  public View view2131296836;

  public View view2131296792;

  public View view2131296782;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's Utils throws when the id is missing from source, and
    // the quoted text names the field in that error. A layout lacking one of these views therefore
    // fails here, not later with a null field.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", EmptyView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.tvKfNum = Utils.findRequiredViewAsType(source, R.id.tv_kf_num, "field 'tvKfNum'", TextView.class);
    target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status, "field 'ivAuthStatus'", ImageView.class);
    // All ten rows share one handler, so SettingActivity.OnClick must tell them apart by the
    // clicked view's id. The debouncing listener drops a repeat click that arrives before the
    // first one has been dispatched on the main thread, so a quick double tap on logout runs the
    // handler once.
    view2131297315 = Utils.findRequiredView(source, R.id.tv_logout, "method 'OnClick'");
    view2131297315.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131296830 = Utils.findRequiredView(source, R.id.ll_kefu, "method 'OnClick'");
    view2131296830.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131297271 = Utils.findRequiredView(source, R.id.rl_wx_info, "method 'OnClick'");
    view2131297271.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131296807 = Utils.findRequiredView(source, R.id.rl_kf_phone, "method 'OnClick'");
    view2131296807.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131296783 = Utils.findRequiredView(source, R.id.rl_identify_info, "method 'OnClick'");
    view2131296783.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131296781 = Utils.findRequiredView(source, R.id.rl_lock_pwd, "method 'OnClick'");
    view2131296781.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131296832 = Utils.findRequiredView(source, R.id.rl_password, "method 'OnClick'");
    view2131296832.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131296836 = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'OnClick'");
    view2131296836.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131296792 = Utils.findRequiredView(source, R.id.rl_about, "method 'OnClick'");
    view2131296792.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view2131296782 = Utils.findRequiredView(source, R.id.rl_lock, "method 'OnClick'");
    view2131296782.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here before touching anything. Otherwise it would call
    // setOnClickListener on row fields that are already null and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.emptyView = null;
    target.versionTv = null;
    target.tvKfNum = null;
    target.ivAuthStatus = null;

    // Removing each listener breaks the path from the view back to the activity held by the
    // anonymous listener. The field is nulled only afterwards, because the call needs the
    // reference that the next line drops.
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
