/*
 * Connects SignActivity's view fields to the views with matching ids under source. A missing view
 * or a view of the wrong type throws, and the message names the field. Touches on both tab labels
 * are routed to SignActivity.onTouch. unbind undoes this once: it nulls every field and detaches
 * both touch listeners.
 */
package com.selrolin.studyeasily.ui.mine.teacher.signin;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.CustomViewPager;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignActivity_ViewBinding implements Unbinder {
  public SignActivity target;

  /**
   * The two label views are kept here so that unbind can remove their listeners after the target's
   * own fields are nulled.
   */
  public View signInTvView;
  public View signOutTvView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // findRequiredView throws instead of returning null when the id is not in the layout.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sign_in_tv, "field 'signInTv' and method 'onTouch'");
    target.signInTv = Utils.castView(view, R.id.sign_in_tv, "field 'signInTv'", TextView.class);
    signInTvView = view;
    // The listener ignores the MotionEvent and passes only the view. onTouch's return value
    // decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out_tv, "field 'signOutTv' and method 'onTouch'");
    target.signOutTv = Utils.castView(view, R.id.sign_out_tv, "field 'signOutTv'", TextView.class);
    signOutTvView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView);
      }
    });
    target.myPager = Utils.findRequiredViewAsType(source, R.id.myPager, "field 'myPager'", CustomViewPager.class);
    target.signNumTv = Utils.findRequiredViewAsType(source, R.id.sign_num_tv, "field 'signNumTv'", TextView.class);
    target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.sign_type_tv, "field 'signTypeTv'", TextView.class);
    target.signTypeTv_2 = Utils.findRequiredViewAsType(source, R.id.sign_type_tv_2, "field 'signTypeTv_2'", TextView.class);
    target.tvSignCode = Utils.findRequiredViewAsType(source, R.id.tv_sign_code, "field 'tvSignCode'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.dataLl, "field 'dataLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.signInTv = null;
    target.signOutTv = null;
    target.myPager = null;
    target.signNumTv = null;
    target.signTypeTv = null;
    target.signTypeTv_2 = null;
    target.tvSignCode = null;
    target.cardView = null;
    target.dataLl = null;
    target.emptyView = null;
    target.refreshLayout = null;

    // Listeners are cleared through the kept references, because the target's fields were nulled
    // above.
    signInTvView.setOnTouchListener(null);
    signInTvView = null;
    signOutTvView.setOnTouchListener(null);
    signOutTvView = null;
  }
}
