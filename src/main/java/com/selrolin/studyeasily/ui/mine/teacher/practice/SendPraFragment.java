/*
 * Lists the practice papers with status 1 for PracticeActivity.courseChapterId, paged through a
 * pull-to-refresh layout. loadData asks TeachPraAction for a page, and the presenter answers
 * through the TeaPraView callbacks showPraList, onError or showPraResult. Those callbacks switch
 * between the list and EmptyView and keep pageNo in step. A row's operation action opens
 * PraExamDetailActivity, and its detail action opens a confirm dialog whose confirm calls sendTest
 * and, on success, reloads from page 1. Views are bound in onCreateView before initFragment, and
 * init must build the adapter before loadView attaches listeners to it.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.studyeasily.actions.TeachPraAction;
import com.selrolin.studyeasily.adapter.TeachPraAdapter;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.TeaPraDetaiDto;
import com.selrolin.studyeasily.model.TeachPraDto;
import com.selrolin.studyeasily.ui.impl.TeaPraView;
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
 * 功能描述：教师已发试题
 */
public class SendPraFragment extends UserBaseFragment<TeachPraAction> implements TeaPraView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    //刷新
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    /**
     * Holds the inflated layout that onCreateView binds the views into.
     */
    public View rootView;
    /**
     * Set in onAttach from getContext. It is used for every intent, dialog, adapter and network
     * check in this class.
     */
    public Context context;
    public boolean isFirstLoad = true;
    public boolean isRefresh = true;
    /**
     * 1-based page index. A refresh resets it to 1, and each load-more raises it once the
     * requested page arrives.
     */
    public int pageNo = 1;

    public TeachPraAdapter praAdapter;
    /**
     * Sent to loadTestList as the list filter. This list asks for 1, and SendedPraFragment asks for
     * 2.
     */
    public int status = 1;//测试状态

    /**
     * Because the flag is static, it is shared by every instance. onResume clears it and refreshes
     * when it finds it true.
     */
    public static boolean needRefresh = false;//刷新列表标识

    @Override
    public TeachPraAction createPresenter() {
        // The presenter reports back to this fragment because the fragment is passed in as the
        // TeaPraView. The cast needs the host activity to be an RxAppCompatActivity.
        return new TeachPraAction((RxAppCompatActivity) mActivity, this);
    }


    @Override
    public void loadView() {
        super.loadView();
        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pulling up asks for the next page, while pulling down reloads from page 1.
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        //列表item点击
        praAdapter.setLineClickListener(new TeachPraAdapter.LineClickLisener() {
            @Override
            public void onOperationClick(TeachPraDto.DataBean.PageBean.ResultBean bean) {
                //跳试卷页
                Intent intent = new Intent(context, PraExamDetailActivity.class);
                intent.putExtra("id", bean.getId());
                // The activity starts only when IsFastClick.isFastClick() returns true; otherwise
                // the tap is dropped.
                if(IsFastClick.isFastClick()){
                    context.startActivity(intent);
                }
            }

            @Override
            public void onDetailClick(TeachPraDto.DataBean.PageBean.ResultBean bean) {
                showPopup(bean);
            }

        });

    }


    @Override
    public void initialize() {
        initTitleBar();
        // init must come before loadView, because loadView sets a listener on praAdapter, which is
        // null until init runs.
        init();
        initView();
        loadView();
    }


    @Override
    public void init() {
        super.init();
        praAdapter = new TeachPraAdapter(R.layout.adapter_send_pra_new_item, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(praAdapter);
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
    }


    /**
     * 删除弹出框
     *
     * @param bean
     */
    public final void showPopup(TeachPraDto.DataBean.PageBean.ResultBean bean) {
        //弹出框
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        // Tapping outside closes the dialog without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_2, null);
        final TextView cancelTv = view.findViewById(R.id.tv_cancel);
        TextView contentTv = view.findViewById(R.id.tv_content);
        final TextView confirmTv = view.findViewById(R.id.tv_commit);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id sent belongs to the row whose detail action opened this dialog. The
                // dialog closes whether or not the request is sent.
                deletePra(bean.getId());
                dialog.dismiss();
            }
        });

        contentTv.setText(getString(R.string.sure_send));


        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Shifts the centered window 20 pixels on the y axis.
        lp.y = 20;//设置Y偏移量
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 删除试题
     *
     * @param paperId
     */
    public final void deletePra(int paperId) {
        // When checkNetwork fails, no request is made and emptyView is left unchanged.
        if (CheckNetwork.checkNetwork(context)) {
            emptyView.show(true);
            // On success, showPraResult hides emptyView and reloads from page 1.
            presenter.sendTest(MySp.getToken(context), paperId);
        }
    }


    /**
     * 拉取试题
     *
     * @param refersh true=刷新，false=加载更多
     *
     */
    public final void loadData(boolean refersh) {
        isRefresh = refersh;
        // When checkNetwork2 fails, the code only stops the refresh and load-more animations, and
        // it shows the retry panel only if no rows are loaded.
        if (CheckNetwork.checkNetwork2(context)) {
            emptyView.setLoadingShowing(true);
            // The list stays hidden while loading shows. showPraList, showEmpty or onError decides
            // what appears next.
            refreshLayout.setVisibility(View.GONE);
            if (isRefresh) {
                pageNo = 1;
            } else {
                // The next page is requested, and pageNo is raised in showPraList when it arrives.
            }

            // Example: after a refresh pageNo is 1, so a load-more requests page 2. If that fails,
            // pageNo stays 1, and the next load-more asks for page 2 again.
            presenter.loadTestList(MySp.getToken(context),PracticeActivity.courseChapterId,status,isRefresh ? pageNo : pageNo + 1);


        } else {
            //异常情况处理
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Rows already shown stay on screen when the check fails.
            if (praAdapter.getAllData().size() == 0)
                showEmpty();
        }
    }

    /**
     * 显示空
     */
    public void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        // The button in this panel retries with a full refresh.
        emptyView.show(false, ResUtil.getString(R.string.tip_dialog_3), ResUtil.getString(R.string.msg_something_wrong), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(true);
            }
        });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refresh, container, false);
        // Views must be bound before initFragment, because init and loadView use recyclerView,
        // refreshLayout and emptyView.
        ButterKnife.bind(this, rootView);
        initFragment();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        // mActivity is stored here, and createPresenter casts that same value.
        this.context = getContext();
        this.mActivity = mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onError(String msg, int code) {
        // Both finish calls are made because the failed request may have been either kind.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(msg);
        // With an empty adapter, the retry panel replaces the list. Otherwise the existing rows
        // come back into view and only the toast reports the error.
        if (praAdapter.getAllData().size() == 0)
            showEmpty();
        else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.hide();
        }
    }

    @Override
    public void showPraList(TeachPraDto dto) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        // This list passes false here, while SendedPraFragment passes true.
        praAdapter.setHideItemClick(false);
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // A refresh turns load-more back on, in case finishLoadMoreWithNoMoreData turned it
            // off on an earlier last page.
            refreshLayout.setNoMoreData(false);
            praAdapter.setData(dto.getData().getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            // pageNo rises only once a page has arrived, which matches the pageNo + 1 that
            // loadData requested.
            pageNo++;
            praAdapter.addData(dto.getData().getPage().getResult());
        }

        // The check runs after the merge. An empty first page therefore shows the no-data panel,
        // while an empty later page leaves the earlier rows visible.
        if (praAdapter.getAllData().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.show(R.drawable.no_data, ResUtil.getString(R.string.tip_dialog_4));
        }

        // When isIsHasNext is false, further load-more stops until the next refresh turns it back
        // on.
        if (!dto.getData().getPage().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void showPraResult(ReturnDto dto) {
        emptyView.hide();
        showToast(getString(R.string.publish_success));
        // Reloads from page 1 so the list shows the state after sendTest.
        loadData(true);
    }


    /**
     * Left empty, because this fragment never requests paper details.
     */
    @Override
    public void showPraDetail(TeaPraDetaiDto praDetaiDto) {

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
            // Each time the fragment becomes visible, the list reloads from page 1 and replaces
            // any pages loaded before.
            loadData(true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The presenter's event-bus registration lasts only from onResume to onPause.
        if (presenter != null) presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needRefresh) {
            // The flag is cleared before loading, so one set of needRefresh gives one reload.
            needRefresh = false;
            loadData(true);
        }

        if (presenter != null) {
            presenter.registerEventBus();
        }
        L.e("lgh", "onResume  = true");
    }
}
