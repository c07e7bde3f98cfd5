/*
 * Looks up the views of a SendStatusActivity inside a given root view, stores them in the
 * activity's fields, and sends clicks on the sure_tv view to the activity's onClick. The
 * constructor does every lookup at once. unbind later clears those fields and the click listener,
 * and it may be called only once.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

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

public class SendStatusActivity_ViewBinding implements Unbinder {
  public SendStatusActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  public View sureView;

  @UiThread
  public SendStatusActivity_ViewBinding(final SendStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, so every bound id must
    // exist in the inflated layout.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureView = view;
    // The debouncing listener drops repeated clicks that arrive too close together before it
    // forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.successfulTv = Utils.findRequiredViewAsType(source, R.id.successful_tv, "field 'successfulTv'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendStatusActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleTv = null;
    target.toolbar = null;
    target.sureTv = null;
    target.rightTv = null;
    target.successfulTv = null;
    target.imageIv = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
