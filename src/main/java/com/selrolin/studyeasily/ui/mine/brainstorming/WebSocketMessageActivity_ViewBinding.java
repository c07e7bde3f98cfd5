/*
 * Binds views from the inflated layout into the fields of a WebSocketMessageActivity and routes
 * clicks on three views to the activity's OnOlick method. The constructor looks up each view by
 * id, casts it where a typed field is needed, and remembers the clickable views in this object's
 * own fields. unbind later reads those remembered views to remove their listeners and clears every
 * bound field on the activity. The binding may be unbound only once; after that, target is null
 * and a second call throws.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebSocketMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public WebSocketMessageActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners.
   */
  public View fRightIvView;

  public View ivImageView;

  public View tvSendView;

  @UiThread
  public WebSocketMessageActivity_ViewBinding(final WebSocketMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the source layout, and the quoted description
    // names the missing field in that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    // fRightIv is both a field and a click target, so the plain view is found once, then cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.f_right_iv, "field 'fRightIv' and method 'OnOlick'");
    target.fRightIv = Utils.castView(view, R.id.f_right_iv, "field 'fRightIv'", ImageView.class);
    fRightIvView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click until the current click has
    // been handled, so OnOlick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnOlick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'OnOlick'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnOlick(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.data_ll = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'data_ll'", LinearLayout.class);
    target.user_sv = Utils.findRequiredViewAsType(source, R.id.user_sv, "field 'user_sv'", NestedScrollView.class);
    // tvSend has no field on the activity; only its click is bound, so this stored view is the
    // only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'OnOlick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnOlick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebSocketMessageActivity target = this.target;
    // Reading target into a local variable and nulling the field first makes any later unbind call
    // fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.fRightIv = null;
    target.toolbar = null;
    target.rvDetail = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.ivImage = null;
    target.emptyView = null;
    target.data_ll = null;
    target.user_sv = null;

    // The listeners are removed so the views no longer hold callbacks that reach the old activity.
    fRightIvView.setOnClickListener(null);
    fRightIvView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
