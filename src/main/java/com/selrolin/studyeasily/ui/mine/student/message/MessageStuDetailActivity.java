/*
 * Shows a paged list of one type of student push message, marks a tapped message as read and opens
 * the screen that belongs to that type. title, type and types come from the launching Intent in
 * initTitlebar. Every refresh or load-more goes through loadMessages, which sets isRefresh and
 * pageNo before asking the presenter. Results come back through showStuMessage or onError, which
 * use isRefresh to replace or append rows. A tap stores the message in selectedMessage,
 * selectedTargetId and messageId, and showSysEmpty later reads that stored selection to choose and
 * start the next activity.
 */
package com.selrolin.studyeasily.ui.mine.student.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.SutMassageAction;
import com.selrolin.studyeasily.adapter.MessageListAdapter;
import com.selrolin.studyeasily.model.PreviewDto;
import com.selrolin.studyeasily.model.StuMessageDto;
import com.selrolin.studyeasily.model.StuSystemListDto;
import com.selrolin.studyeasily.ui.impl.StuSysView;
import com.selrolin.studyeasily.ui.mine.MineFragment;
import com.selrolin.studyeasily.ui.mine.brainstorming.WebSocketMessageActivity;
import com.selrolin.studyeasily.ui.mine.learning.LearningActivity;
import com.selrolin.studyeasily.ui.mine.operation.PracticalOperationDetailActivity;
import com.selrolin.studyeasily.ui.mine.student.MyExamActivity;
import com.selrolin.studyeasily.ui.mine.student.practice.MyPraActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageStuDetailActivity extends UserBaseActivity<SutMassageAction> implements StuSysView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * title is shown in the toolbar, type selects both the messages loaded and the screen opened
     * in showSysEmpty, and types is only passed on to loadRead.
     */
    public String title;
    public int type;
    public int types;
    /**
     * isRefresh remembers whether the request in flight replaces the list or appends to it; pageNo
     * is 1-based and is reset by every refresh.
     */
    public boolean isRefresh = true;
    public int pageNo = 1;

    public MessageListAdapter adapter;
    /**
     * These are set on each tap and read by showSysEmpty; messageId starts at 0 and is only
     * forwarded as "msgid" for type 7.
     */
    public StuMessageDto.DataBean.ResultBean selectedMessage;
    public int selectedTargetId;
    public int messageId =0;

    @Override
    public int intiLayout() {
        return R.layout.activity_system;
    }

    @Override
    public SutMassageAction createPresenter() {
        return new SutMassageAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        // Both references point at this activity and are used for the network check, the token
        // lookup and the Intents built later.
        mActicity =this;
        mContext =this;
        adapter = new MessageListAdapter(R.layout.item_system, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // type is filled from the Intent in initTitlebar, so the adapter gets whatever value type
        // holds when init runs.
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // type and types fall back to -1 when the extra is absent.
        type = intent.getIntExtra("type", -1);
        types = intent.getIntExtra("types", -1);
        fTitleTv.setText(title);
        // Lets the status bar be drawn over topView, so the title bar sits below it.
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadView() {
        super.loadView();
        // Pulling down reloads from page 1, and pulling up asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMessages(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages(true);
            }
        });
        adapter.setDealListener(new MessageListAdapter.onDealListener() {
            @Override
            public void onDeal(StuMessageDto.DataBean.ResultBean dataBean) {
                selectedMessage = dataBean;
                selectedTargetId = selectedMessage.getTargetId();
                messageId = selectedMessage.getId();
                // The loading indicator stays up until showSysEmpty hides it.
                emptyView.setLoadingShowing(true);
                // The read request carries the stored token, the tapped message's id and types.
                presenter.loadRead(MySp.getToken(mContext),
                        selectedMessage.getId(), types);
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The event bus is registered in onResume and unregistered in onPause, so it is only
        // active while the screen is in the foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        // Every return to the foreground rebuilds the list from page 1.
        loadMessages(true);
    }

    @Override
    public void onError(String message, int code) {
        showToast(message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getAllData().size() == 0) {
            showEmptyWithRetry();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.hide();
        }
    }

    /**
     * Example: a refresh sets pageNo to 1, and two load-mores after it request pages 2 and 3.
     * Offline, no request is sent and pageNo is left unchanged; the indicators are stopped and the
     * retry view is shown if the list is empty.
     */
    public final void loadMessages(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            emptyView.setLoadingShowing(true);
            // The list stays hidden while loading; showStuMessage or onError makes it visible
            // again.
            refreshLayout.setVisibility(View.GONE);
            if (this.isRefresh) {
                pageNo = 1;
            } else {
                ++pageNo;
            }
            presenter.loadPushMessages(MySp.getToken(mContext), type,  pageNo);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showEmptyWithRetry();
            }
        }
    }

    /**
     * Hides the list and shows the empty view with the two retry texts and the refresh button
     * label.
     */
    public void showEmptyWithRetry() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.retry_1), ResUtil.getString(R.string.retry_2), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public void showStuMessage(StuMessageDto stuMessageDto) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.hide();
        List<StuMessageDto.DataBean.ResultBean> resultBeanList = stuMessageDto.getData().getResult();
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // A previous finishLoadMoreWithNoMoreData would otherwise keep blocking load-more
            // after a refresh.
            refreshLayout.setNoMoreData(false);
            adapter.setData(resultBeanList);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(resultBeanList);
        }
        // Example: a refresh that returns zero items leaves the adapter empty, so the empty
        // picture is shown instead of a blank list.
        if (adapter.getAllData().size() == 0) {
            showEmpty();
        }
        // When the server reports no further page, load-more is locked until the next refresh.
        if (!stuMessageDto.getData().isIsHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showPreview(PreviewDto previewDto) {

    }

    @Override
    public void showSystemList(StuSystemListDto stuSystemListDto) {

    }

    /**
     * Unlike showEmptyWithRetry, this shows an empty-message picture and a no-data text without
     * retry labels.
     */
    public final void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.show(R.drawable.icon_empty_msg,ResUtil.getString(R.string.not_data));
        emptyView.setDetailColor(R.color.colorPrimary);
    }

    @Override
    public void showSysEmpty() {
        emptyView.setLoadingShowing(false);
        MineFragment.needRefresh= true;
        Intent intent = null;
        // opens the screen that belongs to the message type
        switch (type) {
            case 1:
                intent = new Intent(mActicity, PreviewListActivity.class);
                // The message title is used when present; otherwise the course name becomes the
                // screen title.
                intent.putExtra("title", selectedMessage.getTitle() == null ? selectedMessage.getCourseName() : selectedMessage.getTitle());
                break;
            case 2:
                intent = new Intent(mContext, PracticalOperationDetailActivity.class);
                break;
            case 3:
                intent = new Intent(mActicity, WebSocketMessageActivity.class);
                break;
            case 4:
                intent = new Intent(mActicity, MyPraActivity.class);
                intent.putExtra("courseChapterId", selectedMessage.getCourseChapterId());
                break;
            case 5:
                // Both branches open LearningActivity with the teacher name; any secondType other
                // than 1 also sets appraiseTeaching to true.
                if (selectedMessage.getSecondType()==1){
                    intent = new Intent(mActicity, LearningActivity.class);
                    intent.putExtra("teacherName", selectedMessage.getTeacherName());
                    break;
                }else {
                    intent = new Intent(mActicity, LearningActivity.class);
                    intent.putExtra("teacherName", selectedMessage.getTeacherName());
                    intent.putExtra("appraiseTeaching", true);
                    break;
                }
            case 6:
                intent = new Intent(mActicity, MyExamActivity.class);
                break;
            case 7:
                // Type 7 reuses the preview list and marks it with type 1 and the stored message
                // id.
                intent = new Intent(mActicity, PreviewListActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("msgid",messageId);
                intent.putExtra("title", selectedMessage.getTitle() == null ? selectedMessage.getCourseName() : selectedMessage.getTitle());
                break;
        }
        // Every screen chosen above receives the tapped message's target id under "id".
        intent.putExtra("id", selectedTargetId);
        startActivity(intent);
    }
}
