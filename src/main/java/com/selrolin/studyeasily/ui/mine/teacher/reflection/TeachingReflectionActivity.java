/*
 * Shows a paged, pull-to-refresh list of teaching reflections for the id passed in the launching
 * intent, and opens the detail or add screen from it. loadData asks the TeachRefleAction presenter
 * for a page using the stored token, and the presenter answers through the ReflectView callbacks
 * showReflect or onError. Those callbacks read isRefresh, set by the latest loadData call, to
 * decide whether to replace or append rows and whether to roll back pageNo. A full reload runs on
 * every onResume, and the presenter's event bus is registered only between onResume and onPause.
 */
package com.selrolin.studyeasily.ui.mine.teacher.reflection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.TeachRefleAction;
import com.selrolin.studyeasily.adapter.TeachingReflectionAdapter;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.ReflectDetailDto;
import com.selrolin.studyeasily.model.ReflectDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.ui.impl.ReflectView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 教研反思
 */
public class TeachingReflectionActivity extends UserBaseActivity<TeachRefleAction>
        implements ReflectView {
    public static boolean sNeedReload=false;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_reflection)
    public RecyclerView rvReflection;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.addTv)
    public TextView addTv;
    /**
     * Mode of the request in flight: true replaces the list from page 1, false appends the next
     * page; showReflect and onError both branch on it.
     */
    public boolean isRefresh = true;
    public TeachingReflectionAdapter adapter;
    /**
     * One-based page last requested; onError steps it back after a failed load-more so the same
     * page is asked for again.
     */
    public int pageNo = 1;
    /**
     * Taken from the intent extra "id", -1 when absent; sent with every list request and forwarded
     * to the add screen.
     */
    public int id;
    /**
     * Passed to the adapter and forwarded to the detail screen under the extra "name".
     */
    public String name;

    @Override
    public int intiLayout() {
        return R.layout.activity_teaching_reflection;
    }

    @Override
    public TeachRefleAction createPresenter() {
        return new TeachRefleAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        isRefresh = true;
        id = getIntent().getIntExtra("id", -1);
        name = getIntent().getStringExtra("name");
        adapter = new TeachingReflectionAdapter(R.layout.layout_item_teaching_reflection, mContext,name);
        rvReflection.setLayoutManager(new LinearLayoutManager(this));
        rvReflection.setAdapter(adapter);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.teaching_reflection));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void loadView() {
        super.loadView();
        // Each row opens the detail screen with that row's id and the name; the activity starts
        // only when IsFastClick.isFastClick() returns true.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, TeachingReflectionDetailActivity.class);
            intent.putExtra("name",name);
            intent.putExtra("id", adapter.getAllData().get(position).getId());
            if (IsFastClick.isFastClick()) {
                startActivity(intent);
            }
        });
        // Swiping down reloads from page 1; swiping up appends the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered weakly in ActivityStack before initPage runs.
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }

    /**
     * Starts a list request when the network check passes. Offline, it ends both refresh
     * animations and shows the network-error view only if nothing is listed yet. Example: after
     * pages 1 and 2 have loaded, loadData(false) asks for page 3, while loadData(true) resets to
     * page 1.
     */
    public final void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        boolean isNet = CheckNetwork.checkNetwork2(this);
        if (isNet) {
            // The list stays hidden behind the loading view until showReflect or onError makes it
            // visible again.
            emptyView.setLoadingShowing(true);
            refreshLayout.setVisibility(View.GONE);
            if (isRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            presenter.listReflections(MySp.getToken(this), id, pageNo);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Rows already on screen stay visible offline; only an empty list switches to the
            // error view.
            if (adapter.getAllData().size() == 0) {
                showEmptyView();
            }
        }
    }

    /**
     * Opens the add screen with this list's id, subject to the same fast-click check as row taps.
     */
    @OnClick(R.id.addTv)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.addTv:
                Intent intent = new Intent(mContext, AddTeachingReflectionActivity.class);
                intent.putExtra("id", id);
                if (IsFastClick.isFastClick()) {
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Hides the loader and toasts the message. A failed load-more rolls pageNo back: a failed
     * request for page 3 leaves it at 2, so the next swipe asks for 3 again. With no rows the
     * network-error view with a retry button appears; otherwise the existing list is shown again.
     */
    @Override
    public void onError(String str, int type) {
        emptyView.hide();
        showToast(str);
        if (!isRefresh) {
            pageNo--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getAllData().size() == 0) {
            showEmptyView();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list and shows the network-error view, whose button restarts loading from page 1.
     */
    public void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry),
                ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.registerEventBus();
        }
        // Reloads from page 1 on every resume, so a reflection added on another screen appears on
        // return.
        loadData(true);
        L.e("lgh","onResume  = true");

    }

    @Override
    public void onPause() {
        // Unregisters the event bus that onResume registered, keeping the registration paired with
        // the visible period.
        super.onPause();
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    /**
     * A refresh replaces the rows and clears any earlier no-more-data state; a load-more appends.
     * When the adapter is left with no rows, the list is hidden behind the empty-reflection
     * placeholder. If isIsHasNext is false, further load-more is blocked with the no-more-data
     * footer.
     */
    @Override
    public void showReflect(ReflectDto dto) {
        emptyView.hide();
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        List<ReflectDto.DataBean.PageBean.ResultBean> result = dto.getData().getPage().getResult();
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            adapter.setData(result);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(result);
        }

        if (adapter.getAllData().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.show(R.drawable.icon_teaching_reflection_null,ResUtil.getString(R.string.tip_dialog_4));
        }
        if (!dto.getData().getPage().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The remaining ReflectView callbacks do nothing on this screen.
     */
    @Override
    public void showReturn(ReturnDto dto) {

    }

    @Override
    public void showAvatar(AvatarDto dto) {

    }

    @Override
    public void showReflectDetail(ReflectDetailDto dto) {

    }
}
