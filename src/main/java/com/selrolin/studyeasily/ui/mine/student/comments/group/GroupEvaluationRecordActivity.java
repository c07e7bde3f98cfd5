/*
 * Lists a student's group evaluation records for a course chapter, with pull-to-refresh and
 * paging. init first asks the presenter for the default appraise data. showDefaultAppraise then
 * either loads the first page of records, when the reply's status is true and the intent's
 * "appraise" flag is set, or shows a fixed empty state. Pages arrive in showGroupReviewRecords,
 * which replaces or appends rows according to isRefresh; pageNo moves before each request and
 * steps back when a load-more request fails. A static needRefresh flag, set after an evaluation is
 * saved, makes the next onResume reload the first page.
 */
package com.selrolin.studyeasily.ui.mine.student.comments.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.GroupEvaluationRecordAction;
import com.selrolin.studyeasily.adapter.ReviewRecordsAdapter;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.GroupStuDetailDto;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.selrolin.studyeasily.ui.impl.GroupEvaluationRecordView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *   describe: 小组评论记录
 * </pre>
 */
public class GroupEvaluationRecordActivity extends UserBaseActivity<GroupEvaluationRecordAction> implements GroupEvaluationRecordView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.comments_tv)
    public TextView commentsTv;
    @BindView(R.id.record_rv)
    public RecyclerView recordRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public int courseChapterId;
    public ReviewRecordsAdapter recordsAdapter;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    /**
     * True while the pending request is for the first page; the reply and error handlers use it to
     * choose between replacing and appending rows.
     */
    public boolean isRefresh = true;
    /**
     * 1-based page index of the most recently requested page.
     */
    public int pageNo = 1;
    public boolean appraise=false;
    public DefaultAppraiseDto appraiseDto;
    /**
     * Static, so it is shared by every instance and can be set by GroupEvaluationActivity without
     * a reference to this screen.
     */
    public static boolean needRefresh =false;

    @Override
    public GroupEvaluationRecordAction createPresenter() {
        return new GroupEvaluationRecordAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_review_records;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        // This label is hidden again by showEmptyState when the empty branch is taken.
        commentsTv.setText(ResUtil.getString(R.string.comments_records));
        courseChapterId = getIntent().getIntExtra("id", 0);
        appraise = getIntent().getBooleanExtra("appraise", false);
        recordsAdapter = new ReviewRecordsAdapter(R.layout.layout_item_record, mContext);
        recordRv.setLayoutManager(new LinearLayoutManager(mContext));
        recordRv.setAdapter(recordsAdapter);
        // Records are not loaded here; showDefaultAppraise decides whether to load them.
        getScore();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.comments_records_title));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void loadView() {
        super.loadView();
        // The position indexes the adapter's current list, and that record's id is passed to the
        // detail screen as "id".
        recordsAdapter.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent=new Intent(mContext,GroupCommentsDetailActivity.class);
            intent.putExtra("id",recordsAdapter.mList.get(i).getId());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords(false);
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecords(true);
            }
        });
    }

    @OnClick(R.id.comments_tv)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.comments_tv:
                // Passes the chapter id and appraiseDto. appraiseDto is null unless
                // showDefaultAppraise took the record-list branch, though in the other branch this
                // label is hidden.
                Intent intent = new Intent(mContext, SelectPersonalActivity.class);
                intent.putExtra("id", courseChapterId);
                // appraiseDto stays null unless showDefaultAppraise took the record-list branch.
                intent.putExtra("data",appraiseDto);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void showGroupStuDetail(GroupStuDetailDto result) {

    }

    @Override
    public void showDefaultAppraise(DefaultAppraiseDto result) {
        emptyView.hide();
        // Both conditions are required: a true status with the "appraise" extra false (its
        // default) still shows the empty state.
        if (result.getData().isStatus() && appraise){
            showRecordList();
            appraiseDto=result;
        }else {
            showEmptyState();
        }
    }

    @Override
    public void showGroupReviewRecords(ReviewRecordsDto result) {
        emptyView.hide();
        recordRv.setVisibility(View.VISIBLE);
        emptyView.hide();
        // A refresh replaces the rows and clears the no-more-data mark, so load-more works again
        // after an earlier last page.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            recordsAdapter.setData(result.getData().getPage().getResult());
        } else {
            // A load-more reply is appended to the existing rows.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            recordsAdapter.addData(result.getData().getPage().getResult());
        }
        // Checked after merging, so the empty message appears only when the whole list is empty,
        // not when a later page is empty.
        if (recordsAdapter.getAllData().size() == 0) {
            recordRv.setVisibility(View.GONE);
            emptyView.show(R.drawable.icon_null_comments, ResUtil.getString(R.string.no_comments_records));
            emptyView.setDetailColor(R.color.empty_detail_gray);
        }
        // When the server reports no further page, the footer shows the end and further load-more
        // gestures stop.
        if (!result.getData().getPage().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(String result, int errorCode) {
        showToast(result);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment made in loadRecords, so the next load-more asks for the same page
        // again. For example, a failed request for page 3 puts pageNo back to 2, and the following
        // load-more requests 3.
        if (!isRefresh) {
            pageNo--;
        }
        emptyView.hide();
        recordRv.setVisibility(View.VISIBLE);
        // Rows already listed stay visible after an error; the error view with retry appears only
        // when the list is empty.
        if (recordsAdapter.getAllData().size() == 0) {
            showErrorState(result);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        // The flag is cleared before reloading, so one save causes exactly one reload.
        if (needRefresh){
            needRefresh =false;
            loadRecords(true);
        }

    }

    public final void showRecordList() {
        // Sets visibility directly instead of calling hide, then requests page 1.
        emptyView.setVisibility(View.GONE);
        recordRv.setVisibility(View.VISIBLE);
        commentsTv.setText(ResUtil.getString(R.string.comments_records));
        loadRecords(true);
    }

    public final void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        recordRv.setVisibility(View.GONE);
        // Hiding the label also removes the way into SelectPersonalActivity in this state.
        commentsTv.setVisibility(View.GONE);
        emptyView.show(R.drawable.icon_null_comments, ResUtil.getString(R.string.no_group_records));
        emptyView.setDetailColor(R.color.empty_detail_gray);
    }

    /**
     * Starts or restarts the whole flow. With a network it requests the default appraise data;
     * without one it shows the error state, whose retry calls this method again.
     */
    public final void getScore() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.loadDefaultAppraise(MySp.getToken(mContext), courseChapterId);
        }else {
            showErrorState(ResUtil.getString(R.string.check_network_retry));
        }
    }

    /**
     * Runs loadRecords on the given activity with the given refresh flag.
     */
    public static void reloadRecords(GroupEvaluationRecordActivity activity, boolean isRefresh) {
        activity.loadRecords(isRefresh);
    }

    public static void retryScore(GroupEvaluationRecordActivity activity) {
        activity.getScore();
    }

    /**
     * The retry button reruns getScore rather than loadRecords, so even a failed records page
     * restarts from the appraise request.
     */
    public void showErrorState(String msg) {
        recordRv.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), msg, ResUtil.getString(R.string.btn_refresh), v ->
                retryScore(GroupEvaluationRecordActivity.this));
    }

    public final void loadRecords(boolean isRefresh) {
        // Stored before the network check, so the reply or error handler knows whether this
        // request was a refresh or a load-more.
        this.isRefresh = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            emptyView.setLoadingShowing(true);
            // Hidden while loading; showGroupReviewRecords makes it visible again.
            recordRv.setVisibility(View.GONE);
            // A refresh resets to 1, and a load-more steps forward, for example from 1 to 2.
            if (this.isRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadGroupList(MySp.getToken(mContext), courseChapterId, pageNo);
        } else {
            // Without a network both spinners stop and pageNo is left unchanged, because no
            // request was made.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // The error view replaces the list only when there is nothing to show; otherwise the
            // current rows remain.
            if (recordsAdapter.getAllData().size() == 0) {
                showErrorState(ResUtil.getString(R.string.check_network_retry));
            }
        }
    }
}
