/*
 * Finds MainActivity's bound views by ID, casts them to their field types, and gives each of the
 * four tab containers a touch listener that forwards the view to MainActivity.onTouch and returns
 * its result. The four tab views are also kept in fields here, so unbind can detach their
 * listeners after clearing the activity's fields. Construction is annotated for the UI thread, and
 * unbind may run only once.
 */
package com.selrolin.studyeasily.ui;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View linHomeView;

  public View linSettingView;

  public View linHisView;

  public View linFindView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: under ButterKnife's rules a missing ID or a view of the wrong type
    // throws, and the message names the field, such as 'myPager'.
    target.myPager = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'myPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_home, "field 'linHome' and method 'onTouch'");
    target.linHome = Utils.castView(view, R.id.lin_home, "field 'linHome'", LinearLayout.class);
    linHomeView = view;
    // The listener passes only the view, not the MotionEvent; MainActivity.onTouch returns false,
    // so the touch is never consumed here.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setting, "field 'linSetting' and method 'onTouch'");
    target.linSetting = Utils.castView(view, R.id.lin_setting, "field 'linSetting'", LinearLayout.class);
    linSettingView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v);
      }
    });
    target.hsvContent = Utils.findRequiredViewAsType(source, R.id.hsv_content, "field 'hsvContent'", LinearLayout.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", LinearLayout.class);
    target.activityFirstMainDevice = Utils.findRequiredViewAsType(source, R.id.activity_first_main_device, "field 'activityFirstMainDevice'", FrameLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.lin_his, "field 'linHis' and method 'onTouch'");
    target.linHis = Utils.castView(view, R.id.lin_his, "field 'linHis'", LinearLayout.class);
    linHisView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_find, "field 'linFind' and method 'onTouch'");
    target.linFind = Utils.castView(view, R.id.lin_find, "field 'linFind'", LinearLayout.class);
    linFindView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Fails on a second call, because the four listener view fields below have already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPager = null;
    target.linHome = null;
    target.linSetting = null;
    target.hsvContent = null;
    target.tabBar = null;
    target.activityFirstMainDevice = null;
    target.topView = null;
    target.linHis = null;
    target.linFind = null;

    // Removing the listeners stops the tab views from holding the activity through the anonymous
    // listener objects.
    linHomeView.setOnTouchListener(null);
    linHomeView = null;
    linSettingView.setOnTouchListener(null);
    linSettingView = null;
    linHisView.setOnTouchListener(null);
    linHisView = null;
    linFindView.setOnTouchListener(null);
    linFindView = null;
  }
}
