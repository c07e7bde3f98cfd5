/*
 * Lists system messages page by page and opens one after it has been marked read. Pull-to-refresh
 * and load-more both go through loadList, which records in isRefreshing whether the result
 * replaces or extends the rows and asks the presenter for the matching page. showSystemList fills
 * the adapter, advances pageNo after an appended page and uses the response's has-next flag to
 * stop load-more. A tap stores the row in selectedItem and sends a read request; showSysEmpty then
 * opens SystemDetailActivity with that stored row. onResume reloads from page 1.
 */
package com.selrolin.studyeasily.ui.mine.student.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.SutMassageAction;
import com.selrolin.studyeasily.adapter.SystemListAdapter;
import com.selrolin.studyeasily.model.PreviewDto;
import com.selrolin.studyeasily.model.StuMessageDto;
import com.selrolin.studyeasily.model.StuSystemListDto;
import com.selrolin.studyeasily.ui.impl.StuSysView;
import com.selrolin.studyeasily.ui.mine.MineFragment;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SystemActivity extends UserBaseActivity<SutMassageAction> implements StuSysView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public SystemListAdapter adapter;

    /**
     * The row tapped last; it is kept from the read request until showSysEmpty hands it to the
     * detail screen.
     */
    public StuSystemListDto.DataBean.ResultBean selectedItem;
    public int type;    //系统消息的类型

    public String title = "";
    public boolean isRefreshing = true;
    /**
     * The last page shown: 1 after a refresh, and raised only when an appended page arrives.
     */
    public int pageNo = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_message_stu_detail;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        adapter = new SystemListAdapter(R.layout.stu_message_detail, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        Intent intent = getIntent();

        title = intent.getStringExtra("title");
        // -1 when the extra is absent.
        type = intent.getIntExtra("type", -1);

        String name = getString(R.string.system_message);

        // The system message string is used only for an empty title; a missing extra leaves title
        // null, which does not equal "", so setText receives null.
        fTitleTv.setText(!"".equals(title) ? title : name);
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadView() {
        super.loadView();
        // Pull-to-refresh starts again from page 1, and load-more asks for the page after pageNo.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadList(true);
            }
        });


        adapter.setOnDealListener(new SystemListAdapter.onDealListener() {
            @Override
            public void onItemClick(StuSystemListDto.DataBean.ResultBean dataEntity) {
                // The row is stored before the request so that showSysEmpty can still reach it.
                selectedItem = dataEntity;
                emptyView.setLoadingShowing(true);
                // Students mark the message read with loadSystemRead; every other user goes
                // through loadRead with 3 as a fixed third argument.
                if (MySp.isStudent(mContext)) {
                    presenter.loadSystemRead(MySp.getToken(mContext), selectedItem.getId());
                } else {
                    presenter.loadRead(MySp.getToken(mContext), selectedItem.getId(), 3);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }

    @Override
    public void onError(String desc, int what) {
        showToast(desc);
        // The loading state from the tap or from loadList is cleared first. With rows loaded, the
        // list is shown again because loadList hid it; only an empty list gets the retry view.
        emptyView.setLoadingShowing(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getAllData().size() == 0) {
            showRetryView();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }


    public final void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(R.drawable.icon_teacher_course_null, ResUtil.getString(R.string.no_content));
        emptyView.setDetailColor(R.color.empty_detail_gray);
    }


    //刷新数据
    public final void loadList(boolean isLoadMore) {
        // As in the refresh listener, true means refresh and false means load more.
        isRefreshing = isLoadMore;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            emptyView.setLoadingShowing(true);
            refreshLayout.setVisibility(View.GONE);
            if (isRefreshing) {
                pageNo = 1;
            }
            // A load-more asks for the page after pageNo, which advances once that page arrives.
            // For example, a refresh followed by two load-mores asks for pages 1, 2 and 3.
            presenter.loadSystemMessages(MySp.getToken(mContext), isRefreshing ? pageNo : pageNo + 1);

        } else {
            // Offline, no request is sent; the spinners stop and rows already loaded stay on
            // screen.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showRetryView();
            }
        }
    }

    public void showRetryView() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false,
                ResUtil.getString(R.string.network_error_title),
                ResUtil.getString(R.string.check_network_retry),
                ResUtil.getString(R.string.btn_refresh),
                v -> {
                });
    }


    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the reload below runs on every resume, the list is loaded the first time here
        // rather than in init, and again after returning from SystemDetailActivity.
        presenter.registerEventBus();
        //刷新数据
        loadList(true);
    }

    @Override
    public SutMassageAction createPresenter() {
        return new SutMassageAction(this, this);
    }

    @Override
    public void showPreview(PreviewDto previewDto) {

    }

    @Override
    public void showStuMessage(StuMessageDto stuMessageDto) {

    }

    @Override
    public void showSystemList(StuSystemListDto stuSystemListDto) {
        // The list is made visible first so that showEmpty can hide it again when the result
        // leaves no rows.
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        List<StuSystemListDto.DataBean.ResultBean> list = stuSystemListDto.getData().getResult();
        if (isRefreshing) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            adapter.setData(list);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(list);
            // pageNo is raised only once the appended page has arrived, so a failed load-more
            // leaves it unchanged and the next attempt asks for the same page again.
            pageNo++;
        }

        if (adapter.getAllData().size() == 0) {
            showEmpty();
        }

        // When isIsHasNext is false, the footer stops offering load-more; the next refresh clears
        // this with setNoMoreData(false).
        if (!stuSystemListDto.getData().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showSysEmpty() {
        // Runs after a read request and sets the static MineFragment.needRefresh flag. It passes
        // selectedItem under "data", the key that SystemDetailActivity reads with
        // getSerializableExtra.
        MineFragment.needRefresh = true;
        emptyView.setLoadingShowing(false);
        Intent intent = new Intent(mActicity, SystemDetailActivity.class);
        intent.putExtra("data", selectedItem);
        startActivity(intent);
    }
}
