/*
 * Shows one course chapter's comment records and lets a teacher first open the comments and then
 * start whole-class or personal commenting. In init the chapter id, class id and class name are
 * read from the intent, the empty view is shown and the status chain begins: fetchAppraiseStatus
 * leads to showDefaultAppraise, which asks for the appraise status, and showWeather then chooses
 * the list view or the closed view. The fields state and isOpen decide what the comments button
 * does and whether a resume reloads the list. Records are paged: loadRecords sets pageNo and
 * isRefresh, and showReviewRecords or onError reads them when the reply arrives.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.ReviewRecordsAction;
import com.selrolin.studyeasily.adapter.ReviewRecordsAdapter;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.selrolin.studyeasily.ui.impl.ReviewRecordsView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

public class ReviewRecordsActivity extends UserBaseActivity<ReviewRecordsAction> implements ReviewRecordsView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public ReviewRecordsAdapter adapter;

    @BindView(R.id.comments_tv)
    public TextView commentsTv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.record_rv)
    public RecyclerView recordRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    // 0: comments not opened yet, 1: comments opened
    public int state = 0;
    // 1: whole class comments, 2: personal comments
    public int type = 1;
    /**
     * 1-based page number of the latest records request. A refresh resets it to 1 and a load-more
     * adds 1.
     */
    public int pageNo = 1;
    /**
     * Records whether the request in flight is a refresh (true) or a load-more (false).
     * showReviewRecords uses it to choose between replacing and appending, and onError uses it to
     * decide whether to roll back pageNo.
     */
    public boolean isRefresh = true;
    /**
     * Becomes true once the comments are known to be open. After that showWeather stops switching
     * the view and onResume reloads the first page.
     */
    public boolean isOpen = false;

    public int courseChapterId;
    public int classId;
    /**
     * Set only by showDefaultAppraise and passed on as the "data" extra from the type dialog. It
     * stays null until that reply arrives.
     */
    public DefaultAppraiseDto defaultAppraiseDto;
    public String classesName;


    @Override
    public void showWeather(WetherDto dto) {
        emptyView.hide();
        WetherDto.DataBean dataBean = dto.getData();
        // Once the screen is open, later status replies are ignored. For example, the fetch that
        // showOpenedState starts comes back after isOpen is already true.
        if (!isOpen) {
            if (dataBean.isAppraise()) {
                showListState();
            } else {
                showClosedState();
            }
        }
    }

    @Override
    public void onError(String msg, int code) {
        emptyView.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment made by a failed load-more so the next attempt asks for the same
        // page. Example: loading page 3 fails, pageNo goes from 3 back to 2, and the next
        // load-more requests page 3 again.
        if (!isRefresh && pageNo > 1)
            pageNo--;
        // While the comments are closed, the error is shown as a toast and the closed view stays.
        // Once they are open, the message replaces the list in the empty view.
        if (state == 0) {
            showToast(msg);
            showClosedState();
        } else {
            showErrorState(msg);
        }
    }

    @Override
    public void showReviewRecords(ReviewRecordsDto dataBean) {
        recordRv.setVisibility(View.VISIBLE);
        emptyView.hide();

        if (isRefresh) {
            refreshLayout.finishRefresh();
            // A refresh re-enables load-more in case an earlier last page had turned it off.
            refreshLayout.setNoMoreData(false);

            adapter.setData(dataBean.getData().getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(dataBean.getData().getPage().getResult());
        }
        // The size is checked after merging, so the no-records message appears only when the
        // adapter holds nothing at all, not when a single page comes back empty.
        if (adapter.getAllData().size() == 0) {
            showErrorState(ResUtil.getString(R.string.no_comments_records));
        }
        // If the server reports no further page, load-more is disabled until the next refresh.
        if (!dataBean.getData().getPage().isIsHasNext())
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showReviewEmpty() {
        // Treated as a successful open: showOpenedState marks the screen open and starts both the
        // status fetch and the first page load.
        emptyView.hide();
        showOpenedState();
    }

    @Override
    public void showDefaultAppraise(DefaultAppraiseDto defaultAppraiseDto) {
        this.defaultAppraiseDto = defaultAppraiseDto;
        L.e("lsh-defaultAppraiseDto", this.defaultAppraiseDto.toString());
        // Chains the second request of the status sequence, whose reply reaches showWeather.
        presenter.loadAppraiseStatus(MySp.getToken(mContext), courseChapterId);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_review_records;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();

        fTitleTv.setText(ResUtil.getString(R.string.comments_records_title));

        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        // Starts in the closed view, with state 0, so the comments button offers to open the
        // comments until the status reply says otherwise.
        showClosedState();


        // All three extras are needed by the requests and by the intents built in showTypeDialog.
        // A missing id defaults to 0.
        courseChapterId = getIntent().getIntExtra("id", 0);
        classId = getIntent().getIntExtra("classId", 0);
        classesName = getIntent().getStringExtra("classesName");
        L.e("lsh-classesName", "classesName:-" + classesName);

        adapter = new ReviewRecordsAdapter(R.layout.layout_item_record, mContext);
        recordRv.setLayoutManager(new LinearLayoutManager(mContext));
        recordRv.setAdapter(adapter);
        // Runs after the adapter is attached, so the replies this request leads to can fill the
        // list.
        fetchAppraiseStatus();
    }


    @Override
    public ReviewRecordsAction createPresenter() {
        return new ReviewRecordsAction(this, this);
    }

    @Override
    public void loadView() {
        super.loadView();

        // Pull-down and pull-up both go through loadRecords, which handles paging and the offline
        // case.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadRecords(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadRecords(true);
            }
        });

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CommentsDetailActivity.class);
                // Reads the clicked record's id straight from the adapter's list. Type 2 is passed
                // so the detail screen knows it was opened from here.
                intent.putExtra("id", adapter.mList.get(position).getId());
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a weak reference is stored, so the stack does not keep a finished activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference(this));

        initPage();
    }

    public final void showConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_open_comments, null);
        TextView cancelTv = dialogView.findViewById(R.id.tv_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.tv_confirm);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // With CENTER gravity, y moves the dialog 20 pixels from the centered position.
        lp.y = 20;
        win.setAttributes(lp);
        dialog.show();
    }

    public final void showTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_comment, null);
        TextView wholeCommentsTv = dialogView.findViewById(R.id.type_tv_1);
        TextView clearSelfTv = dialogView.findViewById(R.id.type_tv_2);
        TextView classesTv = dialogView.findViewById(R.id.tv_class);
        TextView cancelTv = dialogView.findViewById(R.id.tv_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.tv_confirm);

        classesTv.setText(classesName);
        // Marks the currently chosen type when the dialog opens, so the last choice carries over
        // between openings.
        updateTypeViews(wholeCommentsTv, clearSelfTv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // type is set to 1 or 2 by the two option views below, which picks the whole-class
                // or the personal comments screen.
                switch (type) {
                    case 1:
                        intent = new Intent(mContext, WholeCommentsActivity.class);
                        break;
                    case 2:
                        intent = new Intent(mContext, PersonalCommentsActivity.class);
                        break;
                }
                intent.putExtra("id", courseChapterId);
                intent.putExtra("data", defaultAppraiseDto);
                intent.putExtra("classId", classId);
                intent.putExtra("classesName", classesName);
                L.e("lsh-defaultAppraiseDto", String.valueOf(defaultAppraiseDto));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        wholeCommentsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                updateTypeViews(wholeCommentsTv, clearSelfTv);
            }
        });

        clearSelfTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                updateTypeViews(wholeCommentsTv, clearSelfTv);
            }
        });


        dialog.setContentView(dialogView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.y = 20;
        win.setAttributes(lp);
        dialog.show();
    }

    public final void updateTypeViews(TextView wholeCommentsTv, TextView personalCommentTv) {
        wholeCommentsTv.setSelected(type == 1);
        personalCommentTv.setSelected(type == 2);
    }

    /**
     * Example: the first refresh sets pageNo to 1, and two load-mores request pages 2 and 3.
     * Without a network nothing is requested, pageNo is left as it was, and the spinners are
     * stopped.
     */
    public final void loadRecords(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            emptyView.setLoadingShowing(true);
            recordRv.setVisibility(View.GONE);
            if (this.isRefresh)
                pageNo = 1;
            else
                pageNo++;
            presenter.loadTeacherList(MySp.getToken(mContext), courseChapterId, pageNo);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The retry view is shown only when there is nothing to display, so records already on
            // screen stay visible offline.
            if (adapter.getAllData().size() == 0)
                showRetryView();
        }
    }

    public final void open() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.open(MySp.getToken(mContext), courseChapterId);
        }
    }

    public void fetchAppraiseStatus() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.loadDefaultAppraise(MySp.getToken(mContext), courseChapterId);
        }
    }

    public void showRetryView() {
        recordRv.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying always goes back to page 1.
                loadRecords(true);
            }
        });

    }

    public final void showErrorState(String errorMsg) {
        emptyView.setVisibility(View.VISIBLE);
        recordRv.setVisibility(View.GONE);
        // Counts as open, so the button shows the records label and a tap opens the type dialog
        // instead of the confirm dialog.
        state = 1;
        commentsTv.setText(ResUtil.getString(R.string.comments_records));

        emptyView.show(R.drawable.icon_null_comments, errorMsg);
        emptyView.setDetailColor(R.color.empty_detail_color);
    }

    public final void showClosedState() {
        emptyView.setVisibility(View.VISIBLE);
        recordRv.setVisibility(View.GONE);
        // state 0 makes the comments button open the confirm dialog that leads to open().
        state = 0;
        commentsTv.setText(ResUtil.getString(R.string.comments_open));

        emptyView.show(R.drawable.icon_null_comments, ResUtil.getString(R.string.no_comments_records));
        emptyView.setDetailColor(R.color.empty_detail_gray);
    }

    public final void showOpenedState() {
        emptyView.setVisibility(View.VISIBLE);
        recordRv.setVisibility(View.GONE);
        state = 1;
        commentsTv.setText(ResUtil.getString(R.string.comments_records));

        emptyView.show(R.drawable.icon_open_comments_success, ResUtil.getString(R.string.comments_not_open));
        emptyView.setDetailColor(R.color.empty_detail_color);
        // isOpen is set before fetchAppraiseStatus so that the resulting showWeather call does not
        // switch the view back.
        isOpen = true;
        fetchAppraiseStatus();
        loadRecords(true);
    }

    public final void showListState() {
        emptyView.setVisibility(View.GONE);
        recordRv.setVisibility(View.VISIBLE);
        state = 1;
        commentsTv.setText(ResUtil.getString(R.string.comments_records));

        isOpen = true;
        loadRecords(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        // Returning from a comment or detail screen reloads the first page so that newly written
        // comments appear.
        if (isOpen) {
            loadRecords(true);
        }

    }

    @OnClick({R.id.comments_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.comments_tv:
                // state 0 means the comments are not opened yet, so the tap asks for confirmation
                // to open them; otherwise it offers the comment type.
                if (state == 0) {
                    showConfirmDialog();
                } else {
                    showTypeDialog();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so the presenter listens for events only while
        // this screen is in the foreground.
        presenter.unregisterEventBus();
    }

}
