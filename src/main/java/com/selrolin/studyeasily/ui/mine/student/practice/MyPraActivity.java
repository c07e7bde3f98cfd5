/*
 * Shows a paged list of the student's practice tests for one course chapter and opens a follow-up
 * screen when an entry is tapped. initView builds the adapter and asks for page 1; loadData picks
 * the page number and sends the request through the presenter; showStuPras and onError then update
 * the list and the refresh layout. The fields pageNo and isRefresh carry state from loadData to
 * showStuPras: the flag set when the request goes out decides whether the reply replaces the list
 * or extends it. Pull-to-refresh, load-more, the retry button and the static needsRefresh flag all
 * end in loadData.
 */
package com.selrolin.studyeasily.ui.mine.student.practice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.StuPraAction;
import com.selrolin.studyeasily.adapter.MyPraAdapter;
import com.selrolin.studyeasily.model.StuPraDeDto;
import com.selrolin.studyeasily.model.StuPraDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.selrolin.studyeasily.ui.impl.StuPraView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyPraActivity extends UserBaseActivity<StuPraAction> implements StuPraView {

    public MyPraAdapter adapter;
    /**
     * The 1-based page index of the last request; it is reset to 1 on refresh and incremented
     * before each load-more, so it already names the new page when the request is sent.
     */
    public int pageNo = 1;
    /**
     * Set by every loadData call and read by showStuPras to choose between replacing the adapter's
     * data and appending to it.
     */
    public boolean isRefresh = false;
    /**
     * Sent with every list request; it is -1 until initTitlebar reads the intent extra, which
     * yields 0 when the extra is absent.
     */
    public int courseChapterId = -1;

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.rightTv)
    public TextView rightTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    /**
     * Lets the listeners below reload through the given activity; true restarts at page 1, false
     * fetches the next page.
     */
    public static void reload(final MyPraActivity activity, boolean isRIfresh) {
        activity.loadData(isRIfresh);
    }

    public final void loadData(boolean isRIfresh) {
        isRefresh = isRIfresh;
        // Without network no request is sent: running refresh and load-more animations are
        // stopped, and the no-network view replaces the list only when the adapter holds no items
        // yet.
        if (CheckNetwork.checkNetwork2(MyPraActivity.this)) {
            // The loading state hides the list until a reply arrives; showStuPras or onError make
            // it visible again.
            emptyView.setLoadingShowing(true);
            refreshLayout.setVisibility(View.GONE);
            // Example: after pages 1 and 2 are shown, a load-more sends pageNo 3 while a refresh
            // sends 1. The counter changes only on the network branch, so an offline load-more
            // does not skip a page.
            if (isRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadClassTestList(MySp.getToken(MyPraActivity.this), courseChapterId, pageNo);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showEmptyView();
            }
        }
    }

    /**
     * Hides the list and shows the no-network message, whose button retries from page 1.
     */
    public void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.tip_dialog_1), ResUtil.getString(R.string.no_network), ResUtil.getString(R.string.btn_refresh),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reload(MyPraActivity.this, true);
                    }
                });

    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fullScreen(false).addTag("MyPraActivity").init();
        getIntent().getIntExtra("type", 0);
        courseChapterId = getIntent().getIntExtra("courseChapterId", 0);
        titleTv.setText(ResUtil.getString(R.string.practice_test_list));
        toolbar.setNavigationIcon(R.drawable.icon_fh);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter must exist before loadData runs, because the offline branch reads
        // adapter.getAllData().
        adapter = new MyPraAdapter(R.layout.item_my_practicetest, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadData(true);
    }

    @Override
    public void loadView() {
        super.loadView();

        /****************************************************************************************
         * 刷新加载更多
         */
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reload(MyPraActivity.this, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload(MyPraActivity.this, true);
            }
        });

        // Only status 1 and status 3 open a screen: 1 goes to PraDetailActivity and 3 to
        // PraCheckActivity. Any other status leaves intent null and the tap is ignored.
        adapter.setExamClickListener(new MyPraAdapter.ExamClickLisener() {
            @Override
            public void onExamClick(StuPraDto.DataBean.PageBean.ResultBean result) {
                Intent intent = null;
                int status = result.getStatus();
                switch (status) {
                    case 1:
                        intent = new Intent(MyPraActivity.this, PraDetailActivity.class);
                        break;
                    case 3:
                        intent = new Intent(MyPraActivity.this, PraCheckActivity.class);
                        break;
                }
                if (intent == null) {
                    return;
                }
                // Both targets get the status and the test id; PraCheckActivity reads the "id"
                // extra to fetch its detail.
                intent.putExtra("status", status);
                intent.putExtra("id", result.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stack holds only a weak reference, so registering here does not by itself
        // keep a finished activity reachable.
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_my_exam;
    }

    @Override
    public void onError(String errorMsg, int code) {
        // Restores the list and stops both indicators so the user can pull again; items already
        // loaded stay in the adapter.
        loadDiss();
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(errorMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The event bus subscription is held only between onResume and onPause; the null check
        // covers a presenter that does not exist yet.
        if (this.presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.presenter != null) {
            presenter.registerEventBus();
        }
        // The flag is cleared before loading, so one request from elsewhere leads to one reload of
        // page 1.
        if (needsRefresh) {
            needsRefresh = false;
            loadData(true);
        }
        L.e("lgh", "onResume  = true");
    }

    /**
     * Static, so other code can set it without a reference to this activity; every instance of the
     * class shares it.
     */
    public static boolean needsRefresh;

    @Override
    public StuPraAction createPresenter() {
        return new StuPraAction(this, this);
    }

    @Override
    public void showStuPras(StuPraDto model) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        List<StuPraDto.DataBean.PageBean.ResultBean> list = model.getData().getPage().getResult();
        // A refresh replaces the data and clears an earlier no-more-data state; a load-more
        // appends.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            adapter.setData(list);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(list);
        }
        int size = adapter.getAllData().size();
        L.e("lsh-exam", "size- " + size);
        L.e("lsh-exam", "size- " + list.size());
        // The empty placeholder appears only when the adapter is empty after the merge. Example: a
        // refresh returning 10 items gives size 10; a later empty page leaves size at 10 and the
        // list stays visible.
        if (size == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.show(R.drawable.empty_subject, ResUtil.getString(R.string.tip_dialog_4));
        }

        // When the page reports no next page, load-more stays disabled until a refresh calls
        // setNoMoreData(false).
        if (!model.getData().getPage().isIsHasNext())
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showStuPraDetail(StuPraDeDto model) {

    }

    @Override
    public void showPraSubmitted(SubmitDto model) {

    }

}
