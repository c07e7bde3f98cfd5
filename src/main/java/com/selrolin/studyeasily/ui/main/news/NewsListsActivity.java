/*
 * Shows a paged news list with pull-to-refresh and load-more. loadNews records the mode in
 * isRefresh, sets pageNo and asks the presenter for that page. The presenter answers through
 * showNewsList or onError, which read isRefresh to decide whether to replace or append data and
 * whether to roll pageNo back. Tapping an item opens NewsDetailsActivity with that item's id. init
 * creates newsAdapter, which loadView then uses, so init must run first.
 */
package com.selrolin.studyeasily.ui.main.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.NewsDetailsAction;
import com.selrolin.studyeasily.adapter.NewsAdapter;
import com.selrolin.studyeasily.model.NewDetailsDto;
import com.selrolin.studyeasily.model.NewsListDto;
import com.selrolin.studyeasily.ui.impl.NewsDetailsView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

public class NewsListsActivity extends UserBaseActivity<NewsDetailsAction> implements NewsDetailsView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_news)
    public RecyclerView rvNews;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    
    public NewsAdapter newsAdapter;
    /**
     * 1-based page of the latest request. It is raised before each load-more and lowered again if
     * that request fails.
     */
    public int pageNo = 1;
    /**
     * Mode of the request in flight. Both callbacks read it to decide how to finish.
     */
    public boolean isRefresh = true;
    
    @Override
    public int intiLayout() {
        return R.layout.act_news_lists;
    }

    @Override
    public NewsDetailsAction createPresenter() {
        return new NewsDetailsAction(this, this);
    }

    @Override
    public void onError(String error, int isDismiss) {
        showToast(error);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment from a failed load-more. For example, if page 2 is shown and page 3
        // fails, pageNo returns to 2, so the next load-more asks for 3 again. The pageNo > 1 guard
        // keeps it at 1 or more.
        if (!isRefresh && pageNo > 1) {
            pageNo -= 1;
        }
        // loadNews hid the list before the request, so it is shown again when data is already
        // there.
        if (newsAdapter.getAllData().size() > 0) {
            rvNews.setVisibility(View.VISIBLE);
            emptyView.hide();
        }
    }

    @Override
    public void showNewsList(NewsListDto dto) {
        rvNews.setVisibility(View.VISIBLE);
        emptyView.hide();
        if (isRefresh) {
            // 下拉刷新
            refreshLayout.finishRefresh();
            // 设置false才可以加载更多
            refreshLayout.setNoMoreData(false); 
            // A refresh replaces the adapter's data; a load-more below appends to it.
            newsAdapter.setData(dto.getData().getPage().getResult());
        } else {
            // 上拉加载
            refreshLayout.finishLoadMore();
            newsAdapter.addData(dto.getData().getPage().getResult());
        }
        // If the list is still empty after applying the result, it is hidden and an image and
        // message are shown instead.
        if (newsAdapter.getAllData().size() == 0) {
            rvNews.setVisibility(View.GONE);
            emptyView.show(R.mipmap.ic_neterr, ResUtil.getString(R.string.tip_dialog_4));
        }
        // When the page says there is no next page, further load-more gestures are turned off
        // until a refresh clears the flag.
        if (!dto.getData().getPage().isIsHasNext()) {
            // 如果是false就没有数据了就不需要在加载
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showNewsDetail(NewDetailsDto dto) {
        
    }

    public static void refreshNews(NewsListsActivity lists, boolean isRefresh) {
        lists.loadNews(isRefresh);
    }

    /**
     * Checks the network first. Offline, it only stops the refresh and load-more indicators,
     * leaving pageNo unchanged.
     */
    public final void loadNews(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            // The list is hidden during every request, including load-more. showNewsList or
            // onError shows it again.
            emptyView.setLoadingShowing(true);
            rvNews.setVisibility(View.GONE);
            if (this.isRefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            presenter.loadNewsList(pageNo);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // 本地是否有数据
            if (newsAdapter.getAllData().size() == 0) {
                showEmptyView();
            }
        }
    }

    public void showEmptyView() {
        rvNews.setVisibility(View.GONE);
        // The empty view's button starts a full refresh from page 1.
        emptyView.show(false, ResUtil.getString(R.string.tip_dialog_6),
                ResUtil.getString(R.string.tip_dialog_3), ResUtil.getString(R.string.btn_refresh),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshNews(NewsListsActivity.this, true);
                    }
                });
    }

    @Override
    public void init() {
        super.init();
        
        mActicity = this;
        mContext = this;
        
        newsAdapter = new NewsAdapter(R.layout.item_news, mContext);
        //给RecyclerView设置布局管理器
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mActicity);
        rvNews.setLayoutManager(layoutmanager);
        rvNews.setAdapter(newsAdapter);
        
        loadNews(true);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.title_text_10));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void loadView() {
        super.loadView();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshNews(NewsListsActivity.this, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshNews(NewsListsActivity.this, true);
            }
        });

        newsAdapter.setOnItemClickListener((list, itemView, position, subPosition) -> {
            // The detail page opens only when IsFastClick.isFastClick returns true.
            if (IsFastClick.isFastClick()) {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                
                // position indexes the adapter's full data list to pick the article id that
                // NewsDetailsActivity reads as "id".
                intent.putExtra("id", newsAdapter.getAllData().get(position).getId());
                startActivity(intent);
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
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }
}
