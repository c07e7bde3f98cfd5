/*
 * Looks up the ten views used by TeacherExamDetailActivity in the given root view: the title bar,
 * the question pager, the topic grid, the sliding panel and the question counter. It assigns each
 * to the activity's field. unbind reverses this by setting the same fields to null. It can run
 * only once; after that the target reference is gone and a further call throws.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.util.view.exam.RecyclerViewPager;
import com.selrolin.studyeasily.util.view.exam.SlidingUpPanelLayout;
import com.syrator.garylianglib.R;

public class TeacherExamDetailActivity_ViewBinding implements Unbinder {
  public TeacherExamDetailActivity target;

  @UiThread
  public TeacherExamDetailActivity_ViewBinding(TeacherExamDetailActivity target, View source) {
    this.target = target;

    // topView is taken as a plain View. The other lookups also check the view's class and throw
    // IllegalStateException on a mismatch or a missing id.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerViewPager.class);
    target.btLoadAnwer = Utils.findRequiredViewAsType(source, R.id.bt_load_anwer, "field 'btLoadAnwer'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.questionNumberTv = Utils.findRequiredViewAsType(source, R.id.question_number_tv, "field 'questionNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherExamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means a repeated call is rejected at the
    // check above instead of touching the activity again.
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
  }
}
