/*
 * Lists a teacher's exams page by page in a pull-to-refresh list and lets each row open either a
 * detail screen or the send screen. The setup runs as init, which builds the adapter and list,
 * then loadView, which attaches the refresh and row listeners to that adapter. requestPage records
 * whether the request is a refresh and which page it wants, then asks the presenter. The result
 * comes back through showExams or onError, which read the same isRefresh and pageNo fields to
 * decide whether to replace or append rows. The static needsRefresh flag lets the send screen
 * force a first-page reload on the next resume.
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

/**
 * Page counter for the exam list; it is reset to 1 on refresh and incremented on load-more, and
 * onError rolls it back.
 */
public class SendFragment extends UserBaseFragment<TeacherExamAction> implements TeacherExamView {

    public View rootView;
    public Context context;

    @BindView(R.id.m_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    public LineExamAdapter adapter;
    /**
     * Sent unchanged to loadExamList as the status filter.
     */
    public int status = 1;
    public boolean enabled = true;
    /**
     * Records whether the request in flight replaces the list or appends to it; showExams and
     * onError read it after the response arrives.
     */
    public boolean isRefresh = true;
    public int pageNo = 1;

    // Set by other screens to request a reload on the next resume
    public static boolean needsRefresh = false;

    @Override
    public void initialize() {
        // init must run before loadView, because loadView attaches listeners to the adapter that
        // init creates.
        initTitleBar();
        init();
        initView();
        loadView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            // Reloads from page 1, and clears the flag first so that one send triggers only one
            // reload.
            requestPage(true);
        }

        if (presenter != null) {
            // Registration here is paired with unregistration in onPause, so events reach the
            // presenter only while the fragment is resumed.
            presenter.registerEventBus();
        }
        L.e("lgh", "onResume  = true");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        context = getContext();
        // mActivity is cast to RxAppCompatActivity in createPresenter, so the host activity must
        // be of that type.
        this.mActivity = mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_framgent_layout, container, false);
        // Views are bound before initFragment so that any setup it triggers finds the annotated
        // fields filled.
        ButterKnife.bind(this, rootView);
        initFragment();
        return rootView;
    }

    @Override
    public void init() {
        super.init();
        adapter = new LineExamAdapter(R.layout.m_exam_teacher_item, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, and its rows are appended in showExams.
                requestPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestPage(true);
            }
        });
        adapter.setLineClickListener(new LineExamAdapter.LineClickLisener() {
            @Override
            public void onEnter(TeachExamDto.DataBean.PageBean.ResultBean item) {
                Intent intent = new Intent(context, TeacherExamDetailActivity.class);
                intent.putExtra("id", item.getId());
                // The activity starts only when IsFastClick.isFastClick() returns true.
                if (IsFastClick.isFastClick()) context.startActivity(intent);
            }

            @Override
            public void onAction(TeachExamDto.DataBean.PageBean.ResultBean item) {
                String name = item.getName();
                String courseName = item.getCourseName();
                // SendQuesActivity reads the extras "name", "courseName" and "id" in its
                // initTitlebar.
                Intent intent = new Intent(context, SendQuesActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("courseName", courseName);
                intent.putExtra("id", item.getId());
                if (IsFastClick.isFastClick()) context.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void requestPage(boolean refresh) {
        this.isRefresh = refresh;
        // Without a network both spinners are stopped, so the pull gesture does not hang, and the
        // retry view appears only when there is no row to keep showing.
        if (!CheckNetwork.checkNetwork2(context)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) showRetryView();
        } else {
            emptyView.setLoadingShowing(true);
            refreshLayout.setVisibility(View.GONE);
            if (isRefresh) {
                // For example, two load-mores after a refresh ask for page 2 and then page 3; a
                // refresh then goes back to page 1.
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadExamList(MySp.getToken(context), status, pageNo);
        }
    }

    public void showRetryView() {
        refreshLayout.setVisibility(View.GONE);
        // The retry button reloads from page 1.
        emptyView.show(false, ResUtil.getString(R.string.hint_dialog), ResUtil.getString(R.string.str_net_error), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPage(true);
            }
        });
    }

    @Override
    public TeacherExamAction createPresenter() {
        return new TeacherExamAction((RxAppCompatActivity) mActivity, this);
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
        if (isVisible) {
            // Each time the fragment becomes visible, the list is reloaded from the first page.
            requestPage(true);
        }

    }

    @Override
    public void showExams(TeachExamDto examDto) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        adapter.setShowClasses(false);
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // A refresh re-enables load-more, which an earlier last page may have switched off.
            refreshLayout.setNoMoreData(false);
            adapter.setData(examDto.getData().getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(examDto.getData().getPage().getResult());
        }
        // The placeholder is checked after merging, so an empty load-more page does not hide rows
        // that are already shown.
        if (adapter.getAllData().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.show(R.drawable.m_place, ResUtil.getString(R.string.tip_dialog_4));
        }
        // When the server reports no next page, further load-more gestures are blocked until the
        // next refresh.
        if (!examDto.getData().getPage().isIsHasNext()) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showExamDetail(TeachExamDetailDto examDetailDto) {

    }

    @Override
    public void onError(String message, int requestCode) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more takes back its increment so the next attempt asks for the same page;
        // for example, pageNo 2 becomes 3 for the request and drops back to 2 on error.
        if (!isRefresh && pageNo > 1) pageNo--;
        emptyView.hide();
        refreshLayout.setVisibility(View.VISIBLE);
        showToast(message);
    }
}
