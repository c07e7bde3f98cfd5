/*
 * Shows a paged list of hour statistics with four summary totals, optionally filtered by a start
 * and end date. onResume and every date pick call loadData(true); pull-to-refresh calls
 * loadData(true) and load-more calls loadData(false). loadData sets the page number and calls
 * requestStatistics, which passes the token, page and date strings to the RankAction presenter.
 * showStudentHours fills the totals and hands the page to showPage, which replaces or appends
 * rows. It decides which by reading the isRefresh flag left by the latest loadData, so the
 * isRefresh and pageNo fields are shared state that every request and response path reads or
 * changes.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.RankAction;
import com.selrolin.studyeasily.adapter.StudentStatisHoursAdapter;
import com.selrolin.studyeasily.model.RankBeanDto;
import com.selrolin.studyeasily.model.StudentAnalysisHoursDto;
import com.selrolin.studyeasily.ui.impl.RankView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.data.PickerBuilder;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.PriceUtils;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HourStatisticsActivity extends UserBaseActivity<RankAction> implements RankView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.rv_emptyView)
    public EmptyView rv_emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_todayHours)
    public TextView mTvTodayHours;
    @BindView(R.id.tv_todayDuration)
    public TextView mTvTodayDuration;
    @BindView(R.id.tv_totalHours)
    public TextView mTvTotalHours;
    @BindView(R.id.tv_totalDuration)
    public TextView mTvTotalDuration;
    @BindView(R.id.tv_startTime)
    public TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    public TextView tv_endTime;

    /**
     * Records whether the latest loadData was a refresh; showPage reads it to choose between
     * replacing and appending rows, and onError reads it to decide whether to roll back pageNo.
     */
    public boolean isRefresh = true;
    /**
     * Date filter in yyyy-MM-dd form, set by showTimePicker; stays null until the user picks a
     * date and is passed to the presenter as it is, like endTime below.
     */
    public String startTime;
    public String endTime;
    public StudentStatisHoursAdapter adapter;
    /**
     * Page to request: starts at 1, is reset to 1 on refresh, is incremented on load-more and is
     * decremented again by onError when a load-more fails.
     */
    public int pageNo = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_statistics_hour;
    }

    @Override
    public void init() {
        super.init();
        // Sets the inherited activity and context fields that the network checks, the token lookup
        // and the picker use later.
        mActicity = this;
        mContext = this;
        fTitleTv.setText("学时统计");
        initView();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudentStatisHoursAdapter();
        recyclerView.setAdapter(adapter);

        // Pull-down reloads from page 1 and pull-up asks for the next page; both go through
        // loadData, so pageNo and isRefresh always change together.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A weak reference lets the shared activity stack track this screen without keeping it
        // alive after it is destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        // Reloads from page 1 each time the screen comes to the foreground, including the first
        // start.
        loadData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the presenter is registered with the event
        // bus only while the screen is in the foreground.
        presenter.unregisterEventBus();
    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime})
    public void OnClick(View view) {
        // tv_startTime opens the picker with type 1, which writes startTime; tv_endTime opens it
        // with type 2, which writes endTime.
        switch (view.getId()) {
            case R.id.tv_startTime:
                showTimePicker(1, tv_startTime);
                break;
            case R.id.tv_endTime:
                showTimePicker(2, tv_endTime);
                break;
        }
    }

    /**
     * 列表加载数据
     */
    public final void loadData(boolean isRefresh) {
        // Stored before the request is sent so that the response handlers know whether to replace
        // the rows or append to them.
        this.isRefresh = isRefresh;
        // Without a network, both spinners are stopped and pageNo is left unchanged.
        if (CheckNetwork.checkNetwork2(mActicity)) {
            emptyView.setLoadingShowing(true);
            // Example: after pages 1 and 2 have loaded, pageNo is 2; load-more raises it to 3,
            // while a refresh sets it back to 1.
            if (this.isRefresh)
                pageNo = 1;
            else
                pageNo++;
            requestStatistics();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 请求数据
     */
    public final void requestStatistics() {
        // The network check is repeated here because the retry button in showNetworkError calls
        // this method directly, bypassing loadData and reusing the current pageNo.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            // Sends the token, the current page and both date filters; a date filter is null while
            // no date has been picked.
            presenter.loadAnalysisHours(MySp.getToken(mContext), pageNo, startTime, endTime);
        } else {
            showNetworkError();
        }
    }

    /**
     * Hides the whole refresh layout and shows the outer empty view; showStudentHours uses this
     * when the response carries no data object.
     */
    public final void showMainEmpty(String emptyTip) {
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.show(R.drawable.ic_empty, emptyTip);
        emptyView.setDetailColor(R.color.empty_base_color);
    }

    /**
     * Unlike showMainEmpty, this leaves the refresh layout visible and swaps only the list for
     * rv_emptyView.
     */
    public final void showListEmpty(String emptyTip) {
        recyclerView.setVisibility(View.GONE);
        rv_emptyView.setVisibility(View.VISIBLE);
        rv_emptyView.show(R.drawable.ic_empty, emptyTip);
        rv_emptyView.setDetailColor(R.color.empty_base_color);
    }

    public void showNetworkError() {
        refreshLayout.setVisibility(View.GONE);
        // Turns the outer empty view into an error state whose button calls requestStatistics
        // again with the same pageNo.
        emptyView.show(false, ResUtil.getString(R.string.net_error_msg), ResUtil.getString(R.string.net_error), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStatistics();
            }
        });
    }

    @Override
    public RankAction createPresenter() {
        return new RankAction(this, this);
    }

    @Override
    public void onError(String message, int errorType) {
        // Clears the loading state and stops both spinners, whichever kind of request failed.
        emptyView.setLoadingShowing(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the load-more increment so the next pull-up asks for the same page again; for
        // example, a failed page 3 returns pageNo to 2, and the next load-more requests 3 again.
        if (!isRefresh)
            pageNo--;
    }

    @Override
    public void showRank(RankBeanDto rankBeanDtos) {

    }

    @Override
    public void showStudentHours(StudentAnalysisHoursDto studentHoursDto) {
        // Restores the refresh layout and hides the outer empty view, because an earlier error or
        // empty state may have replaced them.
        emptyView.hide();
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        StudentAnalysisHoursDto.DataBean dataBean = studentHoursDto.getData();
        // A null data object counts as no data for the whole screen; otherwise the totals are set
        // before the page rows.
        if (dataBean != null) {
            setHourStats(dataBean.getTodayHours(), dataBean.getTotalHours(), dataBean.getTodayDuration(), dataBean.getTotalDuration());
            showPage(dataBean.getPage());
        } else {
            showMainEmpty(ResUtil.getString(R.string.no_data));
        }
    }

    /**
     * Formats each value with PriceUtils.decimal2Format; the parameter order is today hours, total
     * hours, today duration, total duration, which differs from the order of the field
     * declarations.
     */
    public final void setHourStats(double todayHours, double totalHours, double todayDuration, double totalDuration) {
        mTvTodayHours.setText(String.valueOf(PriceUtils.decimal2Format(todayHours)));
        mTvTotalHours.setText(String.valueOf(PriceUtils.decimal2Format(totalHours)));
        mTvTodayDuration.setText(String.valueOf(PriceUtils.decimal2Format(todayDuration)));
        mTvTotalDuration.setText(String.valueOf(PriceUtils.decimal2Format(totalDuration)));
    }

    /**
     * The empty state depends on the adapter's full data, not on this page alone, so an empty
     * later page keeps the earlier rows visible.
     */
    public final void showPage(StudentAnalysisHoursDto.DataBean.PageBean page) {
        List<StudentAnalysisHoursDto.DataBean.PageBean.ResultBean> resultList = page.getResult();
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // A refresh turns load-more back on, which an earlier last page may have turned off.
            refreshLayout.setNoMoreData(false);
            adapter.setNewData(resultList);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(resultList);
        }
        if (adapter.getData().size() == 0) {
            showListEmpty(ResUtil.getString(R.string.no_data));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rv_emptyView.setVisibility(View.GONE);
        }
        // On the last page, further pull-ups are blocked until a refresh calls
        // setNoMoreData(false).
        if (!page.isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public final void showTimePicker(final int type, final TextView textView) {
        new PickerBuilder(mActicity).createTimePicker(new boolean[]{true, true, true, false, false, false}, new PickerBuilder.TimePickerCustomListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Formats the date as year-month-day with the default locale; the same string is
                // both shown and sent as the filter.
                String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (type == 1) {
                    startTime = time;
                } else {
                    endTime = time;
                }
                textView.setText(time);
                textView.setTextColor(ResUtil.getColor(R.color.textcolor_1));
                // Any date change restarts from page 1, so the list covers the new range.
                loadData(true);
            }

            @Override
            public void customLayout(View v) {

            }
        }).show();
    }
}
