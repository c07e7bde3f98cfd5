/*
 * One pager page that lists a student's courses for one status in a two-column grid, with
 * pull-to-refresh and load-more. It has no presenter of its own. loadCourses sets the refresh
 * flag, moves the host activity's pageNo and asks the activity to load; the activity hands the
 * reply back to showCourses. The refresh flag decides there whether results replace or extend the
 * list, and the empty, offline and no-more-data states are shown from the same fields.
 */
package com.selrolin.studyeasily.ui.mine.student.course;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.student.StudentCourseListAdapter;
import com.selrolin.studyeasily.model.StudentCourseDto;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Package: com.selrolin.studyeasily.ui.mine.student.course
 * ClassName: StudentCourseListFragment
 * Description: 学生课程列表
 */

public class StudentCourseListFragment extends UserBaseFragment {

    @BindView(R.id.course_rv)
    public RecyclerView courseRv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in init once the views are bound; loadCourses and showCourses both need it, so
     * neither may run before onCreateView.
     */
    public StudentCourseListAdapter courseAdapter;
    /**
     * Set by the latest loadCourses call and read when its reply arrives.
     */
    public boolean isRefresh = true;
    /**
     * Root view, cached so that later onCreateView calls return it without inflating or binding
     * again; loadCourses also treats null as not shown yet.
     */
    public View view;
    public int status;

    /**
     * Passes status through the arguments bundle, so it survives the system recreating the
     * fragment.
     */
    public static StudentCourseListFragment newInstance(int status) {
        Bundle args = new Bundle();
        StudentCourseListFragment fragment = new StudentCourseListFragment();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = getContext();
        this.mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave status at 0.
            this.status = bundle.getInt("status");
        }
    }

    public final void showEmptyView() {
        courseRv.setVisibility(View.GONE);
        emptyView.show(R.drawable.blank_img, ResUtil.getString(R.string.no_course));
        emptyView.setDetailColor(R.color.c_c8c8c8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_student_course_list, container, false);
            ButterKnife.bind(this, view);
            initImmersionBar();
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
            // Sets up the list (courseAdapter) and the refresh listeners once the views are bound.
            initialize();
        }
        return view;
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void initialize() {
        init();
        initView();
        loadView();
    }

    //加载课程
    public void loadCourses(boolean refresh) {
        this.isRefresh = refresh;
        // A reply (terms) can come before the pager has attached this page; its first showing
        // loads it then.
        if (!isAdded() || view == null) {
            return;
        }
        // The host must be StudentCourseListActivity, since pageNo and loadCourseList are reached
        // through a cast.
        if (CheckNetwork.checkNetwork2(getActivity())) {
            emptyView.setLoadingShowing(true);
            if (isRefresh) {
                ((StudentCourseListActivity)mActivity).pageNo = 1;
            } else {
                ((StudentCourseListActivity)mActivity).pageNo++;
            }
            ((StudentCourseListActivity)mActivity).loadCourseList();
        } else {
            // When offline, the spinners stop. The error view replaces the list only when nothing
            // has loaded yet, so a failed load-more keeps the courses already shown.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (courseAdapter.getAllData().size() == 0) {
                showNetworkErrorView();
            }
        }
    }

    //加载网络数据错误
    public void showNetworkErrorView() {
        courseRv.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.err_network_title),
                ResUtil.getString(R.string.err_network_subtitle),
                ResUtil.getString(R.string.btn_refresh),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry is a full reload from page 1.
                        loadCourses(true);
                    }
                });
    }

    public void showCourses(StudentCourseDto dto) {
        courseRv.setVisibility(View.VISIBLE);
        emptyView.hide();

        // A refresh replaces the list and clears the no-more-data mark so load-more works again; a
        // load-more appends.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            courseAdapter.setData(dto.getData().getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            courseAdapter.addData(dto.getData().getPage().getResult());
        }
        // Checked after merging, so an empty later page does not hide courses already shown.
        if (courseAdapter.getAllData().size() == 0) {
            showEmptyView();
        }

        // Without a next page, load-more ends in the no-more-data state until the next refresh.
        if (!dto.getData().getPage().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void init() {
        super.init();
        courseAdapter = new StudentCourseListAdapter(R.layout.item_stu_course, mContext);
        // Two columns per row.
        courseRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        courseRv.setAdapter(courseAdapter);
    }

    @Override
    public void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCourses(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses(true);
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Both this and the visibility change below start a load from page 1.
        loadCourses(true);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // When the fragment becomes visible, it reloads from page 1.
        if (isVisible) {
            loadCourses(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
