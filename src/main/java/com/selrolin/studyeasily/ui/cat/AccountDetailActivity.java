/*
 * Shows a paged account-detail list. initView shows a loading state and asks for page 1, and the
 * pull-to-refresh and load-more callbacks both call loadDetail, which requests a page from the
 * AccountDetailAction presenter. The presenter hands the response back through showAccountDetail.
 * The pageNo and isRefresh fields are shared between the request side and the response side, so a
 * response is replaced or appended according to the most recent loadDetail call. The presenter's
 * event bus registration follows the resume and pause cycle.
 */
package com.selrolin.studyeasily.ui.cat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.AccountDetailAction;
import com.selrolin.studyeasily.adapter.AccountDetailAdapter;
import com.selrolin.studyeasily.model.AccountDetailDto;
import com.selrolin.studyeasily.ui.impl.AccountDetailView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 账户明细
 */
public class AccountDetailActivity extends UserBaseActivity<AccountDetailAction> implements AccountDetailView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_detail)
    public RecyclerView rvDetail;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Adapter whose data decides between showing the list and showing the empty or error state; it
     * is replaced on refresh and appended to on load more.
     */
    public AccountDetailAdapter detailAdapter;

    /**
     * Page to request next; it starts at 1 and every refresh resets it to 1.
     */
    public int pageNo = 1;
    /**
     * Mode of the latest loadDetail call, which showAccountDetail reads to choose between
     * replacing and appending.
     */
    public boolean isRefresh = true;

    @Override
    public int intiLayout() {
        return R.layout.activity_account_detail;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.account_detail));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initView() {
        super.initView();
        rvDetail.setLayoutManager(new LinearLayoutManager(mContext));
        detailAdapter = new AccountDetailAdapter();
        rvDetail.setAdapter(detailAdapter);
        // The loading state is shown and the list hidden before the first request, so an empty
        // list is not displayed while page 1 loads.
        emptyView.setLoadingShowing(true);
        rvDetail.setVisibility(View.GONE);
        loadDetail(true);
    }

    @Override
    public void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadDetail(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadDetail(true);
            }
        });
    }

    /**
     * Records the mode, then works out the page only when the network check passes: a refresh asks
     * for page 1, and a load more after page 2 asks for page 3. Offline, pageNo is left as it was
     * and both the refresh and load-more indicators are stopped, so neither spinner keeps running.
     */
    public final void loadDetail(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            if (this.isRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadBalanceList(MySp.getToken(mContext), pageNo);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // The error view replaces the list only when nothing has loaded yet; rows already on
            // screen stay visible while offline.
            if (detailAdapter.getData() != null && detailAdapter.getData().size() == 0) {
                showErrorView();
            }
        }
    }

    public void showErrorView() {
        rvDetail.setVisibility(View.GONE);
        // The retry button restarts from page 1 instead of asking again for the page that failed.
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDetail(true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered here and registered again in onResume, which ties the presenter's event bus
        // subscription to the time the screen is in the foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public AccountDetailAction createPresenter() {
        return new AccountDetailAction(this, this);
    }

    @Override
    public void showAccountDetail(AccountDetailDto dto) {
        rvDetail.setVisibility(View.VISIBLE);
        emptyView.hide();
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            if (CollectionsUtils.isNotEmpty(dto.getData().getPage().getResult()))
                detailAdapter.setNewData(dto.getData().getPage().getResult());
            else
                detailAdapter.setNewData(new ArrayList<>());
        } else {
            refreshLayout.finishLoadMore();
            if (CollectionsUtils.isNotEmpty(dto.getData().getPage().getResult()))
                detailAdapter.addData(dto.getData().getPage().getResult());
        }

        // Checked after the merge, so an empty first page and a list left empty by a refresh both
        // end in the no-data view.
        if (CollectionsUtils.isEmpty(detailAdapter.getData())) {
            rvDetail.setVisibility(View.GONE);
            emptyView.show(R.drawable.icon_room_nodata, ResUtil.getString(R.string.tip_dialog_4));
        }
        if (!dto.getData().getPage().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(String msg, int fromWhere) {

    }
}
