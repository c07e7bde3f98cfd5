/*
 * Shows one paged list of exams inside a pull-to-refresh layout backed by LineExamAdapter, fetched
 * through TeacherExamAction with status 2. Each refresh or load-more gesture calls loadList, which
 * sets the page number and the isRefreshing flag and asks the presenter for that page. The
 * presenter answers through showExams or onError, which read the same flag to either replace or
 * append rows, and to keep or roll back the page. Whenever the list ends up empty, the refresh
 * layout is hidden and the empty view appears, with a retry button that starts a fresh load.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.studyeasily.actions.TeacherExamAction;
import com.selrolin.studyeasily.adapter.LineExamAdapter;
import com.selrolin.studyeasily.model.TeachExamDetailDto;
import com.selrolin.studyeasily.model.TeachExamDto;
import com.selrolin.studyeasily.ui.impl.TeacherExamView;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class SendedFragment extends UserBaseFragment<TeacherExamAction> implements TeacherExamView {

    public View rootView;
    public Context context;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    public boolean isFirstLoad = true;
    /**
     * Set by loadList and read by showExams and onError to tell whether the pending reply belongs
     * to a refresh (replace the rows) or a load-more (append the rows).
     */
    public boolean isRefreshing = true;
    /**
     * The page requested last. It is 1 after a refresh, goes up by one on each load-more, and goes
     * back down if that load-more fails.
     */
    public int pageNo = 1;//当前页
    public LineExamAdapter adapter;
    public int status = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_people_countdown, container, false);
        // The annotated view fields stay null until this bind call fills them from rootView.
        ButterKnife.bind(this, rootView);
        initFragment();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initialize() {
        // init must run before loadView, because loadView attaches a click listener to the adapter
        // that init creates.
        initTitleBar();
        init();
        initView();
        loadView();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void init() {
        super.init();
        adapter = new LineExamAdapter(R.layout.item_line_exam, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadView() {
        super.loadView();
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
        adapter.setLineClickListener(new LineExamAdapter.LineClickLisener() {
            @Override
            public void onEnter(TeachExamDto.DataBean.PageBean.ResultBean resultBean) {
                //跳转到答题详情
                Intent intent=new Intent(context, TeacherExamDetailActivity.class);
                intent.putExtra("id",resultBean.getId());
                // The detail screen opens only when IsFastClick.isFastClick() returns true; the
                // intent is built either way.
                if(IsFastClick.isFastClick()){
                    context.startActivity(intent);
                }
            }

            @Override
            public void onAction(TeachExamDto.DataBean.PageBean.ResultBean resultBean) {

            }
        });
    }


    @Override
    public TeacherExamAction createPresenter() {
        // The cast requires the hosting activity, stored in mActivity by onAttach, to be an
        // RxAppCompatActivity; any other host throws ClassCastException.
        return new TeacherExamAction((RxAppCompatActivity) mActivity, this);
    }

    /**
     * 加载列表
     */
    public final void loadList(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;

        // With a network, the list is hidden behind the loading indicator until showExams or
        // onError answers. Without one, the refresh and load-more animations stop at once, and the
        // empty view appears only when there are no rows to keep showing.
        if (CheckNetwork.checkNetwork2(context)) {
            emptyView.setLoadingShowing(true);
            refreshLayout.setVisibility(View.GONE);
            //当前页数据
            if (isRefreshing) {
                pageNo = 1;
            } else {
                // Example: after pages 1 and 2 are shown, load-more requests page 3. A refresh
                // always restarts from page 1.
                pageNo++;
            }
            presenter.loadExamList(MySp.getToken(context),status, pageNo);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showEmptyView();
            }
        }
    }


    public void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        // The retry button calls loadList(true), so a retry always starts over from page 1.
        emptyView.show(false, ResUtil.getString(R.string.prompt2), ResUtil.getString(R.string.empty2),
                ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadList(true);
                    }
                });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        L.e("xx", "消息 onFragmentFirstVisible");
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        L.e("xx", "消息 onFragmentVisibleChange" + isVisible);
        // The list is reloaded from page 1 every time the fragment becomes visible, not only the
        // first time.
        if (isVisible) {
            loadList(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context and mActivity are filled here and used later by init, loadList and
        // createPresenter.
        context = getContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Event bus registration is undone on every pause and redone on every resume. The null
        // check covers the case where no presenter exists yet.
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.registerEventBus();
        }
        L.e("lgh", "onResume  = true");
    }

    @Override
    public void showExams(TeachExamDto teachTopicDto) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        adapter.setShowClasses(true);
        if (isRefreshing) {
            refreshLayout.finishRefresh();
            // Clears the no-more-data state left by an earlier last page, so load-more works again
            // after a refresh.
            refreshLayout.setNoMoreData(false);
            adapter.setData(teachTopicDto.getData().getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(teachTopicDto.getData().getPage().getResult());
        }
        // Checked after the update, so an empty first page, or a refresh that returns no rows,
        // switches to the empty image. An empty load-more page leaves the existing rows in place.
        if(adapter.getAllData().size()==0){
            refreshLayout.setVisibility(View.GONE);
            emptyView.show(R.mipmap.empty,ResUtil.getString(R.string.tip_dialog_4));
        }

        // When the reply reports no next page, load-more is turned off until the next refresh
        // resets it above.
        if (!teachTopicDto.getData().getPage().isIsHasNext()){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showExamDetail(TeachExamDetailDto examDto) {

    }
    @Override
    public void onError(String msg, int code) {
        showToast(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment from a failed load-more. Example: loading page 3 fails, pageNo
        // returns to 2, and the next load-more asks for page 3 again. A failed refresh leaves
        // pageNo at 1.
        if (!isRefreshing && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        // Rows already shown stay visible; the retry screen appears only when nothing has been
        // loaded.
        if (adapter.getAllData().size() == 0) {
            showEmptyView();
        }
    }
}
