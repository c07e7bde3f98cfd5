/*
 * Shows the course category screen: a list of course types and a paged, refreshable list of
 * courses for the selected type. It has no presenter; requests go through the host MainActivity's
 * requestStatus with professionalId and pageNo, and the public showCourses and setError methods
 * render a CourseDto or a failure. Choosing a type, pulling to refresh and loading more all run
 * through refreshCourses, while isRefresh and isClick carry state from a request to its result.
 * courseEmptyView covers the whole course area, and emptyView is switched with refreshLayout.
 */
package com.selrolin.studyeasily.ui.cat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.MainCourseDetailsAdapter;
import com.selrolin.studyeasily.adapter.MainCourseTypeAdapter;
import com.selrolin.studyeasily.model.CourseDto;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.main.search.SearchActivity;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

public class CatFragment extends UserBaseFragment {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_course)
    public RecyclerView recyclerViewCourse;
    @BindView(R.id.course_empty_view)
    public EmptyView courseEmptyView;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.course_data_ll)
    public LinearLayout courseDataLl;

    /**
     * Page to request; it is set to 1 on refresh and increased by one on each load more.
     */
    public int pageNo = 1;
    /**
     * Id of the selected course type. -1 is also the id given to the added all-courses entry, so
     * the starting value matches that entry.
     */
    public int professionalId = -1;
    public View view;

    public MainCourseTypeAdapter courseTypeAdapter;
    public MainCourseDetailsAdapter courseDetailsAdapter;

    /**
     * Course types for the type list, with the all-courses entry first; the list is built only
     * once, while it is still empty.
     */
    public List<CourseDto.DataBean.ProfessionalsBean> professionals = new ArrayList<>();
    /**
     * Courses from the latest response only, used to tell whether that page was empty.
     */
    public List<CourseDto.DataBean.PageBean.ResultBean> result = new ArrayList<>();
    /**
     * Gate for choosing a type: a tap clears it, and showCourses, setError or an offline tap set
     * it again, so taps made while a request is pending are ignored.
     */
    public boolean isClick = true;
    /**
     * Whether the next response replaces or appends. showCourses sets it to false after every
     * response, so only refreshCourses(true) brings back replace mode.
     */
    public boolean isRefresh = true;

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    /**
     * Creates both adapters and attaches them to the bound RecyclerViews, so it must run after
     * ButterKnife.bind in onCreateView has filled those fields.
     */
    @Override
    public void init() {
        super.init();

        courseTypeAdapter = new MainCourseTypeAdapter(R.layout.item_profession_type, mActivity);
        courseDetailsAdapter = new MainCourseDetailsAdapter(R.layout.item_profession_course, mActivity);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewCourse.setLayoutManager(new LinearLayoutManager(mActivity));

        recyclerView.setAdapter(courseTypeAdapter);
        recyclerViewCourse.setAdapter(courseDetailsAdapter);
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * The order matters: loadView registers listeners on the adapters that init creates.
     */
    @Override
    public void initialize() {
        init();
        initView();
        loadView();
    }

    @Override
    public void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshCourses(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshCourses(true);
            }
        });

        // Example: tapping position 0 selects the all-courses entry, so professionalId becomes -1.
        // Every other entry is deselected first, so exactly one entry is marked as selected.
        courseTypeAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Offline, the gate is reopened so the tap still goes ahead and refreshCourses reaches
            // its offline branch.
            if (!CheckNetwork.checkNetwork(mContext)) {
                isClick = true;
            }

            if (isClick) {
                isClick = false;
                professionalId = courseTypeAdapter.getAllData().get(position).getId();

                for (CourseDto.DataBean.ProfessionalsBean bean : courseTypeAdapter.getAllData()) {
                    bean.setSelect(false);
                }

                courseTypeAdapter.getAllData().get(position).setSelect(true);
                courseTypeAdapter.notifyDataSetChanged();
                // Shows loading in emptyView and hides the course list until the new page arrives.
                emptyView.setLoadingShowing(true);
                refreshLayout.setVisibility(View.GONE);

                refreshCourses(true);
            }
        });

        courseDetailsAdapter.setOnItemClickListener((parent, view, position, id) -> {
            if (CheckNetwork.checkNetwork2(mContext)) {
                Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                // Passes the tapped course's id to the details screen under the key "id".
                intent.putExtra("id", courseDetailsAdapter.mList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Online, it records the mode and asks MainActivity for page 1 of professionalId on refresh,
     * or for the next page on load more (after page 2 it asks for page 3). Offline, it stops the
     * matching spinner and leaves isRefresh and pageNo unchanged.
     */
    public final void refreshCourses(boolean isRefresh) {
        if (CheckNetwork.checkNetwork2(mActivity)) {
            this.isRefresh = isRefresh;
            if (this.isRefresh) {
                pageNo = 1;
                ((MainActivity) mActivity).requestStatus(professionalId, pageNo);
            } else {
                pageNo++;
                ((MainActivity) mActivity).requestStatus(professionalId, pageNo);
            }
        } else {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }

            // With no types loaded, the whole course area shows its empty state; otherwise the
            // list area stays visible and emptyView gets the no-course message.
            if (professionals.size() == 0) {
                showEmptyCourseState();
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.hide();
                showEmptyState();
            }
        }
    }

    @OnClick({R.id.ll_search})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                jumpActivityNotFinish(mContext, SearchActivity.class);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        mContext = getContext();
        this.mActivity = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 第一步：使用ButterKnife的bind方法绑定fragment
        view = inflater.inflate(R.layout.fragment_cat, container, false);
        // The views must be bound before setStatusBarView and initFragment use topView and the
        // other fields.
        ButterKnife.bind(this, view);

        // 第二步：初始化沉浸式
        ImmersionBar.setStatusBarView(getActivity(), topView);

        initFragment();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFragmentFirstVisible() {
        L.e("xx", "分类 onFragmentFirstVisible.........");
        // The first request uses the current professionalId and pageNo, which are -1 and 1 at
        // first, and shows the course area's loading state; nothing is requested while offline.
        if (CheckNetwork.checkNetwork2(mActivity)) {
            courseDataLl.setVisibility(View.GONE);
            courseEmptyView.setLoadingShowing(true);
            ((MainActivity) mActivity).requestStatus(professionalId, pageNo);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        L.e("xx", "分类 onFragmentVisibleChange........." + isVisible);
        // The status bar setup is applied again each time the fragment becomes visible.
        if (isVisible) mImmersionBar.init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("xx", "分类   onResume.........");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reopens the type gate and replaces the course area with a network error view. Its retry
     * button shows loading and restarts from page 1, but only when checkNetwork2 and
     * IsFastClick.isFastClick both return true.
     */
    public void setError() {
        isClick = true;
        courseDataLl.setVisibility(View.GONE);
        courseEmptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.checkNetwork2(mActivity) && IsFastClick.isFastClick()) {
                    courseEmptyView.setLoadingShowing(true);
                    courseDataLl.setVisibility(View.GONE);
                    refreshCourses(true);
                }
            }
        });
    }

    /**
     * Reopens the type gate first. A response with no types shows the whole-area empty state and
     * leaves both lists as they were. Otherwise a refresh replaces the course list and builds the
     * type list only the first time, while a load more appends. Example: a first response with 3
     * types and 10 courses gives 4 type rows, with all-courses selected, and 10 course rows.
     */
    public void showCourses(CourseDto dto) {
        isClick = true;

        List<CourseDto.DataBean.ProfessionalsBean> professionalsDto = dto.getData().getProfessionals();
        if (professionalsDto.size() == 0) {
            showEmptyCourseState();
        } else {
            courseDataLl.setVisibility(View.VISIBLE);
            courseEmptyView.hide();
            result = dto.getData().getPage().getResult();
            if (isRefresh) {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                if (professionals.size() == 0) {
                    CourseDto.DataBean.ProfessionalsBean all = new CourseDto.DataBean.ProfessionalsBean();
                    all.setId(-1);
                    all.setSelect(true);
                    all.setName(ResUtil.getString(R.string.all_course));

                    professionals = new ArrayList<>();
                    professionals.add(all);
                    professionals.addAll(professionalsDto);

                    courseTypeAdapter.setData(professionals);
                }
                courseDetailsAdapter.setData(result);
            } else {
                refreshLayout.finishLoadMore();
                courseDetailsAdapter.addData(result);
            }
            isRefresh = false;
            // Marks the footer as having no more data when the page reports no next page; the next
            // refresh clears this flag again.
            if (!dto.getData().getPage().isIsHasNext()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.hide();
            // An empty page, whether from a refresh or a load more, fills emptyView with the
            // no-course message.
            if (result.size() == 0) {
                showEmptyState();
            }
        }
    }

    /**
     * Like showEmptyState below, but it hides the whole course area and shows the message on the
     * course area's own empty view.
     */
    public final void showEmptyCourseState() {
        courseDataLl.setVisibility(View.GONE);
        courseEmptyView.setLoadingShowing(false);
        courseEmptyView.setDetailImageView(R.drawable.no_course);
        courseEmptyView.setTitleText(getString(R.string.no_course_data));
        courseEmptyView.setTitleColor(getResources().getColor(R.color.empty_title_color));
    }

    /**
     * Sets only the image, title and title colour on emptyView; the visibility of refreshLayout is
     * left as it is.
     */
    public final void showEmptyState() {
        emptyView.setDetailImageView(R.drawable.no_course);
        emptyView.setTitleText(getString(R.string.no_course_data));
        emptyView.setTitleColor(getResources().getColor(R.color.empty_title_color));
    }
}
