/*
 * Connects CourseDetailsActivity's annotated fields and handlers to the views of its layout, and
 * undoes that in unbind. The constructor looks up each id in source, throwing when a view is
 * absent or of the wrong type, and stores it on the activity. The three tabs, the enter button and
 * the buy bar also get a listener that forwards to the activity. References to those five views
 * are kept here, so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.selrolin.studyeasily.ui.cat;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.CustomViewPager;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, which is how a second call is detected.
   */
  public CourseDetailsActivity target;

  public View courseTab1View;

  public View courseTab2View;

  public View courseTab3View;

  public View enterView;

  public View buyView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.course_tab_tv_1, "field 'courseTabTv_1' and method 'onTouch'");
    target.courseTabTv_1 = Utils.castView(view, R.id.course_tab_tv_1, "field 'courseTabTv_1'", TextView.class);
    courseTab1View = view;
    // Forwards every MotionEvent, including move and up, and returns the activity's result, which
    // is always false, so touches are never consumed here.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_tab_tv_2, "field 'courseTabTv_2' and method 'onTouch'");
    target.courseTabTv_2 = Utils.castView(view, R.id.course_tab_tv_2, "field 'courseTabTv_2'", TextView.class);
    courseTab2View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_tab_tv_3, "field 'courseTabTv_3' and method 'onTouch'");
    target.courseTabTv_3 = Utils.castView(view, R.id.course_tab_tv_3, "field 'courseTabTv_3'", TextView.class);
    courseTab3View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v);
      }
    });
    target.myPager = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'myPager'", CustomViewPager.class);
    target.coverImageIv = Utils.findRequiredViewAsType(source, R.id.cover_image_iv, "field 'coverImageIv'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.dataLL = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLL'", LinearLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'OnClick'");
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", TextView.class);
    enterView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after the previous one, and that gate is shared by all such listeners, so a double
    // tap cannot run OnClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'OnClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Clears target first, so a repeat call hits the IllegalStateException; it then nulls the
   * activity's fields and removes the listeners, so the views stop referencing the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.courseTabTv_1 = null;
    target.courseTabTv_2 = null;
    target.courseTabTv_3 = null;
    target.myPager = null;
    target.coverImageIv = null;
    target.emptyView = null;
    target.dataLL = null;
    target.noDataLL = null;
    target.enterTv = null;
    target.tvBuy = null;

    // Listeners are removed through the saved view references before those are nulled; nulling
    // them first would leave no handle to detach with.
    courseTab1View.setOnTouchListener(null);
    courseTab1View = null;
    courseTab2View.setOnTouchListener(null);
    courseTab2View = null;
    courseTab3View.setOnTouchListener(null);
    courseTab3View = null;
    enterView.setOnClickListener(null);
    enterView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
