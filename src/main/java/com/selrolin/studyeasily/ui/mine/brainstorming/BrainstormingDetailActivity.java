/*
 * Displays one brainstorm read-only: its theme and content arrive as the intent extras "theme" and
 * "content" and are shown in two text views, under a title bar whose navigation button finishes
 * the activity. onCreate registers the activity in ActivityStack through a WeakReference before
 * calling initPage.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

/**
 * 头脑风暴详情
 */

public class BrainstormingDetailActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_theme_content)
    public TextView tvThemeContent;

    @BindView(R.id.tv_detail_content)
    public TextView tvDetailContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public int intiLayout() {
        return R.layout.brain_storming_detail;
    }

    @Override
    public BaseAction createPresenter() {
        // No presenter: the screen makes no requests and only shows what the intent carried.
        return null;
    }

    @Override
    public void init() {
        super.init();
        // Points the base class's activity and context fields at this screen.
        mActicity = this;
        mContext = this;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.mine_brainstorm));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener((v)->{
            finish();
        });

        // getStringExtra returns null when the caller supplied no such extra, and the text view
        // then shows nothing.
        String theme = getIntent().getStringExtra("theme");
        String content = getIntent().getStringExtra("content");

        tvThemeContent.setText(theme);
        tvDetailContent.setText(content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The weak reference keeps the stack from holding the activity alive after it is
        // destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }
}
