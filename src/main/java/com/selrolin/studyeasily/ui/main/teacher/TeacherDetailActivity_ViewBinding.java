/*
 * Connects TeacherDetailActivity's bound fields to views in the given source and routes taps on
 * action_ll to the activity's onClick, following Butter Knife's Unbinder contract. The constructor
 * looks up each id and fails with the quoted field description when a required view is missing or
 * has the wrong type. It keeps the action_ll view so the click listener can be removed later.
 * unbind nulls every field and clears that listener, and it may run only once per binding.
 */
package com.selrolin.studyeasily.ui.main.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * TeacherDetailActivity的ViewBinding类
 */
public class TeacherDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public TeacherDetailActivity target;

    /**
     * Held separately from target.actionLl, so unbind can still remove the click listener after
     * the activity field has been cleared.
     */
    public View actionLlView;

    @UiThread
    public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mineBg = Utils.findRequiredViewAsType(source, R.id.mine_bg, "field 'mineBg'", ImageView.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
        target.mainCourseTv = Utils.findRequiredViewAsType(source, R.id.main_course_Tv, "field 'mainCourseTv'", TextView.class);
        target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_Tv, "field 'introTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayouts = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayouts'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", ImageView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.lineAlpha = Utils.findRequiredViewAsType(source, R.id.line_alpha, "field 'lineAlpha'", LinearLayout.class);
        target.actionIv = Utils.findRequiredViewAsType(source, R.id.action_iv, "field 'actionIv'", ImageView.class);
        // Looked up as a plain View first because action_ll serves both the actionLl field and the
        // onClick handler. The description names both for the failure message.
        view = Utils.findRequiredView(source, R.id.action_ll, "field 'actionLl' and method 'onClick'");
        target.actionLl = Utils.castView(view, R.id.action_ll, "field 'actionLl'", LinearLayout.class);
        actionLlView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap toggles
        // the intro only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineBg = null;
        target.topView = null;
        target.titleTv = null;
        target.avatarIv = null;
        target.toolbar = null;
        target.teacherNameTv = null;
        target.mainCourseTv = null;
        target.introTv = null;
        target.recyclerView = null;
        target.refreshLayouts = null;
        target.emptyView = null;
        target.appBarLayout = null;
        target.ivTeacherAvatar = null;
        target.toolbarLayout = null;
        target.coordinator = null;
        target.lineAlpha = null;
        target.actionIv = null;
        target.actionLl = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        actionLlView.setOnClickListener(null);
        actionLlView = null;

    }
}
