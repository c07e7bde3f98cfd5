/*
 * Binds PracticeActivity's header, toolbar, two row containers, suspension bar, pager and loading
 * views from an inflated layout by id. It also wires touch listeners on the two row containers.
 * The constructor looks up every view at once and writes each into the activity's public fields,
 * so it needs the layout to exist already. unbind reverses this by nulling those fields and
 * detaching both listeners, and it can run only once.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  public PracticeActivity target;

  public View reOneTouchView;

  public View reTwoTouchView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an exception naming the quoted field when
    // the id is missing or the view has the wrong type, so a layout change breaks here rather than
    // at first use.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'oneTv'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.re_one_ll, "field 'reOneLl' and method 'onTouch'");
    target.reOneLl = Utils.castView(view, R.id.re_one_ll, "field 'reOneLl'", LinearLayout.class);
    // The view is kept in this class because unbind nulls the activity's reOneLl before it
    // detaches the listener.
    reOneTouchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Both rows forward to the same target.onTouch with only the view and drop the
        // MotionEvent. Its boolean result is returned to Android, where true consumes the touch so
        // the row does not pass the gesture on.
        return target.onTouch(v);
      }
    });
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'twoTv'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.re_two_ll, "field 'reTwoLl' and method 'onTouch'");
    target.reTwoLl = Utils.castView(view, R.id.re_two_ll, "field 'reTwoLl'", LinearLayout.class);
    reTwoTouchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v);
      }
    });
    target.suspensionBar = Utils.findRequiredViewAsType(source, R.id.suspension_bar, "field 'suspensionBar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    // this.target is nulled right after this check, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleTv = null;
    target.toolbar = null;
    target.oneTv = null;
    target.view1 = null;
    target.reOneLl = null;
    target.twoTv = null;
    target.view2 = null;
    target.reTwoLl = null;
    target.suspensionBar = null;
    target.viewPager = null;
    target.loading = null;

    // This runs after the activity fields are cleared, which is why the touched views are held in
    // this class's own fields.
    reOneTouchView.setOnTouchListener(null);
    reOneTouchView = null;
    reTwoTouchView.setOnTouchListener(null);
    reTwoTouchView = null;
  }
}
