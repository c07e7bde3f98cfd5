/*
 * Shows a searchable, paged two-column course grid with a right-hand drawer of majors used as a
 * filter. Setup asks the presenter for the major list. When that list arrives, an "all majors"
 * entry is put first and the first course page is requested. Typed search, a major pick, the sort
 * tabs, pull-to-refresh and load-more all go through requestCourses with the shared keyword, hot
 * and ids fields, which also updates pageNo and the refreshing flag. showSearchCourses then reads
 * refreshing to replace or append results and switches between the grid and the empty view.
 */
package com.selrolin.studyeasily.ui.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.SearchAction;
import com.selrolin.studyeasily.adapter.MajorAdapter;
import com.selrolin.studyeasily.adapter.SearchCourseAdapter;
import com.selrolin.studyeasily.model.CourseDto;
import com.selrolin.studyeasily.model.MajorDto;
import com.selrolin.studyeasily.ui.cat.CourseDetailsActivity;
import com.selrolin.studyeasily.ui.impl.SearchView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 *
 * @Description:搜索页面
 */

public class SearchActivity extends UserBaseActivity<SearchAction> implements SearchView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.message_rl)
    public RelativeLayout messageRl;//点击空白返回
    @BindView(R.id.tv_search)
    public EditText tvSearch;//搜索框
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.synthesis_tv)
    public TextView synthesisTv;//综合
    @BindView(R.id.hot_tv)
    public TextView hotTv;//热度
    @BindView(R.id.filter_tv)
    public TextView filterTv;//筛选
    @BindView(R.id.hot_iv)
    public ImageView hotIv;//升降序
    @BindView(R.id.rv_course_classes)
    public RecyclerView rvCourseClasses;//课程列表
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    public com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;//列表布局
    @BindView(R.id.recycler_view_filter)
    public RecyclerView recyclerViewFilter;//筛选专业列表
    @BindView(R.id.refreshLayout_filter)
    public com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayoutFilter;//专业列表的布局
    @BindView(R.id.rl_right)
    public RelativeLayout rlRight;//筛选布局
    @BindView(R.id.drawerlayout)
    public DrawerLayout drawerlayout;//筛选弹框

    /**
     * Feeds the drawer list; its data is empty until showSearchMajors hands it a result.
     */
    public MajorAdapter majorAdapter;//专业弹框
    public SearchCourseAdapter adapter;
    /**
     * Set by requestCourses to its refresh argument. showSearchCourses reads it to replace the
     * grid (true) or append a page (false), so it must match the request whose reply comes next.
     */
    public boolean refreshing = false;
    /**
     * Page last requested: requestCourses sets it to 1 on refresh or adds one on load-more.
     */
    public int pageNo = 1;//页码
    /**
     * This is set from the drawer and reset to -1 by synthesis_tv; every course request filters by
     * it. An id of -1 means the "all majors" entry.
     */
    public int ids = -1;//专业id
    /**
     * Sort mode sent with every request: 0 after synthesis_tv resets it, then hot_ll toggles it
     * between 2 and 1.
     */
    public int hot = 0;//热度
    /**
     * requestCourses has a parameter of the same name that hides this field; requests use the
     * passed value, which every caller takes from ids.
     */
    public int professionalId = -1;
    /**
     * Search text sent with every request; set from the box on the IME search action and cleared
     * by synthesis_tv.
     */
    public String keyword = "";//关键字


    @Override
    public int intiLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();

    }

    @Override
    public void init() {
        super.init();
        mImmersionBar.setStatusBarView(this,topView);
    }

    @Override
    public SearchAction createPresenter() {
        return new SearchAction(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        majorAdapter = new MajorAdapter(R.layout.item_major,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActicity);
        recyclerViewFilter.setLayoutManager(layoutManager);
        recyclerViewFilter.setAdapter(majorAdapter);

        adapter = new SearchCourseAdapter(R.layout.item_search_course,this);
        // Courses show two per row; the drawer's majors use a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(mActicity,2);
        rvCourseClasses.setLayoutManager(manager);
        rvCourseClasses.setAdapter(adapter);

        //请求专业列表
        getMajor();
        // Set after getMajor so that, when the majors reply arrives after this line,
        // showSearchMajors requests courses in refresh mode starting at page 1.
        refreshing = true;

    }

    @Override
    public void loadView() {
        super.loadView();

        mActicity = this;
        mContext = this;
        //点击空白返回
        messageRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A pick stores the major's id (position 0 gives -1, all majors) and marks the row
        // selected. It hides the grid behind the loading view, reloads from page 1 and closes the
        // drawer if it is open.
        majorAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ids = majorAdapter.getAllData().get(position).getId();
                majorAdapter.setSelect(position);
                majorAdapter.notifyDataSetChanged();
                emptyView.setLoadingShowing(true);
                refreshLayout.setVisibility(View.GONE);
                requestCourses(true,keyword,hot,ids,pageNo);
                if(drawerlayout.isDrawerOpen(rlRight)){
                    drawerlayout.closeDrawers();
                }
            }
        });

        // Pull-down reloads page 1 and pull-up asks for pageNo + 1; both keep the current keyword,
        // sort and major.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                requestCourses(false,keyword,hot,ids,pageNo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                requestCourses(true,keyword,hot,ids,pageNo);
            }
        });

        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideInput();
                    String str = tvSearch.getText().toString();
                    // Box text equal to the please_input_goods string is treated as no keyword, so
                    // the search sends an empty keyword.
                    if(str.equals(getString(R.string.please_input_goods))){
                        str = "";
                    }
                    keyword = str;
                    requestCourses(true,keyword,hot,ids,pageNo);
                    drawerlayout.closeDrawers();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens course details with the course id as the "id" extra, only when the network
                // check passes; otherwise the tap does nothing.
                int cId = adapter.getAllData().get(position).getId();
                if(CheckNetwork.checkNetwork2(mContext)){
                    Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                    intent.putExtra("id",cId);
                    startActivity(intent);
                }
            }
        });
    }


    @OnClick({R.id.synthesis_tv, R.id.hot_ll, R.id.filter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hot_ll:
                // From 0 or 1 the sort goes to 2 (top icon), and from 2 it goes to 1 (down icon);
                // three taps give 2, 1, 2.
                if(hot == 2 ){
                    hot = 1;
                }else{
                    hot = 2;
                }
                hotIv.setImageResource(hot==2?R.drawable.top:R.drawable.down);
                switchTab(hotTv,synthesisTv);
                break;
            case R.id.filter_tv:
                drawerlayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.synthesis_tv:
                // Clears keyword, sort and major filter and resets the icon, then switchTab
                // reloads page 1 with the cleared values.
                keyword = "";
                hot = 0;
                tvSearch.setText("");
                ids = -1;
                hotIv.setImageResource(R.drawable.moren);
                switchTab(synthesisTv,hotTv);
                break;
        }
    }

    /**
     * Highlights from, dims to, shows loading and reloads page 1 with the current fields, so
     * callers must update keyword, hot and ids first.
     */
    public final void switchTab(TextView from, TextView to) {

        emptyView.setLoadingShowing(true);
        from.setTextColor(getResources().getColor(R.color.color_main));
        to.setTextColor(getResources().getColor(R.color.color_333));
        requestCourses(true,keyword,hot,ids,pageNo);
    }

    /**
     * pageNo is the page last loaded: load-more adds one and refresh sets 1, and the result is
     * stored back in the field. For example, field 3 plus load-more requests page 4. refreshing
     * changes even when nothing is sent. Without network both list animations are stopped, and the
     * error screen appears only if the grid is empty, so loaded courses stay visible.
     */
    public final void requestCourses(boolean refresh, String keyword, int hot, int professionalId, int pageNo) {
        refreshing = refresh;
        if(CheckNetwork.checkNetwork2(mActicity)){
            if(!refreshing){
                pageNo += 1;
            }else{
                pageNo = 1;
            }
            this.pageNo = pageNo;
            L.e("lsh","调老师列表");
            presenter.loadCourseList(keyword,hot,professionalId,pageNo);
        }else{
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0){
                showNetworkError();
            }
        }
    }

    /**
     * 网络异常
     */
    public void showNetworkError() {

        // Hides the grid and shows the empty view with a retry button.
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error), ResUtil.getString(R.string.bt_click_refresh), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry fetches the major list first if it has not loaded, otherwise restarts from page 1.
                if (majorAdapter.getAllData().size() == 0) {
                    getMajor();
                } else {
                    requestCourses(true,keyword,hot,ids,pageNo);
                }
            }
        });
    }

    /**
     * 没有搜索结果
     */
    public void showEmptyState() {
        // Hides the grid and gives the empty view the no-results picture and title.
        refreshLayout.setVisibility(View.GONE);
        emptyView.setDetailImageView(R.drawable.course_empty);
        emptyView.setTitleText(getString(R.string.no_data));
        emptyView.setTitleColor(getResources().getColor(R.color.color_ccc));
    }

    /**
     * Shows loading and asks the presenter for all majors, whose reply goes to showSearchMajors;
     * this check uses checkNetwork, while requestCourses uses checkNetwork2.
     */
    public void getMajor() {
        L.e("lsh", "获取所有专业");
        emptyView.setLoadingShowing(true);
        if (CheckNetwork.checkNetwork(this)) {
            presenter.getProfessional();
        }else {
            showNetworkError();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the keyboard is also hidden when the blank area or back key
        // closes the screen.
        hideInput();
    }

    @Override
    public void showSearchMajors(MajorDto bean) {
        // Exceptions while reading the reply, such as a null data object, are printed and
        // otherwise ignored.
        try {
            loadDiss();
            L.e("lsh", "URL_GET_PROFESSIONAL");
            List<MajorDto.DataBean.ResultBean> result = bean.getData().getResult();
            // An empty major list adds no entry and sends no course request.
            if (!result.isEmpty()) {
                MajorDto.DataBean.ResultBean r = new MajorDto.DataBean.ResultBean();
                r.setName(getString(R.string.all_major));
                r.setId(-1);
                // The "all majors" entry goes at index 0 with id -1, the value that
                // synthesis_tv sets in ids.
                result.add(0,r);
                emptyView.setLoadingShowing(true);
                refreshLayout.setVisibility(View.GONE);
                // Courses are requested before the majors reach the adapter, in the mode held in
                // refreshing.
                requestCourses(refreshing,keyword,hot,ids,pageNo);
                majorAdapter.setData(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置课程列表数据,超过数据后出现 没有更多数据
     * @param bean
     */
    @Override
    public void showSearchCourses(CourseDto bean) {
        emptyView.setLoadingShowing(false);
        // A null page leaves the current grid unchanged; only the empty check below still applies.
        CourseDto.DataBean.PageBean dataBean = bean.getData().getPage();
        if(dataBean!=null){
            List<CourseDto.DataBean.PageBean.ResultBean> cList = dataBean.getResult();
            L.e("lsh","--->"+cList.toString());
            // Refresh replaces the grid with this page; load-more appends it.
            if(refreshing){
                refreshLayout.finishRefresh();
                adapter.setData(cList);
            }else{
                refreshLayout.finishLoadMore();
                adapter.addData(cList);
            }
            // When the reply reports no next page, the footer switches to its no-more-data state
            // so pull-up stops loading.
            if(!dataBean.isIsHasNext()){
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Checks the adapter's total, not this page: an empty later page keeps earlier results
        // visible, while an empty first page shows the empty state.
        if (adapter.getAllData().size() == 0){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showEmptyState();
        }else{
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String msg,int code) {
        // Stops both animations and the loading view so a failed request does not leave the screen
        // spinning; the grid is kept and the message is shown as a toast.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        emptyView.setLoadingShowing(false);
        showToast(msg);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Event-bus registration is held only between onResume and onPause.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer open, back only closes the drawer and reports the key as unhandled;
        // otherwise the screen finishes before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(drawerlayout.isDrawerOpen(rlRight)){
                drawerlayout.closeDrawers();
                return false;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
