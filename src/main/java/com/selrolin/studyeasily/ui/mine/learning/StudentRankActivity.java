/*
 * Shows the ranking list for the most recent practice, one page at a time, for the exam id passed
 * in the intent extra "id". loadData sets the page number and isRefresh, requestRankData asks the
 * RankAction presenter for that page, and the presenter answers through showRank or onError.
 * showRank fills the user's own score row when the user is a student, then hands the page to
 * showRankPage. showRankPage replaces or appends adapter rows according to the isRefresh value
 * stored when the request was made. Pull-down, pull-up, onResume and the empty view's refresh
 * button all enter through loadData.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.RankAction;
import com.selrolin.studyeasily.adapter.rank.StudentRankAdapter;
import com.selrolin.studyeasily.model.RankBeanDto;
import com.selrolin.studyeasily.model.StudentAnalysisHoursDto;
import com.selrolin.studyeasily.ui.impl.RankView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 最近一次练习排名榜
 */

public class StudentRankActivity extends UserBaseActivity<RankAction> implements RankView {

    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.mLlData)
    public LinearLayout mLlData;
    @BindView(R.id.tv_rank_num)
    public TextView mTvRankNum;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_stu_no)
    public TextView mTvStuNo;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.iv_avatar)
    public ImageView mIvatar;

    // ====================参数===================

    public int id;
    /**
     * Holds every loaded row; its size decides whether the empty view or the error view replaces
     * the list.
     */
    public StudentRankAdapter adapter;
    /**
     * Written by loadData and read later by showRankPage when the response arrives, so it must
     * still describe the request in flight: true replaces rows, false appends them.
     */
    public boolean isRefresh = true;
    /**
     * 1-based page sent to loadClassRank; reset to 1 on refresh and raised by one for each
     * load-more, e.g. 1 → 2 → 3.
     */
    public int pageNo = 1;

    // ================Activity生命周期===========

    @Override
    public int intiLayout() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity stack holds this screen only through a WeakReference.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    // ================父类===========

    @Override
    public void init() {
        super.init();
        mActicity = StudentRankActivity.this;
        mContext = StudentRankActivity.this;
        // Exam id sent with every rank request; it is 0 when the intent carries no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        fTitleTv.setText("最近一次练习排名榜");
        initView();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudentRankAdapter();
        recyclerView.setAdapter(adapter);
        // Pull-down reloads page 1 and pull-up asks for the next page; both go through loadData,
        // so pageNo and isRefresh stay in step.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterEventBus in onPause. Every resume calls loadData(true), so coming back
        // to this screen reloads page 1 and replaces the list.
        presenter.registerEventBus();
        loadData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onError(String text, int errorFlag) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showError(text);
    }

    @Override
    public RankAction createPresenter() {
        return new RankAction(this, this);
    }

    // ===============View===============

    @Override
    public void showRank(RankBeanDto rankBeanDto) {
        // The list is shown again here after loadData hid it; showRankPage may still switch to the
        // error view if the combined result is empty.
        emptyView.hide();
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        if (rankBeanDto.getData().isIsStudent()) { //是否学生：true -是 false -否
            showStudentScore(rankBeanDto.getData().getStudentScore());
        }
        showRankPage(rankBeanDto.getData().getPage());
    }

    @Override
    public void showStudentHours(StudentAnalysisHoursDto studentAnalysisHoursDto) {

    }

    // ================刷新机制===============
    public static void reloadData(StudentRankActivity activity, boolean isRefresh) {
        // Static entry used by the empty view's refresh button; it only forwards to the instance's
        // loadData.
        activity.loadData(isRefresh);
    }

    public final void loadData(boolean isRefresh) {
        // Stored before the request so that showRankPage, running on the response, knows whether
        // to replace or append.
        this.isRefresh = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            emptyView.setLoadingShowing(true);
            // The list stays hidden behind the loading view until showRank makes it visible.
            refreshLayout.setVisibility(View.GONE);
            if (isRefresh) {
                pageNo = 1;
            } else {
                // Example: after page 1 is shown, a pull-up requests page 2.
                pageNo++;
            }
            requestRankData();
        } else {
            // Offline: no request is made and pageNo is left as it was; the spinners stop and the
            // empty view appears only when no rows are loaded, so rows already shown stay in
            // place.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getData().size() == 0) {
                showEmptyView();
            }
        }
    }

    // 2. 业务代码
    public final void requestRankData() {
        // Repeats the network check, so a direct call also falls back to the empty view when
        // offline.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            // The reply comes back through showRank or onError.
            presenter.loadClassRank(MySp.getToken(mContext), id, pageNo);
        } else {
            showEmptyView();
        }
    }

    //=============显示区域============

    /**
     * 显示自己的成绩
     */
    public final void showStudentScore(RankBeanDto.DataBean.StudentScoreBean studentScore) {
        // The own-score row is made visible only here; nothing in this class hides it again.
        mLlData.setVisibility(View.VISIBLE);
        mTvRankNum.setText(String.valueOf(studentScore.getRank()));
        mTvName.setText(studentScore.getRealName());
        mTvStuNo.setText("学号:" + studentScore.getStuNo());
        mTvScore.setText(String.valueOf(studentScore.getScore()));
        GlideUtil.setImageCircle(mContext, studentScore.getAvatar(), mIvatar, R.mipmap.icon_student);
    }

    /**
     * 显示 排行榜
     */
    public final void showRankPage(RankBeanDto.DataBean.PageBean page) {
        List<RankBeanDto.DataBean.PageBean.ResultBean> datas = page.getResult();
        // A refresh replaces the adapter's rows and clears any earlier no-more-data state so that
        // pull-up works again; a load-more appends.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            adapter.setNewData(datas);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(datas);
        }
        // The check is made on the combined list, so an empty later page keeps the earlier rows;
        // only a wholly empty list switches to the error view with the empty-exam text.
        if (adapter.getData().size() == 0) {
            showError(ResUtil.getString(R.string.empty_exam));
        }
        if (!page.isIsHasNext()) { //是否有下一页：true -是 false -否
            // Pull-up stays disabled until the next refresh calls setNoMoreData(false).
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 加载错误,超时,无网络
     */
    public final void showError(String msg) {
        // Used both for server errors and for an empty ranking; the list is hidden so that only
        // the message shows.
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(R.mipmap.error_view, msg);
        emptyView.setDetailColor(R.color.gray2);
    }


    public void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        // The refresh button restarts from page 1.
        emptyView.show(false, ResUtil.getString(R.string.empty_view_title), ResUtil.getString(R.string.network_error), ResUtil.getString(R.string.btn_refresh), v -> {
            reloadData(StudentRankActivity.this, true);
        });
    }


}
