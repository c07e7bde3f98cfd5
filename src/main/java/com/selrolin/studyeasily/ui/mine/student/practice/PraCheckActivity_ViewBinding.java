/*
 * Connects PraCheckActivity's view fields to views found under the given root and sends clicks on
 * submitTv to the activity's onClick. Each lookup fails with a message naming the field when the
 * view is missing or has the wrong type. unbind sets every field to null, removes the click
 * listener and throws if it is called a second time.
 */
package com.selrolin.studyeasily.ui.mine.student.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.util.view.exam.RecyclerViewPager;
import com.selrolin.studyeasily.util.view.exam.SlidingUpPanelLayout;
import com.syrator.garylianglib.R;

public class PraCheckActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public PraCheckActivity target;

  /**
   * Kept so unbind can remove the listener set on it; the same view instance also fills
   * target.submitTv.
   */
  public View submitView;

  @UiThread
  public PraCheckActivity_ViewBinding(final PraCheckActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerViewPager.class);
    target.btLoadAnwer = Utils.findRequiredViewAsType(source, R.id.btLoadAnwer, "field 'btLoadAnwer'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.questionNumberTv = Utils.findRequiredViewAsType(source, R.id.questionNumberTv, "field 'questionNumberTv'", TextView.class);
    View view;
    // submitTv is looked up once as a View and then cast, so the field and the click listener
    // share one instance.
    view = Utils.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submitTv, "field 'submitTv'", TextView.class);
    submitView = view;
    // A debouncing listener collapses quick repeated taps into a single onClick call on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.selectCorrectTv = Utils.findRequiredViewAsType(source, R.id.selectCorrectTv, "field 'selectCorrectTv'", TextView.class);
    target.selectWrongTv = Utils.findRequiredViewAsType(source, R.id.selectWrongTv, "field 'selectWrongTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraCheckActivity target = this.target;
    // A second call throws, and target is cleared before the fields, so the binding holds no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleTv = null;
    target.toolbar = null;
    target.viewpager = null;
    target.btLoadAnwer = null;
    target.recyclerView = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.rightTv = null;
    target.questionNumberTv = null;
    target.submitTv = null;
    target.selectCorrectTv = null;
    target.selectWrongTv = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
