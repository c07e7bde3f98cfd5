/*
 * Shows one course chapter's practical operations as a paged list with pull-to-refresh and
 * load-more, plus a teacher-only add button and a swipe-to-delete action. Each onResume registers
 * the presenter's event bus and reloads page 1. The presenter answers through showOperationList or
 * onError. The fields isRefresh and pageNo are shared between the request side (loadList) and the
 * reply side (showOperationList), so a reply either replaces or appends rows. Confirm dialogs send
 * a delete (type 0) or send (type 1) request through the same presenter.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.PracticalOperationListAction;
import com.selrolin.studyeasily.adapter.PracticalOperationListAdapter;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.PracticalOperationDto;
import com.selrolin.studyeasily.ui.impl.PracticalOperationListView;
import com.selrolin.studyeasily.ui.mine.teacher.operation.AddPracticalOperationActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.PracticalOperationDialog;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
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

public class PracticalOperationListActivity extends UserBaseActivity<PracticalOperationListAction> implements PracticalOperationListView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.addTv)
    public TextView addTv;
    @BindView(R.id.operationRv)
    public SwipeMenuRecyclerView operationRv;

    /**
     * Last page actually shown; only showOperationList advances it, so a failed load-more requests
     * the same page again next time.
     */
    public int pageNo = 1;
    public PracticalOperationListAdapter adapter;
    /**
     * Chapter whose operations are listed; it is sent with every list request and passed on to the
     * add screen.
     */
    public long courseChapterId;
    /**
     * Mode of the most recent loadList call, read when the reply arrives; if two requests overlap,
     * the later call's mode decides how both replies are merged.
     */
    public boolean isRefresh = true;

    @Override
    public PracticalOperationListAction createPresenter() {
        return new PracticalOperationListAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.a_practical_operation_list;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        // Only teachers may create operations, so the add button is removed for everyone else.
        if (!MySp.isTeacher(mContext)) {
            addTv.setVisibility(View.GONE);
        }

        //接收传来的courseChapterId
        Intent intent = getIntent();
        // The extra is read as an int and widened to long; a missing extra yields chapter 0.
        courseChapterId = intent.getIntExtra("id", 0);

        adapter = new PracticalOperationListAdapter(R.layout.item_operation, mContext);
        operationRv.setLayoutManager(new LinearLayoutManager(mContext));

        //设置将可滑动菜单添加到RecyclerView
        operationRv.setSwipeMenuCreator(mSwipeMenuCreator);
        //设置可滑动菜单的点击监听
        operationRv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        operationRv.setAdapter(adapter);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.tv_practical_operation));

        mImmersionBar.setStatusBarView(this, topView);
        // The navigation icon simply closes this screen.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void loadView() {
        super.loadView();

        // Refresh requests page 1 and replaces the rows; load-more requests the page after pageNo
        // and appends.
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

        adapter.setListener(new PracticalOperationListAdapter.OnClickListener() {
            @Override
            public void onDetailClick(PracticalOperationDto.DataBean.PageBean.ResultBean dataBean) {
                Intent intent = new Intent(mContext, PracticalOperationDetailActivity.class);
                // The detail screen gets both the id and the current status of the tapped row.
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("status", dataBean.getStatus());
                startActivity(intent);
            }

            @Override
            public void onActionClick(int id, int status) {
                // The row's action button always opens the type 1 (send) confirmation.
                showConfirmDialog(1, id);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a weak reference is stored in the global stack, so the stack does not keep this
        // activity alive after it finishes.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));

        initPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus is registered only while the screen is visible, paired with the unregister in
        // onPause.
        presenter.registerEventBus();

        // Reloading on every resume makes the list reflect changes made on the add or detail
        // screens.
        emptyView.setLoadingShowing(true);
        loadList(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    /**
     * For type 0 the dialog shows the delete prompt and calls removeOperation; for any other type
     * it shows the tip_dialog_10 prompt, but only type 1 sends a request. The outcome comes back
     * through the presenter's view callbacks.
     */
    public final void showConfirmDialog(int type, int id) {
        String tip = type == 0 ? ResUtil.getString(R.string.tip_dialog_12) : ResUtil.getString(R.string.tip_dialog_10);
        PracticalOperationDialog dialog = new PracticalOperationDialog(mContext, R.style.MyDialog, tip);
        dialog.setConfirmClickListener(new PracticalOperationDialog.OnConfirmClick() {
            @Override
            public void onConfirm() {
                // When offline, the request is not sent and the loading indicator is not shown.
                if (!CheckNetwork.checkNetwork2(mContext))
                    return;

                emptyView.setLoadingShowing(true);
                switch (type) {
                    case 0:
                        presenter.removeOperation(MySp.getToken(mContext), id);
                        break;

                    case 1:
                        presenter.sendOperation(MySp.getToken(mContext), id);
                        break;
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.addTv)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.addTv:
                Intent intent = new Intent(mContext, AddPracticalOperationActivity.class);
                // The chapter id goes out as a long extra.
                intent.putExtra("id", courseChapterId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Picks the page to request: page 1 for a refresh, otherwise pageNo + 1. For example, with
     * pageNo = 2 a load-more asks for page 3, and pageNo becomes 3 only when that reply is shown.
     * When offline, both spinners are stopped and the network error view appears only if no rows
     * are loaded yet.
     */
    public final void loadList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            int page = pageNo;
            if (this.isRefresh) {
                page = 1;
            } else {
                page++;
            }

            presenter.loadOperationList(MySp.getToken(mContext), courseChapterId, page);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (adapter.getAllData().size() == 0) {
                showEmpty();
            }
        }
    }

    @Override
    public void showOperationList(PracticalOperationDto dto) {
        operationRv.setVisibility(View.VISIBLE);
        emptyView.hide();

        // A refresh clears the no-more-data lock left by an earlier last page, resets the page
        // counter and replaces all rows.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            pageNo = 1;
            adapter.setData(dto.getData().getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            pageNo++;
            adapter.addData(dto.getData().getPage().getResult());
        }

        // This empty state (no operations) differs from showEmpty's network-error view and is
        // checked after merging, so an empty first page shows it.
        if (adapter.getAllData().size() == 0) {
            operationRv.setVisibility(View.GONE);
            emptyView.show(R.drawable.ic_task, ResUtil.getString(R.string.tip_dialog_4));
        }

        // Stops further load-more until the next refresh clears the flag.
        if (!dto.getData().getPage().isHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showAvatar(AvatarDto avatarDto) {

    }

    /**
     * Hides the overlay and reloads from page 1.
     */
    @Override
    public void onOperationListEmpty() {
        emptyView.hide();
        loadList(true);
    }

    @Override
    public void onOperationCreated() {

    }

    /**
     * Same as onOperationListEmpty: hides the overlay and reloads from page 1.
     */
    @Override
    public void showListLoading() {
        emptyView.hide();
        loadList(true);
    }

    /**
     * Rows already loaded stay visible. The retry view replaces the list only when nothing has
     * been loaded. The numeric argument is not used.
     */
    @Override
    public void onError(String msg, int i) {
        showToast(msg);

        emptyView.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (adapter.getAllData().size() == 0) {
            showEmpty();
        }
    }

    /**
     * Error state with a refresh button that retries page 1.
     */
    public void showEmpty() {
        operationRv.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.tv_tip0), ResUtil.getString(R.string.tip_network_error_msg), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadList(true);
            }
        });
    }

    /**
     * Runs for each row position and reads that row from the adapter's data. Only rows with status
     * 1 get a delete item, and only when the user is a teacher. All other rows get no swipe menu.
     */
    public SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu menu, int position) {
            L.e("lgh", "viewType  = " + position);
            //状态为1且当前用户为老师时显示删除选项
            if (adapter.getAllData().get(position).getStatus() == 1 && MySp.isTeacher(mContext)) {
                int width = getResources().getDimensionPixelSize(R.dimen.item_height70);
                SwipeMenuItem reject = new SwipeMenuItem(mActicity)
                        .setImage(R.drawable.ic_swipe_delete)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                menu.addMenuItem(reject);
            }
        }
    };

    /**
     * Closes the menu first, then turns menu index 0, the only item the creator adds, into a type
     * 0 (delete) confirmation for the row's id.
     */
    public SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            swipeMenuBridge.closeMenu();
            int position = swipeMenuBridge.getAdapterPosition();
            //确定滑动的菜单项
            if (swipeMenuBridge.getPosition() == 0) {
                //确定用户的点击事件
                switch (swipeMenuBridge.getPosition()) {
                    case 0:
                        PracticalOperationListActivity.this.showConfirmDialog(0, adapter.getAllData().get(position).getId());
                        break;

                    default:
                        break;
                }
            }
        }
    };
}
