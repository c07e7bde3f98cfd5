/*
 * Lists the user's classes page by page, with pull to refresh and load more. loadClasses sets
 * refreshing and pageNo and asks the ClassAction presenter for a page; showClassList replaces or
 * appends rows depending on refreshing, and onError rolls back the page number after a failed load
 * more. An empty list or no network shows the EmptyView in place of the list. Tapping a row opens
 * ClassDetailActivity with the id, name, student count and group flag that its initTitlebar reads.
 */
package com.selrolin.studyeasily.ui.mine.MyClass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.ClassAction;
import com.selrolin.studyeasily.adapter.MyClassAdapter;
import com.selrolin.studyeasily.model.ClassDetailDto;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.selrolin.studyeasily.model.ClassDto;
import com.selrolin.studyeasily.ui.impl.ClassView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyClassActivity extends UserBaseActivity<ClassAction> implements ClassView {
    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;


    /**
     * Holds every row loaded so far; its size decides whether the empty state appears.
     */
    public MyClassAdapter adapter;

    /**
     * True for a refresh and false for load more; decides replace versus append in showClassList
     * and the page rollback in onError.
     */
    public boolean refreshing = false;
    /**
     * Page number last requested, starting at 1.
     */
    public int pageNo = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_my_class;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        adapter = new MyClassAdapter(R.layout.list_my_class, mContext);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mActicity);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        ClassicsHeader classicsHeader = new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Scale);
        classicsHeader.setPrimaryColorId(R.color.app_main_color);
        classicsHeader.setAccentColorId(android.R.color.black);
        refreshLayout.setRefreshHeader(classicsHeader);
        emptyView.setLoadingShowing(true);
        // The list stays hidden behind the loading state until the first page arrives.
        refreshLayout.setVisibility(View.GONE);
        // The first page is requested as a refresh, so pageNo becomes 1.
        loadClasses(true);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        titleTv.setText(ResUtil.getString(R.string.class_dialog_2));
        toolbar.setNavigationIcon(R.mipmap.arrow_right);
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // load more data
                loadClasses(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // refresh: reset page number
                loadClasses(true);
            }
        });
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            // The click goes through only when IsFastClick.isFastClick() returns true.
            if (IsFastClick.isFastClick()) {
                Intent intent = new Intent(mContext, ClassDetailActivity.class);
                // position indexes the adapter's data, which holds the ResultBean rows added by
                // showClassList.
                ClassDto.DataBean.PageBean.ResultBean bean = (ClassDto.DataBean.PageBean.ResultBean) adapter.getAllData()
                        .get(position);
                // These four extras are the ones ClassDetailActivity reads when it starts.
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                intent.putExtra("number", bean.getStudentNum());
                intent.putExtra("group", bean.isGroup());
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
    public void onError(String msg, int toast) {
        showToast(msg);
        // A failed load more undoes the increment from loadClasses, so the next attempt asks for
        // the same page: with page 3 loaded, load more requests 4, and an error sets pageNo back
        // to 3.
        if (!refreshing) {
            pageNo--;
        }
        // Both indicators are stopped because the failed request could have been either kind.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            this.presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            this.presenter.registerEventBus();
        }
    }

    @Override
    public void showClassList(ClassDto response) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        List<ClassDto.DataBean.PageBean.ResultBean> list = response.getData().getPage().getResult();
        if (refreshing) {
            refreshLayout.finishRefresh();
            // A refresh restarts paging, so an earlier no-more-data state is cleared.
            refreshLayout.setNoMoreData(false);
            adapter.setData(list);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(list);
        }
        // Checked after merging, so an empty first page shows the no-classes tip while an empty
        // later page keeps the existing rows.
        if (adapter.getAllData().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.show(R.mipmap.tip_2, ResUtil.getString(R.string.tip_dialog_4));
        }
        //isHasNext为false的时候执行停止 上拉加载 更多数据的动作
        if (!response.getData().getPage().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onClassActionResult(int status) {

    }

    public final void loadClasses(boolean refresh) {
        refreshing = refresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            // A refresh restarts at page 1; load more asks for the next page, e.g. 2 after 1.
            if (refreshing) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadClassList(MySp.getToken(MyClassActivity.this), pageNo);
        } else {
            // Offline: pageNo is left unchanged and both indicators stop; the error panel replaces
            // the list only when nothing has been loaded yet.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showEmptyView();
            }
        }
    }

    /**
     * Class detail callbacks are used by ClassDetailActivity and do nothing on this screen.
     */
    @Override
    public void showClassDetail(ClassDetailDto response) {

    }

    @Override
    public void showClassDetailUn(ClassDetailUnDto response) {

    }

    /**
     * Its refresh button retries with a full refresh from page 1.
     */
    public void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.tip_exception),
                ResUtil.getString(R.string.no_internet),
                ResUtil.getString(R.string.btn_refresh), v -> {
                    //获取网络数据
                    loadClasses(true);
                });
    }

    @Override
    public ClassAction createPresenter() {
        return new ClassAction(this, this);
    }
}
