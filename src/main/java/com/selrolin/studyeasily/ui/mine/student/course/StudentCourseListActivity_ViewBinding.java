/*
 * Connects the activity's view fields to the inflated layout and its term row to the click
 * handler, then undoes both on unbind. The constructor looks up each id, failing if a view is
 * missing or of the wrong type, and assigns it to the matching field. unbind clears the fields in
 * turn and may run only once.
 */
package com.selrolin.studyeasily.ui.mine.student.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.TabSegment;

/**
 * Package: com.selrolin.studyeasily.ui.mine.student.course
 * ClassName: StudentCourseListActivity_ViewBinding
 * Description: 学生课程列表布局适配
 */

public class StudentCourseListActivity_ViewBinding implements Unbinder {
    public StudentCourseListActivity target;
    public View rlGradeView;

    @UiThread
    public StudentCourseListActivity_ViewBinding(StudentCourseListActivity target, View view) {
        this.target = target;
        target.topView = Utils.findRequiredView(view, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(view, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabSegment = Utils.findRequiredViewAsType(view, R.id.tab_segment, "field 'tabSegment'", TabSegment.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The term row is kept in rlGradeView so that unbind can remove the listener it gets here.
        View rl_grade = Utils.findRequiredView(view, R.id.rl_grade, "field 'rlGrade' and method 'OnClick'");
        target.rlGrade = Utils.castView(rl_grade, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
        this.rlGradeView = rl_grade;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on
        // the main thread, so one tap calls OnClick once.
        rl_grade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvGrade = Utils.findRequiredViewAsType(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentCourseListActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.tabSegment = null;
        target.viewPager = null;
        target.rlGrade = null;
        target.tvGrade = null;

        this.rlGradeView.setOnClickListener(null);
        this.rlGradeView = null;
    }
}
