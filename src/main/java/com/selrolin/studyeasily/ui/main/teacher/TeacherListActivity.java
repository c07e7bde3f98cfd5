/*
 * Lists teachers page by page, filtered by a major chosen in a right-hand drawer, and opens
 * TeacherDetailActivity for a tapped teacher. init wires both adapters and asks the presenter for
 * the majors. showMajors prepends an entry with id -1, fills the drawer and starts the first
 * teacher load. Choosing a major stores its id in ids and reloads from page 1, while refresh and
 * load-more reuse the stored ids. loadTeachers sets pageNo and refreshing before each request;
 * showTeachers or onError read refreshing to replace or append the list and to step pageNo back
 * after a failed load-more.
 */
package com.selrolin.studyeasily.ui.main.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.TeacherListAction;
import com.selrolin.studyeasily.adapter.MajorAdapter;
import com.selrolin.studyeasily.adapter.TeacherListAdapter;
import com.selrolin.studyeasily.model.MajorDto;
import com.selrolin.studyeasily.model.TeachDetailDto;
import com.selrolin.studyeasily.model.TeachListDto;
import com.selrolin.studyeasily.ui.impl.TeacherListView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeacherListActivity extends UserBaseActivity<TeacherListAction> implements TeacherListView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.synthesis_tv)
    public TextView synthesisTv;
    @BindView(R.id.filter_tv)
    public TextView filterTv;
    @BindView(R.id.drawerlayout)
    public DrawerLayout drawerlayout;
    @BindView(R.id.recyclerView_filter)
    public RecyclerView recyclerViewFilter;
    @BindView(R.id.refreshLayout_filter)
    public SmartRefreshLayout refreshLayoutFilter;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.rl_right)
    public RelativeLayout rlRight;
    public MajorAdapter majorAdapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public TeacherListAdapter teacherAdapter;
    /**
     * Page most recently requested for the current major. A refresh resets it to 1, and a
     * load-more increments it.
     */
    public int pageNo = 1;
    /**
     * Mode of the latest teacher request, read by showTeachers and onError to choose between
     * replacing and appending.
     */
    public boolean refreshing = false;
    /**
     * Id of the selected major, sent with every teacher request. It starts at -1, the same id as
     * the entry showMajors prepends.
     */
    public long ids = -1;

    @Override
    public int intiLayout() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }


    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        majorAdapter = new MajorAdapter(R.layout.item_major, mContext);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActicity);
        recyclerViewFilter.setLayoutManager(linearLayoutManager2);
        recyclerViewFilter.setAdapter(majorAdapter);


        teacherAdapter = new TeacherListAdapter(R.layout.item_teacher_list, mContext);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActicity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(teacherAdapter);


        // showMajors passes refreshing to loadTeachers. When the flag is true, that first teacher
        // load starts at page 1.
        getMajor();
        refreshing = true;
    }

    /**
     * 获取所有专业
     */
    public void getMajor() {
        L.e("lsh", "获取所有专业");
        // When this check fails, nothing is requested, so neither the drawer nor the teacher list
        // gets filled.
        if (CheckNetwork.checkNetwork(this)) {
            presenter.getProfessional();
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        titleTv.setText(getString(R.string.teacher_tv));
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    public void loadView() {
        super.loadView();
        majorAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped major's id becomes the filter for this load and for every later
                // refresh and load-more.
                ids = majorAdapter.getAllData().get(position).getId();
                majorAdapter.setSelect(position);
                majorAdapter.notifyDataSetChanged();

                // The list is hidden behind the loading view until showTeachers or onError shows
                // it again.
                emptyView.setLoadingShowing(true);
                refreshLayout.setVisibility(View.GONE);
                loadTeachers(true, ids);
                if (drawerlayout.isDrawerOpen(rlRight)) {
                    drawerlayout.closeDrawers();
                }
            }
        });

        teacherAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen only when IsFastClick allows the tap, passing the tapped
                // teacher's id as the id extra.
                if (IsFastClick.isFastClick()) {
                    Intent intent = new Intent(mContext, TeacherDetailActivity.class);
                    intent.putExtra("id",teacherAdapter.getAllData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadTeachers(false, ids);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTeachers(true, ids);
            }
        });

    }


    /**
     * 获取老师列表
     */
    public final void loadTeachers(boolean isRefresh, long ids) {
        // Stored before the network check, so the asynchronous callbacks see the mode of this
        // call.
        refreshing = isRefresh;
        // 判断网络
        if (CheckNetwork.checkNetwork2(mActicity)) {
            // For example, page 2 is loaded and a load-more asks for page 3, while choosing a
            // major or refreshing goes back to page 1.
            if (refreshing) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            L.e("lsh", "调老师列表");
            presenter.loadTeachList(ids, pageNo);
        } else {
            // 隐藏头部
            refreshLayout.finishRefresh();
            // 关闭上拉下载
            refreshLayout.finishLoadMore();
            // 判断当前集合数据
            if (teacherAdapter.getAllData().size() == 0) {
                // Offline with nothing loaded: the error page with retry replaces the list.
                // Otherwise the existing entries are shown again, and the loading view that a
                // major selection may have raised is cleared.
                showLoadError();
            } else {
                emptyView.setLoadingShowing(false);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * 显示加载错误页
     */
    public void showLoadError() {
        // Retry reloads page 1 with the currently selected major id.
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.no_wl), ResUtil.getString(R.string.no_cz), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTeachers(true, ids);
            }
        });
    }

    /**
     * 显示空布局
     */
    public void showEmptyState() {
        // Used when a reply leaves no teachers. It sets the image, title and colour only, with no
        // retry action.
        refreshLayout.setVisibility(View.GONE);
        emptyView.setDetailImageView(R.mipmap.icon_empty_teacher);
        emptyView.setTitleText(getString(R.string.not_if));
        emptyView.setTitleColor(getResources().getColor(R.color.font));
    }

    @Override
    public TeacherListAction createPresenter() {
        return new TeacherListAction(this, this);
    }

    @Override
    public void showMajors(MajorDto majorDto) {

        // Any exception while reading the reply, such as a null data object, is caught and only
        // printed, which leaves the drawer and list unfilled.
        try {
            loadDiss();
            L.e("lsh", "URL_GET_PROFESSIONAL");
            List<MajorDto.DataBean.ResultBean> result = majorDto.getData().getResult();
            // An empty list of majors adds no entry and starts no teacher load.
            if (!result.isEmpty()) {
                // The prepended entry at position 0 has id -1 and a fixed name. The teacher load
                // started here also uses -1, matching that entry.
                MajorDto.DataBean.ResultBean resultBean = new MajorDto.DataBean.ResultBean();
                resultBean.setName(getString(R.string.a11));
                resultBean.setId(-1);
                result.add(0, resultBean);
                emptyView.setLoadingShowing(true);
                refreshLayout.setVisibility(View.GONE);
                loadTeachers(refreshing, -1);
                majorAdapter.setData(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showTeachers(TeachListDto teachListDto) {
        emptyView.setLoadingShowing(false);
        // getData is assumed non-null here. Only a null page is checked.
        TeachListDto.DataBean.PageBean page = teachListDto.getData().getPage();

        if (page != null) {
            List<TeachListDto.DataBean.PageBean.ResultBean> result = page.getResult();
            L.e("lsh", "--->" + result.toString());

            // A refresh replaces the list with this page, while a load-more appends the page.
            if (refreshing) {
                refreshLayout.finishRefresh();
                teacherAdapter.setData(result);

            } else {
                refreshLayout.finishLoadMore();
                teacherAdapter.addData(result);
            }

            // 判断是否还有下一页
            if (page.isIsHasNext() == false) {
                // On the last page the footer is closed and switched to its no-more-data state.
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // 判断当前集合数据
        if (teacherAdapter.getAllData().size() == 0) {
            // No teachers after merging, so the indicators are stopped and the empty state is
            // shown.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showEmptyState();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTeachDetail(TeachDetailDto teachDetailDto) {

    }

    @Override
    public void onError(String error, int code) {
        showToast(error);
        // A failed load-more steps pageNo back, but not below 1. For example, a failed request for
        // page 3 returns pageNo to 2.
        if (!refreshing && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty adapter gets the error page with retry. Otherwise the list already loaded is
        // shown again.
        if (teacherAdapter.getAllData().size() == 0) {
            showLoadError();
        } else {
            emptyView.setLoadingShowing(false);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.filter_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_tv:
                // Opens the drawer from the right edge. rlRight is the drawer view that onKeyDown
                // and a major selection close.
                drawerlayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the drawer open only closes it and returns false. Otherwise the activity
        // finishes and the key still goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerlayout.isDrawerOpen(rlRight)) {
                drawerlayout.closeDrawers();
                return false;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event bus registration follows the visible lifetime: it is registered in onResume and
        // unregistered in onPause.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

}
