/*
 * Links ExamDetailActivity's view fields to the views found by id under the given root view,
 * failing if a required view is missing or has the wrong type. It also sends taps on the submit
 * view to the activity's onClick through a debouncing listener. unbind clears every field and the
 * listener, and it can run only once.
 */
package com.selrolin.studyeasily.ui.mine.student;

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

public class ExamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already cleared.
   */
  public ExamDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  public View submitView;

  @UiThread
  public ExamDetailActivity_ViewBinding(final ExamDetailActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerViewPager.class);
    target.btLoadAnwer = Utils.findRequiredViewAsType(source, R.id.bt_load_anwer, "field 'btLoadAnwer'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewNavigation, "field 'recyclerView'", RecyclerView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTv'", TextView.class);
    target.questionNumberTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'questionNumberTv'", TextView.class);
    target.titleImageTv = Utils.findRequiredViewAsType(source, R.id.title_image_tv, "field 'titleImageTv'", TextView.class);
    View view;
    // One lookup serves both the submitTv field and the click binding, so the view is cast and
    // also kept as submitView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.tv_submit, "field 'submitTv'", TextView.class);
    submitView = view;
    // The debouncing wrapper drops rapid repeat taps, so a double tap is less likely to open two
    // submit dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDetailActivity target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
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
    target.titleImageTv = null;
    target.submitTv = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    submitView.setOnClickListener(null);
    submitView = null;

  }
}
