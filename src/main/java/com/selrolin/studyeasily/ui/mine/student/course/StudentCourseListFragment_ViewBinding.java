/*
 * Looks up the fragment's list, empty view and refresh layout by id in the inflated view and
 * assigns them to its fields, failing if one is missing or of the wrong type; unbind clears them
 * and throws if they were already cleared.
 */
package com.selrolin.studyeasily.ui.mine.student.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Package: com.selrolin.studyeasily.ui.mine.student.course
 * ClassName: StudentCourseListFragment_ViewBinding
 * Description: 个人学生课程列表适配
 */

public class StudentCourseListFragment_ViewBinding implements Unbinder {
    public StudentCourseListFragment target;

    @UiThread
    public StudentCourseListFragment_ViewBinding(StudentCourseListFragment target, View view) {
        this.target = target;
        target.courseRv = Utils.findRequiredViewAsType(view, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentCourseListFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so any later unbind call sees null and throws.
        this.target = null;
        target.courseRv = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}
