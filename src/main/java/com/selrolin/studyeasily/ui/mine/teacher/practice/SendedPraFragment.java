/*
 * Lists the practice papers with status 2 for PracticeActivity.courseChapterId, paged through a
 * pull-to-refresh layout. loadData sends a page request to TeachPraAction, and the TeaPraView
 * callbacks showPraList and onError switch between the list and EmptyView and keep pageNo in step.
 * A row's operation action opens PraExamDetailActivity. Its detail action, showPraResult and
 * showPraDetail do nothing here. Views are bound in onCreateView, and init must create the adapter
 * before loadView attaches listeners to it.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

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

import java.util.List;

/**
 *功能描述：教师已发考试
 */
public class SendedPraFragment extends UserBaseFragment<TeachPraAction> implements TeaPraView{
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
     * Set in onAttach from getContext. It is used for intents, the adapter and network checks.
     */
    public Context context;
    public boolean isFirstLoad = true;
    public boolean isRefresh = true;
    /**
     * This 1-based value holds the page most recently requested, so it already names the new page
     * while a load-more is in flight.
     */
    public int pageNo = 1;


    public TeachPraAdapter sendedPraAdapter;
    /**
     * Sent to loadTestList as the list filter. This list asks for 2, and SendPraFragment asks for 1.
     */
    public int status = 2;//测试状态


    @Override
    public TeachPraAction createPresenter() {
        // Passing this fragment as the TeaPraView routes results back here. The cast needs the
        // host activity to be an RxAppCompatActivity.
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

        sendedPraAdapter.setLineClickListener(new TeachPraAdapter.LineClickLisener() {
            @Override
            public void onOperationClick(TeachPraDto.DataBean.PageBean.ResultBean bean) {

                //跳试卷页
                Intent intent = new Intent(context, PraExamDetailActivity.class);
                intent.putExtra("id", bean.getId());
                // The activity starts only when IsFastClick.isFastClick() returns true.
                if(IsFastClick.isFastClick()){
                    context.startActivity(intent);
                }
            }

            // Left empty, so a row's detail action has no effect in this list.
            @Override
            public void onDetailClick(TeachPraDto.DataBean.PageBean.ResultBean bean) {

            }
        });


    }



    @Override
    public void initialize() {
        initTitleBar();
        // init must come before loadView, because loadView sets a listener on sendedPraAdapter,
        // which init creates.
        init();
        initView();
        loadView();
    }


    @Override
    public void init() {
        super.init();

        sendedPraAdapter = new TeachPraAdapter(R.layout.adapter_send_pra_new_item,context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(sendedPraAdapter);
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
    }




    /**
     * 拉取试题
     *
     * @param refersh true=刷新，false=加载更多
     *
     */
    public final void loadData(boolean refersh) {
        isRefresh = refersh;
        // When checkNetwork2 fails, pageNo is left alone and only the refresh and load-more
        // animations stop.
        if (CheckNetwork.checkNetwork2(context)) {
            emptyView.setLoadingShowing(true);
            // The list stays hidden while loading shows, until showPraList, showEmpty or onError runs.
            refreshLayout.setVisibility(View.GONE);
            if (isRefresh) {
                pageNo = 1;
            } else {
                // pageNo is raised before sending, and onError lowers it again.
                pageNo++;
            }

            // Example: after a refresh pageNo is 1, and a load-more raises it to 2 and requests
            // page 2. If that fails, onError puts it back to 1, so the next try asks for 2 again.
            presenter.loadTestList(MySp.getToken(context), PracticeActivity.courseChapterId,status,pageNo);


        } else {
            //异常情况处理
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Rows already shown stay on screen, and the retry panel appears only over an empty
            // list.
            if (sendedPraAdapter.getAllData().size() == 0)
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
        // Binding must come before initFragment, because init and loadView use the bound views.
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
        this.context = getContext();
        this.mActivity = mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onError(String msg, int code) {
        showToast(msg);
        if (!isRefresh) {
            // Only a load-more raised pageNo, so a failed refresh leaves it at 1.
            pageNo--;
        }
        // Both finish calls are made because the failed request may have been either kind.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With an empty adapter, the retry panel replaces the list. Otherwise the loaded rows come
        // back into view.
        if (sendedPraAdapter.getAllData().size() == 0) {
            showEmpty();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.hide();
        }
    }

    @Override
    public void showPraList(TeachPraDto dto) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        // This list passes true here, while SendPraFragment passes false.
        sendedPraAdapter.setHideItemClick(true);
        List<TeachPraDto.DataBean.PageBean.ResultBean> list = dto.getData().getPage().getResult();

        if (isRefresh) {
            refreshLayout.finishRefresh();
            // A refresh turns load-more back on, in case finishLoadMoreWithNoMoreData turned it
            // off earlier.
            refreshLayout.setNoMoreData(false);
            sendedPraAdapter.setData(list);
        } else {
            refreshLayout.finishLoadMore();
            // pageNo needs no change here, because loadData already raised it before the request.
            sendedPraAdapter.addData(list);
        }
        // The check runs after the merge, so only an empty first page shows the no-data panel.
        if (sendedPraAdapter.getAllData().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.show(R.drawable.no_data, ResUtil.getString(R.string.tip_dialog_4));
        }

        // When isIsHasNext is false, load-more stops until the next refresh.
        if (!dto.getData().getPage().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void showPraDetail(TeaPraDetaiDto teaPraDetaiDto) {

    }

    /**
     * Left empty, because this fragment never calls sendTest.
     */
    @Override
    public void showPraResult(ReturnDto dto) {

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
            // Becoming visible always reloads from page 1 and replaces the pages loaded before.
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
        // Unlike SendPraFragment, this fragment has no needRefresh check, so only visibility
        // changes and pulls reload the list.
        if (presenter != null) {
            presenter.registerEventBus();
        }
        L.e("lgh", "onResume  = true");
    }
}
