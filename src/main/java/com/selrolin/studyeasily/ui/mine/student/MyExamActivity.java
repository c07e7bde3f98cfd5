/*
 * Shows the student's exams or practices as a paged list. The list is loaded through the
 * StuExamAction presenter and can be refreshed or extended by the swipe layout. loadData resets or
 * advances pageNo and records in refreshing whether the request starts over. The presenter then
 * answers through showStuExams or onError, which read refreshing to decide whether to replace or
 * append items and whether to undo the page step. Tapping an item opens a check or detail screen
 * chosen by its status. Setting the static needRefresh flag makes the next onResume reload from
 * page 1.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.StuExamAction;
import com.selrolin.studyeasily.adapter.student.MyExamAdapter;
import com.selrolin.studyeasily.model.ExamCheckDto;
import com.selrolin.studyeasily.model.StuExamDetailDto;
import com.selrolin.studyeasily.model.StuExamDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.selrolin.studyeasily.ui.impl.StuExamView;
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

public class MyExamActivity extends UserBaseActivity<StuExamAction> implements StuExamView {

    // When set, the list is reloaded on the next onResume
    public static boolean needRefresh;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    /**
     * Created in initView, so initView must run before loadView attaches the click listener.
     * loadData, onError and showStuExams read its item count to choose between the list and an
     * empty view.
     */
    public MyExamAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_my_exam;
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fullScreen(false).addTag("MyPraActivity").init();

        // Only a type extra of 1 selects the exam title; any other value, including a missing
        // extra read as 0, shows the practice title.
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleTv.setText(ResUtil.getString(R.string.my_exam));
        } else {
            titleTv.setText(ResUtil.getString(R.string.my_practice));
        }
        toolbar.setNavigationIcon(R.drawable.icon_left_back);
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
        adapter = new MyExamAdapter(R.layout.item_stu_exam, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The first load happens here as a refresh, so pageNo starts the list at page 1.
        loadData(true);
    }

    @Override
    public void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reloadData(MyExamActivity.this, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData(MyExamActivity.this, true);
            }
        });
        // Status 1 and 3 open ExamCheckActivity and status 2 opens ExamDetailActivity. Any other
        // status leaves intent null and the tap does nothing. The chosen screen receives the
        // status and id as extras.
        adapter.setExamClickListener((bean) -> {
            Intent intent = null;

            switch (bean.getStatus()) {
                case 1:
                    intent = new Intent(MyExamActivity.this, ExamCheckActivity.class);
                    break;
                case 2:
                    intent = new Intent(MyExamActivity.this, ExamDetailActivity.class);
                    break;
                case 3:
                    intent = new Intent(MyExamActivity.this, ExamCheckActivity.class);
                    break;
            }
            if (intent == null) {
                return;
            }
            intent.putExtra("status", bean.getStatus());
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        });


    }


    // 下拉刷新
    public int pageNo = 1;
    /**
     * Remembers whether the request in flight is a refresh or a load-more, because the presenter's
     * answer arrives later in showStuExams or onError without that information.
     */
    public boolean refreshing = false;

    /**
     * A static entry point used by the refresh listener and the retry button to run loadData on
     * the given activity.
     */
    public static void reloadData(MyExamActivity activity, boolean refresh) {
        activity.loadData(refresh);
    }

    /**
     * With a network, the list is hidden behind the loading view and the page number is chosen.
     * For example, with pageNo at 3 a refresh asks for page 1 and a load-more asks for page 4.
     * Without a network, the refresh and load-more spinners are stopped. The network-error view
     * appears only when no items are held, so a list that is already shown stays on screen.
     */
    public final void loadData(boolean refresh) {
        refreshing = refresh;
        if (CheckNetwork.checkNetwork2(this)) {
            emptyView.setLoadingShowing(true);
            // The list stays hidden until showStuExams or onError makes it visible again.
            refreshLayout.setVisibility(View.GONE);
            if (refreshing) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadExamList(MySp.getToken(this), pageNo);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showEmptyView();
            }
        }
    }

    /**
     * Hides the list and shows a network-error view whose retry button reloads from page 1.
     */
    public void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry),
                ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyExamActivity.reloadData(MyExamActivity.this, true);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added to the shared activity stack through a weak reference, so the
        // stack does not keep it alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }


    @Override
    public void onError(String error, int errorCode) {
        loadDiss();
        showToast(error);
        // A failed load-more gives the page step back. For example, if page 4 fails, pageNo
        // returns to 3 and the next load-more asks for page 4 again. A failed refresh leaves
        // pageNo at 1.
        if (!refreshing) {
            pageNo--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With no items, the retry view is shown; otherwise the list already held stays visible.
        if (adapter.getAllData().size() == 0) {
            showEmptyView();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.hide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event bus is registered here and unregistered in onPause, so the presenter receives
        // events only while the screen is in the foreground.
        if (presenter != null) {
            presenter.registerEventBus();
        }
        if (needRefresh) {
            // The flag is cleared before reloading, so each time it is set it causes exactly one
            // refresh.
            needRefresh = false;
            loadData(true);
        }
        L.e("lgh", "onResume  = true");
    }

    @Override
    public StuExamAction createPresenter() {
        return new StuExamAction(this, this);
    }

    @Override
    public void showStuExams(StuExamDto dto) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        // A refresh replaces the items and resets the no-more-data state. Without that reset, an
        // earlier finishLoadMoreWithNoMoreData would keep blocking load-more after the list starts
        // over.
        if (refreshing) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            adapter.setData(dto.getData().getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(dto.getData().getPage().getResult());
        }
        // Checked after the merge, so the empty-exam view appears only when the whole list is
        // empty, not merely when a later page returns nothing.
        if (adapter.getAllData().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.show(R.drawable.selrolin_unexam, ResUtil.getString(R.string.tip_dialog_4));
        }

        // When the page reports no next page, the footer switches to its finished state and stops
        // further load-more calls.
        if (!dto.getData().getPage().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();//全部加载完毕
        }
    }

    /**
     * This screen only requests the exam list, so the other callbacks of the view interface are
     * left empty.
     */
    @Override
    public void showExamCheck(ExamCheckDto dto) {

    }

    @Override
    public void showStuExamDetail(StuExamDetailDto dto) {

    }

    @Override
    public void showExamSubmitted(SubmitDto dto) {

    }


}
