/*
 * Shows the user's purchased courses as a paged list with pull-to-refresh and load-more.
 * loadCourses works out the page number and asks the PurchasedCourseAction presenter for that
 * page. The presenter answers through showPurchasedCourses, which replaces or appends the
 * adapter's data according to isRefresh. Tapping a course opens its chapter screen, and when the
 * network is unavailable and the list is empty, an error view offers a retry.
 */
package com.selrolin.studyeasily.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.studyeasily.actions.PurchasedCourseAction;
import com.selrolin.studyeasily.adapter.PurchasedCourseAdapter;
import com.selrolin.studyeasily.model.PurchasedCourseDto;
import com.selrolin.studyeasily.ui.impl.PurchasedCourseView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

/**
 * 已购课程
 */
public class PurchasedCourseActivity extends UserBaseActivity<PurchasedCourseAction> implements PurchasedCourseView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_purchased_course)
    public RecyclerView rvPurchasedCourse;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public PurchasedCourseAdapter adapter;
    /**
     * Page most recently requested, starting at 1.
     */
    public int pageNo = 1;
    /**
     * Set by loadCourses and read when the response arrives, to decide between replacing and
     * appending the list.
     */
    public boolean isRefresh = true;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    @Override
    public int intiLayout() {
        return R.layout.activity_purchased_course;
    }

    @Override
    public PurchasedCourseAction createPresenter() {
        return new PurchasedCourseAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        mContext = mActicity = this;
        adapter = new PurchasedCourseAdapter();
        rvPurchasedCourse.setLayoutManager(new LinearLayoutManager(this));
        rvPurchasedCourse.setAdapter(adapter);

        // The screen starts in the loading state with the list hidden until the first page
        // arrives.
        emptyView.setLoadingShowing(true);
        rvPurchasedCourse.setVisibility(View.GONE);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PurchasedCourseDto.DataBean.ResultBean item = PurchasedCourseActivity.this.adapter.getItem(position);
                // The chapter screen receives the tapped course's name and courseId, with from set
                // to 1.
                Intent intent = new Intent(mContext, CourseChapterActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("id", item.getCourseId());
                intent.putExtra("from", 1);
                mContext.startActivity(intent);
            }
        });

        loadCourses(true);
    }

    /**
     * A refresh resets pageNo to 1 and a load-more increments it before the request is sent. For
     * example, after pages 1 and 2 have loaded, a load-more asks for page 3 and a pull-to-refresh
     * asks for page 1 again. Without a network, no request is sent.
     */
    public final void loadCourses(boolean isrefresh) {
        isRefresh = isrefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            if (isRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.loadPurchasedCourses(MySp.getToken(mContext), pageNo);
        } else {
            // Both indicators are stopped because the caller may be either the refresh gesture or
            // the load-more gesture; the error view appears only if nothing is loaded yet.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (null != adapter.getData() && adapter.getData().size() == 0) {
                showEmptyView();
            }
        }
    }

    /**
     * Hides the list and shows a network error whose refresh button reloads from page 1.
     */
    public void showEmptyView() {
        rvPurchasedCourse.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCourses(true);
            }
        });
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.purchased_course));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void loadView() {
        super.loadView();
        // A pull-down reloads from the first page and reaching the bottom requests the next page,
        // both through loadCourses.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadCourses(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadCourses(true);
            }

        });
    }

    @Override
    public void onError(String message, int type) {
    }

    @Override
    public void showPurchasedCourses(PurchasedCourseDto dto) {
        // Clears the loading state set in init or by the error view.
        emptyView.hide();
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // Clears any earlier no-more-data state so that load-more works again after a refresh.
            refreshLayout.setNoMoreData(false);
            if (CollectionsUtils.isNotEmpty(dto.getData().getResult())) {
                llNoData.setVisibility(View.GONE);
                rvPurchasedCourse.setVisibility(View.VISIBLE);
                adapter.setNewData(dto.getData().getResult());
            } else {
                // An empty first page shows the no-data layout instead of the list, and the
                // previous adapter data is kept but hidden.
                llNoData.setVisibility(View.VISIBLE);
                rvPurchasedCourse.setVisibility(View.GONE);
            }
        } else {
            refreshLayout.finishLoadMore();
            CollectionsUtils.isNotEmpty(dto.getData().getResult());
            // A load-more response is appended after the items already shown.
            adapter.addData(dto.getData().getResult());
        }
        // Applies in both modes: once the response reports no next page, load-more stays disabled
        // until a later refresh clears it.
        if (!dto.getData().isHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds a weak reference to the activity stack before initPage starts the page setup.
        ActivityStack.getInstance().addActivity(new WeakReference<>( PurchasedCourseActivity.this));
        initPage();
    }

    @Override
    public void onResume() {
        // The presenter is registered on the event bus only while the screen is resumed.
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }
}
