/*
 * Finds CourseChapterActivity's views in the given root by resource id and assigns them to the
 * activity's fields. Every lookup is required, so a missing id fails at bind time instead of
 * leaving a field null. unbind nulls the same fields and clears the target first, so a second call
 * throws.
 */
package com.selrolin.studyeasily.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseChapterActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; the null check there uses it to refuse a repeated unbind.
     */
    public CourseChapterActivity target;

    @UiThread
    public CourseChapterActivity_ViewBinding(CourseChapterActivity target, View source) {
        this.target = target;

        // topView is looked up untyped because the activity declares it as a plain View; the
        // others are checked against their declared classes.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_tv_FTopTitle, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.f_tv_FTopRight, "field 'rightTv'", TextView.class);
        target.rvCourseChapter = Utils.findRequiredViewAsType(source, R.id.rv_course_chapter, "field 'rvCourseChapter'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseChapterActivity target = this.target;
        // Guards against unbinding twice, which would otherwise touch an activity this binding no
        // longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.rightTv = null;
        target.rvCourseChapter = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}
