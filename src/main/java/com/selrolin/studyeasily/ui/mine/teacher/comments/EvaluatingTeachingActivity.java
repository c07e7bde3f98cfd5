/*
 * Shows the review records for one lesson, taken from the "id" extra, and lets the user switch on
 * writing reviews. When the "appraiseTeaching" extra is true it asks the presenter for the
 * appraisal state, and showWeather then chooses between the paged list and the prompt with its
 * open button. Otherwise the prompt shows at once. Pages load through loadComments, which sets
 * pageNo, isRefreshing and isOpen before sending the request. showReviewRecords and onError read
 * those fields back to replace or append items, close the refresh layout and undo a failed page
 * step.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.selrolin.studyeasily.actions.EvaluatingTeachingAction;
import com.selrolin.studyeasily.adapter.ReviewRecordsAdapter;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.selrolin.studyeasily.ui.impl.EvaluatingTeachingView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

/**
 * describe：评价导师
 *
 */

public class EvaluatingTeachingActivity extends UserBaseActivity<EvaluatingTeachingAction>
    implements EvaluatingTeachingView {

  @BindView(R.id.top_view)
  public View topView;
  @BindView(R.id.f_title_tv)
  public TextView fTitleTv;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  @BindView(R.id.record_rv)
  public RecyclerView recordRv;
  @BindView(R.id.empty_view)
  public EmptyView emptyView;
  @BindView(R.id.comments_tv)
  public TextView commentsTv;

  public ReviewRecordsAdapter reviewAdapter;
  /**
   * Lesson id from the "id" extra, 0 when absent; it is sent with the list, appraisal, open and
   * status requests and is not changed after init.
   */
  public int courseChapterId;//课时
  /**
   * Changed before each request is sent: reset to 1 on refresh, increased by one on load more;
   * onError steps it back after a failed load more.
   */
  public int pageNo = 1;//页码
  /**
   * Cleared only by the dialog's confirm button and set again by each online loadComments, so
   * onError can tell a pending open request from a list load.
   */
  public boolean isOpen = true;//是否开通写评价弹窗内容
  /**
   * Mode of the latest loadComments call; showReviewRecords uses it to replace or append items,
   * and onError uses it to decide whether to undo pageNo.
   */
  public boolean isRefreshing = true;
  public boolean appraiseTeaching = false;
  /**
   * Holds the delayed retry posted by showErrorAndRetry; it is emptied in onDestroy so no load
   * runs after the activity has ended.
   */
  private final Handler retryHandler = new Handler();

  @Override public int intiLayout() {
    return R.layout.activity_review_records;
  }

  @Override public EvaluatingTeachingAction createPresenter() {
    return new EvaluatingTeachingAction(this, this);
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A weak reference lets the shared stack reach this activity without keeping it alive.
    ActivityStack.getInstance().addActivity(new WeakReference<>(this));
    initPage();
  }

  @Override public void init() {
    super.init();
    mActicity = this;
    mContext = this;

    courseChapterId = getIntent().getIntExtra("id", 0);
    appraiseTeaching = getIntent().getBooleanExtra("appraiseTeaching", false);

    //设置适配器
    reviewAdapter = new ReviewRecordsAdapter(R.layout.layout_item_record, mContext);
    recordRv.setLayoutManager(new LinearLayoutManager(mContext));
    recordRv.setAdapter(reviewAdapter);

    // With the extra set, the open button stays hidden until the appraisal answer arrives; without
    // it the prompt and its button show at once and refresh is disabled.
    if (appraiseTeaching) {
      commentsTv.setVisibility(View.GONE);
      //调取接口判断是否可以评论
      loadAppraisal();
    } else {
      showCommentsPrompt();
    }
  }

  @Override public void initTitlebar() {
    super.initTitlebar();
    fTitleTv.setText(ResUtil.getString(R.string.evaluating_teaching));

    ImmersionBar.setStatusBarView(this, topView);
    toolbar.setNavigationOnClickListener(view -> finish());
  }

  @Override public void loadView() {
    super.loadView();
    //刷新
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      //下拉刷新
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadComments(true);
      }

      //加载更多
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadComments(false);
      }
    });
    //点击评价查看
    reviewAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, CommentsDetailActivity.class);
        // The tapped position indexes the adapter's mList, so the detail opens for the record
        // shown at that row, with type 1.
        intent.putExtra("id", reviewAdapter.mList.get(position).getId());
        intent.putExtra("type", 1);
        startActivity(intent);
      }
    });
  }

  /**
   * 获取评论列表
   */
  public final void loadComments(boolean isRefreshing) {
    //true：刷新  false：加载更多
    this.isRefreshing = isRefreshing;
    // Offline, both the refresh and load-more indicators are closed because either may be running,
    // and pageNo is left unchanged; the retry view only appears when nothing is listed.
    if (CheckNetwork.checkNetwork2(mActicity)) {
      isOpen = true;
      emptyView.setLoadingShowing(true);
      recordRv.setVisibility(View.GONE);
      // Example: after pages 1 and 2 have loaded, load more asks for page 3, while a refresh asks
      // for page 1 again and showReviewRecords replaces the list.
      if (this.isRefreshing) {
        //刷新
        this.pageNo = 1;
      } else {
        //加载更多
        this.pageNo++;
      }
      presenter.loadTeachingList(MySp.getToken(mContext), courseChapterId, pageNo);
    } else {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      if (reviewAdapter.getAllData().size() == 0) {
        showEmptyRetry();
      }
    }
  }

  /**
   * 判断是否可以评论
   */
  public final void loadAppraisal() {
    // Offline, nothing is sent and the screen keeps whatever it already showed; open() behaves the
    // same way.
    if (CheckNetwork.checkNetwork2(mContext)) {
      emptyView.setLoadingShowing(true);
      presenter.loadDefaultAppraise(MySp.getToken(mContext), courseChapterId);
    }
  }

  /**
   * 开通写评论
   */
  public final void open() {
    if (CheckNetwork.checkNetwork2(mContext)) {
      emptyView.setLoadingShowing(true);
      presenter.open(MySp.getToken(mContext), courseChapterId);
    }
  }

  @OnClick(R.id.comments_tv)
  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.comments_tv:
        showConfirmDialog();
        break;
      default:
        break;
    }
  }

  /**
   * 显示确认弹窗
   */
  public final void showConfirmDialog() {
    // Built fresh on each click. Cancel and tapping outside only dismiss it, while confirm
    // requests opening and clears isOpen so that a following onError returns to the prompt.
    final Dialog dialog = new Dialog(EvaluatingTeachingActivity.this, R.style.DialogTheme);
    dialog.setCanceledOnTouchOutside(true);
    LayoutInflater inflater = LayoutInflater.from(EvaluatingTeachingActivity.this);
    View view = inflater.inflate(R.layout.layout_dialog_open_comments, null);
    TextView cancelTv = view.findViewById(R.id.tv_cancel);
    TextView confirmTv = view.findViewById(R.id.tv_confirm);
    ((TextView) view.findViewById(R.id.content_name_tv)).setText(ResUtil.getString(R.string.open_comments_tip));
    cancelTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    confirmTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        open();
        isOpen = false;
        dialog.dismiss();
      }
    });
    dialog.setContentView(view);
    Window window = dialog.getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams params = window.getAttributes();
    // Moves the centred window 20 pixels vertically from the position its gravity gives.
    params.y = 20;
    window.setAttributes(params);
    dialog.show();
  }

  @Override public void onResume() {
    super.onResume();
    // Registration is paired with onPause, so the presenter's event bus subscription follows the
    // resumed period.
    presenter.registerEventBus();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.unregisterEventBus();
  }

  @Override public void onDestroy() {
    // Drops any pending retry before teardown, so loadComments cannot run on a destroyed activity.
    retryHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override public void showWeather(WetherDto wetherDto) {
    emptyView.hide();
    // True shows the list and loads page 1; false returns to the prompt with refresh disabled.
    if (wetherDto.getData().isAppraiseTeaching()) {
      this.showRecordList();
    } else {
      showCommentsPrompt();
    }
  }

  /**
   * 显示评论列表
   */
  public final void showRecordList() {
    // Refresh is enabled before the first load so that pull and load more work once page 1
    // arrives.
    emptyView.setVisibility(View.GONE);
    recordRv.setVisibility(View.VISIBLE);
    commentsTv.setVisibility(View.GONE);
    this.setRefreshEnabled(true);
    loadComments(true);
  }

  @Override public void showEvaluationEmpty() {
    emptyView.hide();
    showErrorAndRetry();
  }

  /**
   * 显示评论状态
   */
  public final void showCommentsPrompt() {
    emptyView.setVisibility(View.VISIBLE);
    recordRv.setVisibility(View.GONE);
    commentsTv.setVisibility(View.VISIBLE);
    // Pull and load more are disabled so that no list request can start while the prompt is shown.
    this.setRefreshEnabled(false);
    commentsTv.setText(ResUtil.getString(R.string.evaluating_records));
    emptyView.show(R.drawable.icon_null_comments, ResUtil.getString(R.string.no_comments_records));
    emptyView.setDetailColor(R.color.empty_detail_gray);
  }

  @Override public void showReviewRecords(ReviewRecordsDto reviewRecordsDto) {
    recordRv.setVisibility(View.VISIBLE);
    emptyView.hide();
    // A refresh clears any earlier no-more-data state before replacing the items; load more
    // appends to what is already shown.
    if (isRefreshing) {
      //刷新
      refreshLayout.finishRefresh();
      refreshLayout.setNoMoreData(false);
      reviewAdapter.setData(
          reviewRecordsDto.getData().getPage().getResult());
    } else {
      //加载更多
      refreshLayout.finishLoadMore();
      reviewAdapter.addData(
          reviewRecordsDto.getData().getPage().getResult());
    }
    // Checked after merging, so an empty page during load more keeps the existing items, and only
    // an empty total shows the placeholder.
    if (reviewAdapter.getAllData().size() == 0) {
      //无评论记录
      recordRv.setVisibility(View.GONE);
      emptyView.show(R.drawable.icon_null_comments,
          ResUtil.getString(R.string.no_comments_records));
      emptyView.setDetailColor(R.color.empty_detail_gray);
    }

    // With isIsHasNext false the footer stops offering more pages until the next refresh resets
    // the flag.
    if (!reviewRecordsDto.getData().getPage().isIsHasNext()) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  public final void setRefreshEnabled(boolean enble) {
    refreshLayout.setEnableRefresh(enble);
    refreshLayout.setEnableLoadMore(enble);
  }

  /**
   * 开通写评论结果
   */
  @Override public void setEvaluationEnabled(boolean success) {
    // The options are in; whether the students' evaluation is open (showWeather) decides what shows.
    presenter.loadAppraiseStatus(MySp.getToken(mContext), courseChapterId);
  }

  @Override public void onError(String message, int type) {
    showToast(message);
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // Undoes the step of a failed load more: if page 3 fails, pageNo goes back to 2 so the next
    // load more asks for 3 again, while a failed refresh keeps 1.
    if (!isRefreshing && pageNo > 1)
      pageNo--;
    // Falls back to the prompt when opening was requested and no load has happened since.
    // Otherwise a list that already has items is shown again.
    if (!isOpen) {
      this.showCommentsPrompt();
    } else if (reviewAdapter.getAllData().size() != 0) {
      recordRv.setVisibility(View.VISIBLE);
      emptyView.hide();
    }
  }

  public void showEmptyRetry() {
    recordRv.setVisibility(View.GONE);
    // The button retries as a refresh from page 1.
    emptyView.show(false, ResUtil.getString(R.string.network_error_title),
        ResUtil.getString(R.string.check_network_retry),
        ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
          @Override public void onClick(View view) {
            loadComments(true);
          }
        });
  }

  public final void showErrorAndRetry() {
    // Refresh stays enabled, so the user can pull to retry besides the automatic retry.
    this.setRefreshEnabled(true);
    emptyView.setVisibility(View.VISIBLE);
    recordRv.setVisibility(View.GONE);
    commentsTv.setVisibility(View.GONE);
    this.showToast(R.string.comments_not_open);
    emptyView.show(R.drawable.icon_open_comments_success,
        ResUtil.getString(R.string.comments_not_open));
    emptyView.setDetailColor(R.color.empty_detail_color);

    Handler handler = retryHandler;
    // Clears any retry still pending, so repeated calls leave at most one load queued, run two
    // seconds after the last call.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        loadComments(true);
      }
    }, 2000);
  }
}
