/*
 * Connects ExamCheckActivity to its layout. The constructor assigns thirteen required views to the
 * activity's fields and attaches a click handler to the submit button, and unbind clears them all
 * again. The submit button is looked up once and used both as a typed field and as the click
 * source. Only that view is kept here, so its listener can be removed later. unbind may run once;
 * a second call throws.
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

public class ExamCheckActivity_ViewBinding implements Unbinder {
  public ExamCheckActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  public View view2131297140;//交卷

  @UiThread
  public ExamCheckActivity_ViewBinding(ExamCheckActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerViewPager.class);
    target.btLoadAnwer = Utils.findRequiredViewAsType(source, R.id.bt_loadAnwer, "field 'btLoadAnwer'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.questionNumberTv = Utils.findRequiredViewAsType(source, R.id.questionNumberTv, "field 'questionNumberTv'", TextView.class);
    // One lookup serves both bindings. castView throws if the view is not a TextView, and the
    // quoted text names the field in that error.
    View view = Utils.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submitTv, "field 'submitTv'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Clicks reach ExamCheckActivity.onClick, which switches on the view id. Because the
        // listener debounces, a quick double tap runs the handler once.
        target.onClick(clickedView);
      }
    });
    target.selectCorrectTv = Utils.findRequiredViewAsType(source, R.id.selectCorrectTv, "field 'selectCorrectTv'", TextView.class);
    target.selectWrongTv = Utils.findRequiredViewAsType(source, R.id.selectWrongTv, "field 'selectWrongTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCheckActivity target = this.target;
    // Fails on a second call before touching any view.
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

    // The listener is removed before the reference is dropped, since this field is the only path
    // left to the button.
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
