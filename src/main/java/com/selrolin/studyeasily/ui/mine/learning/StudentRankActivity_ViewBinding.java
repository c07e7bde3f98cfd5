/*
 * Connects StudentRankActivity's view fields to the views of an inflated layout and disconnects
 * them again. The constructor looks up each id in the source view and assigns the result to the
 * matching public field on the target. unbind sets those fields to null and drops the target, so a
 * second unbind call throws.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentRankActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    public StudentRankActivity target;

    @UiThread
    public StudentRankActivity_ViewBinding(StudentRankActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout;
        // the typed variant also checks the view's class.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mLlData = Utils.findRequiredViewAsType(source, R.id.mLlData, "field 'mLlData'", LinearLayout.class);
        target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankNum'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvStuNo = Utils.findRequiredViewAsType(source, R.id.tv_stu_no, "field 'mTvStuNo'", TextView.class);
        target.mIvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvatar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind sees null and throws instead of running
        // again.
        this.target = null;

        // After this the activity holds no view references, and any use of these fields throws
        // NullPointerException.
        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.mLlData = null;
        target.mTvRankNum = null;
        target.mTvName = null;
        target.mTvScore = null;
        target.mTvStuNo = null;
        target.mIvatar = null;
    }
}
