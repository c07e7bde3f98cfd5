/*
 * Shows a paged, pull-to-refresh list of brainstorms for one course chapter and lets the user
 * open, delete or revoke items. init reads the ids from the intent, builds the swipe list and asks
 * BrainStormAction for page 1. The presenter answers through the BrainStormView callbacks, chiefly
 * showBrainList, which replaces or appends data depending on the mode stored by the latest
 * request. A tap either shows a toast, or marks the item read and then opens it, or opens it
 * directly; marking read sets the static shouldReload flag so onResume refreshes the list on
 * return. Deleting and revoking go through a confirmation dialog.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BrainStormAction;
import com.selrolin.studyeasily.adapter.BrainstormingListAdapter;
import com.selrolin.studyeasily.model.AddGroupMesageDto;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.BrainListDto;
import com.selrolin.studyeasily.model.BrainListDto.DataBean.PageBean;
import com.selrolin.studyeasily.model.BrainListDto.DataBean.PageBean.ResultBean;
import com.selrolin.studyeasily.model.GroupDto;
import com.selrolin.studyeasily.ui.impl.BrainStormView;
import com.selrolin.studyeasily.ui.mine.teacher.brainstorming.AddBrainstormingActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 头脑风暴列表
 */

public class BrainstormingListActivity extends UserBaseActivity<BrainStormAction> implements BrainStormView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_brainstorming)
    public SwipeMenuRecyclerView rvBrainstorming;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.add_brainstorming_tv)
    public TextView addBrainstormingTv;//添加头脑风暴

    /**
     * Pages start at 1: a refresh resets to 1 and a load-more adds 1 once its page has arrived.
     */
    public int pageNo = 1;
    /**
     * Mode of the latest request: requestBrainstormList sets it, and showBrainList reads it when
     * the response arrives to choose between replacing and appending.
     */
    public boolean isRefreshing = false;
    /**
     * Static, so the flag is shared by every instance of this screen; onResume consumes it by
     * reloading page 1 and clearing it.
     */
    public static boolean shouldReload = false;

    /**
     * Read from the int extra "id" and passed on unchanged to the add screen.
     */
    public long id = 0;
    public int classesId;//班级id

    public long courseChapterId;//章节id
    public BrainstormingListAdapter adapter;

    public ResultBean selectedItem;


    @Override
    public int intiLayout() {
        return R.layout.brain_storming_list;
    }

    @Override
    public BrainStormAction createPresenter() {
        return new BrainStormAction(this,this);
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        // The extras are read with getIntExtra, so callers must put them as ints; a missing key
        // gives -1.
        id = getIntent().getIntExtra("id", -1);
        courseChapterId = getIntent().getIntExtra("courseChapterId", -1);
        classesId = getIntent().getIntExtra("classesId", -1);

        // Only teachers see the add button.
        addBrainstormingTv.setVisibility(MySp.isTeacher(mContext) ? View.VISIBLE : View.GONE);
        adapter = new BrainstormingListAdapter(R.layout.item_layout, mContext);

        rvBrainstorming.setSwipeMenuCreator(mSwipeMenuCreator);
        rvBrainstorming.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rvBrainstorming.setLayoutManager(new LinearLayoutManager(mContext));
        rvBrainstorming.setAdapter(adapter);

        // The first load is a refresh, so it requests page 1 whatever pageNo holds.
        requestBrainstormList(true, courseChapterId);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.brainstorming_list));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }

    @Override
    public void loadView() {
        super.loadView();

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is kept in selectedItem because openMessageDetail reads it
                // later, possibly after the read request has returned.
                selectedItem = (ResultBean) adapter.getAllData().get(position);

                // Status 1 means not started: the item cannot be opened, and only a toast is
                // shown.
                if (selectedItem.getStatus() == 1) {
                    showToast(getString(R.string.brainstorming_not_started));
                } else {
                    // For read equal to 1 the item is first marked read through the presenter;
                    // showBrainstormRead then closes the loading dialog and opens it, and
                    // shouldReload makes the list load again when the user returns.
                    if (selectedItem.getRead() == 1) {
                        loadDialog();
                        presenter.readBrainstorm(MySp.getToken(BrainstormingListActivity.this), selectedItem.getId());
                        shouldReload = true;
                    } else {
                        openMessageDetail();
                    }
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for page pageNo + 1, while refresh asks for page 1.
                requestList(false, courseChapterId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestList(true, courseChapterId);
            }
        });

        adapter.setDealListener(new BrainstormingListAdapter.onDealListener() {
            @Override
            public void onDeal(int status, int id) {
                // The adapter's status picks the action: 1 offers deletion and any other value
                // offers revoking; the dialog text later decides which request runs.
                if (status == 1) {
                    openActionDialog(id, getString(R.string.l_brainstorm_del));
                } else {
                    openActionDialog(id, getString(R.string.l_brainstorm_revoke));
                }
            }
        });
    }

    /**
     * 请求列表
     */
    private void requestList(boolean isRefreshing, long chapterId) {
        requestBrainstormList(isRefreshing, chapterId);
    }

    /**
     * Builds each row's swipe menu, using viewType as the row's index into the adapter data; only
     * rows with status 1 get a delete item, and only for teachers, so other rows get an empty
     * menu.
     */
    public SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            L.e("lgh", "viewType  = " + viewType);

            int status = ((ResultBean) adapter.getAllData().get(viewType)).getStatus();

            if (status == 1) {
                if (MySp.isTeacher(mContext)) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(mActicity)
                        .setImage(R.mipmap.icon_delete2)
                        .setWidth(getResources().getDimensionPixelSize(R.dimen.item_height70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                }
            }
        }
    };

    public SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition();
            // Position 0 is the only item the creator ever adds, the delete icon, so it opens the
            // delete confirmation for that row's id.
            if (menuBridge.getPosition() == 0) {
                openActionDialog(((ResultBean) adapter.getAllData().get(adapterPosition)).getId(), getString(R.string.l_brainstorm_del));
            }
        }
    };


    @Override
    public void showEmptyState() {
        emptyView.setLoadingShowing(false);
        // Hides the loading indicator and starts a fresh page 1 request.
        requestBrainstormList(true, courseChapterId);
    }

    @Override
    public void showBrainstormRead() {
        loadDiss();
        openMessageDetail();
    }

    public final void showEmptyList() {
        // Swaps the list for the empty view with the no-brainstorm message; it is reached when the
        // adapter holds no items after a response.
        rvBrainstorming.setVisibility(View.GONE);

        emptyView.setVisibility(View.VISIBLE);
        emptyView.show(R.mipmap.icon_no_order, ResUtil.getString(R.string.l_brainstorm_null));
        emptyView.setDetailColor(R.color.f2222);
    }

    @Override
    public void showBrainList(BrainListDto data) {
        //展示头脑风暴列表
        emptyView.setLoadingShowing(false);

        // A null page skips the data update but still reaches the emptiness check below, so an
        // empty adapter then shows the empty view.
        PageBean page = data.getData().getPage();
        if (page != null) {
            List<ResultBean> result1 = page.getResult();
            L.e("lsh", "--->" + result1.toString());

            // Refresh replaces the data and resets pageNo to 1, while load-more appends and
            // advances it. For example, after a refresh pageNo is 1; a load-more requests page 2
            // and sets pageNo to 2 when that page arrives, so the next load-more requests page 3.
            if (isRefreshing) {
                refreshLayout.finishRefresh();
                pageNo = 1;
                adapter.setData(result1);
            } else {
                refreshLayout.finishLoadMore();
                pageNo += 1;
                adapter.addData(result1);
            }
            // When the server reports no next page, load-more is closed in the no-more-data state
            // so the footer stops asking for more.
            if (!page.isIsHasNext()) {
                //没有更多数据
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


        // Both indicators are stopped here as well, since a null page skips the calls above.
        if (adapter.getAllData().size() == 0) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showEmptyList();
        } else {
            rvBrainstorming.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGroup(GroupDto data) {
        emptyView.setLoadingShowing(false);
        GroupDto.DataBean data1 = data.getData();
        if (data1 != null) {
            if (!data1.getGroupList().isEmpty()) {

            }
        }
    }

    @Override
    public void showAddGroupMessage(AddGroupMesageDto data) {
    }

    @Override
    public void showAvatar(AvatarDto data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event bus is registered on each resume and unregistered in onPause, which keeps the
        // two calls paired.
        presenter.registerEventBus();

        // Set after an item is marked read; it reloads page 1 once and then clears the flag.
        if (shouldReload) {
            requestBrainstormList(true, courseChapterId);
            shouldReload = false;
        }
    }

    @Override
    public void onError(String msg, int trans) {
        showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @OnClick({R.id.add_brainstorming_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_brainstorming_tv://添加头脑风暴
                // The add screen opens only when isFastClick returns true, and it receives the
                // three ids this screen was started with.
                if (IsFastClick.isFastClick()) {
                    Intent intent = new Intent(mContext, AddBrainstormingActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("courseChapterId", courseChapterId);
                    L.e("lsh-courseChapterId", "courseChapterId " + courseChapterId);
                    intent.putExtra("classesId", classesId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 网络出错显示
     */
    public void showEmptyState2() {
        // Used only when offline with no data: it hides the list and shows the error view, whose
        // button retries the load as a refresh.
        rvBrainstorming.setVisibility(View.GONE);

        emptyView.show(false, ResUtil.getString(R.string.four_error),
            ResUtil.getString(R.string.four_error_detail), ResUtil.getString(R.string.btn_refresh),
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestList(true, courseChapterId);
                }
            });
    }

    /**
     * 打开消息详情
     */
    public final void openMessageDetail() {
        // Opens WebSocketMessageActivity with the selected item's theme, content and id; the id
        // travels through the local named status.
        Intent intent = new Intent(mContext, WebSocketMessageActivity.class);
        String theme = selectedItem.getTheme();
        String content = selectedItem.getContent();
        int status = selectedItem.getId();

        intent.putExtra("theme", theme);
        intent.putExtra("content", content);
        intent.putExtra("id", status);

        startActivity(intent);
    }

    /**
     * 请求头脑风暴列表
     */
    public final void requestBrainstormList(boolean isRefresh, long coursesChapterID) {
        // The mode is stored before the network check so that the response handler knows whether
        // to replace or append.
        isRefreshing = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            emptyView.setLoadingShowing(true);
            rvBrainstorming.setVisibility(View.GONE);

            L.e("lsh", "调老师列表");
            // Refresh sends page 1, otherwise pageNo + 1, with Constanst.pageSize items per page.
            presenter.listBrainstorms(MySp.getToken(this),
                coursesChapterID, isRefreshing ? 1 : pageNo + 1, Constanst.pageSize);

        } else {
            // Offline, both indicators are stopped and existing rows stay visible; only an empty
            // list switches to the network error view.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (adapter.getAllData().size() == 0) {
                showEmptyState2();
            }
        }
    }

    /**
     * 删除操作
     *
     * @param id 条目id
     */
    public final void deleteItem(int id) {
        // The delete request is sent only when checkNetwork returns true; otherwise nothing
        // happens.
        if (CheckNetwork.checkNetwork(this)) {
            emptyView.setLoadingShowing(true);
            presenter.removeBrainstorm(MySp.getToken(this), id);
        }
    }

    public final void revokeItem(int id) {
        if (CheckNetwork.checkNetwork(this)) {
            emptyView.setLoadingShowing(false);
            presenter.sendBrainstorm(MySp.getToken(this), id);
        }
    }

    /**
     * Builds a centered confirmation dialog that shows action as its message. Its confirm button
     * deletes when action equals the delete string and revokes otherwise, then dismisses; cancel
     * or a tap outside dismisses without a request.
     */
    public final void showActionDialog(int id, String action) {
        final Dialog dialog = new Dialog(this, R.style.PickDialog);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.share_dialog_popup1, null);
        TextView delete = dialogView.findViewById(R.id.delete_text);
        TextView content = dialogView.findViewById(R.id.content_text);
        TextView cancel = dialogView.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The choice rests on comparing the displayed text with the delete string, so both
                // must come from the same resource.
                if (action.equals(getString(R.string.l_brainstorm_del))) {
                    deleteItem(id);
                } else {
                    revokeItem(id);
                }
                dialog.dismiss();
            }
        });

        content.setText(action);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With center gravity, y offsets the window 20 pixels vertically from the center.
        lp.y = 20;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    private void openActionDialog(int id, String action) {
        showActionDialog(id, action);
    }


}
