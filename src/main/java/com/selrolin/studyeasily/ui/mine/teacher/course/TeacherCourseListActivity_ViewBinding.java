/*
 * Binds TeacherCourseListActivity's views and sends taps on its two filter rows to its OnClick,
 * then undoes both in unbind. Every lookup is required, so the constructor throws if the layout
 * lacks an id or a view has a different class. unbind may run once, and a second call throws.
 */
package com.selrolin.studyeasily.ui.mine.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherCourseListActivity_ViewBinding implements Unbinder {
  public TeacherCourseListActivity target;

  /**
   * These two views are kept so unbind can remove their click listeners after the activity's
   * fields are nulled.
   */
  public View rlGradeView;
  public View rlTermView;

  @UiThread
  public TeacherCourseListActivity_ViewBinding(final TeacherCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCourseClasses = Utils.findRequiredViewAsType(source, R.id.rv_course_classes, "field 'rvCourseClasses'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.screeningLL = Utils.findRequiredViewAsType(source, R.id.screeningLL, "field 'screeningLL'", LinearLayout.class);
    // A single lookup serves both the field cast and the listener, and its description names both,
    // so a missing id reports the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'rlGrade' and method 'OnClick'");
    target.rlGrade = Utils.castView(view, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    rlGradeView = view;
    // The debouncing listener ignores a click that comes too soon after one it has just handled,
    // then passes the view to OnClick, which chooses the popup by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_term, "field 'rlTerm' and method 'OnClick'");
    target.rlTerm = Utils.castView(view, R.id.rl_term, "field 'rlTerm'", RelativeLayout.class);
    rlTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvClasses = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseListActivity target = this.target;
    // Clearing target before the views means a second call fails at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.rvCourseClasses = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.screeningLL = null;
    target.rlGrade = null;
    target.rlTerm = null;
    target.tvGrade = null;
    target.tvClasses = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlTermView.setOnClickListener(null);
    rlTermView = null;
  }
}
