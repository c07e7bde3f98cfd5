/*
 * Shows one practical-operation record with its video, images and a paged comment list, and lets
 * the user like, reply to and publish comments. After init, requestDetail asks the presenter for
 * the record. showOperationDetail fills the header, keeps the first video URL in videoPath and
 * then calls loadComments(true), so comments are fetched only after the detail arrives. Comment
 * pages return through showOperationComments, which reads the isRefreshing and pageNo values set
 * by the last loadComments call. Likes and replies store the chosen row (selectedPosition) or
 * comment id (courseOperationId) before their request, so the presenter's callback knows which
 * item it answers.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.PracticalOperationDetailAction;
import com.selrolin.studyeasily.adapter.ImagePickerOperationAdapter;
import com.selrolin.studyeasily.adapter.OperationCommentAdapter;
import com.selrolin.studyeasily.model.CommentLikeDto;
import com.selrolin.studyeasily.model.OperationCommentListDto;
import com.selrolin.studyeasily.model.OperationDetailDto;
import com.selrolin.studyeasily.ui.impl.PracticalOperationDetailView;
import com.selrolin.studyeasily.ui.mine.learning.PrepareLessonsActivity;
import com.selrolin.studyeasily.util.Utils;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.OperaDialog;
import com.selrolin.studyeasily.util.video.LibVideoMediaController;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideApp;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

/**
 * 用途：实操演练详情页
 */

public class PracticalOperationDetailActivity extends UserBaseActivity<PracticalOperationDetailAction> implements PracticalOperationDetailView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ev_data)
    public EmptyView ev_data;
    @BindView(R.id.data_ll)
    public LinearLayout dataLl;
    @BindView(R.id.avatar_iv)
    public ImageView avatarIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.steps_tv)
    public TextView stepsTv;
    @BindView(R.id.attention_tv)
    public TextView attentionTv;
    @BindView(R.id.picture_ll)
    public LinearLayout pictureLl;
    @BindView(R.id.picture_rv)
    public RecyclerView pictureRv;
    @BindView(R.id.comments_rv)
    public RecyclerView commentsRv;
    @BindView(R.id.comments_ev)
    public EmptyView commentsEv;
    @BindView(R.id.ll_video)
    public LinearLayout ll_video;
    @BindView(R.id.videoview)
    public PLVideoTextureView videoView;
    @BindView(R.id.stop_play_image)
    public ImageButton stopPlayImage;
    @BindView(R.id.cover_image)
    public ImageView coverImage;
    @BindView(R.id.full_screen_image)
    public ImageButton fullScreenImage;
    @BindView(R.id.loading_view)
    public View loadingView;
    @BindView(R.id.controller_stop_play)
    public ImageButton controllerStopPlay;
    @BindView(R.id.controller_current_time)
    public TextView controllerCurrentTime;
    @BindView(R.id.controller_progress_bar)
    public SeekBar controllerProgressBar;
    @BindView(R.id.controller_end_time)
    public TextView controllerEndTime;
    @BindView(R.id.media_controller)
    public LibVideoMediaController mediaController;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_image)
    public TextView ivImage;
    @BindView(R.id.reply_ll)
    public LinearLayout replyLl;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    /**
     * Comment list adapter; its size is checked after each load and after an offline attempt to
     * choose between the list, the empty view and the error view.
     */
    public OperationCommentAdapter adapter;
    public ImagePickerOperationAdapter imagePickerAdapter;
    /**
     * URL of the record's first video, or null when it has none; resetVideoView and stopVideo do
     * nothing while it is null.
     */
    public String videoPath;
    public boolean isPrepared = false;
    /**
     * Page of comments last loaded. It is 1 after a refresh and goes up when each load-more page
     * arrives, so two load-mores after a refresh ask for pages 2 then 3.
     */
    public int pageNo = 1;
    /**
     * Row index set by onLikeClick before the like request and read by showCommentLike when the
     * answer arrives.
     */
    public int selectedPosition;
    /**
     * Mode of the last comment request, starting as refresh; showOperationComments replaces the
     * list when it is true and appends when it is false.
     */
    public boolean isRefreshing = true;

    //实操演习id
    public int id;
    //评论id-指定给实操演习发表评论id
    public long courseOperationId = -1;
    /**
     * Taken from the launching intent; the value 1 makes openPublish refuse with an "ended"
     * message instead of opening the publish screen.
     */
    public int status = 0;

    /**
     * Builds the player options: a connection timeout of 10 * 1000 ms, with the other keys passed
     * to the player library as given.
     */
    public static AVOptions createPlayerOptions() {
        AVOptions options = new AVOptions();
        // 连接超时时间
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", 0);
        options.setInteger("prefer-format", 2);
        options.setInteger("log-level", 0);
        return options;
    }

    /**
     * Works out the page to request without storing it: a refresh asks for 1 and a load-more asks
     * for pageNo + 1, so pageNo 2 gives page 3. pageNo only advances in showOperationComments, so
     * a failed load-more is retried with the same page.
     */
    public final void loadComments(boolean isRefresh) {
        isRefreshing = isRefresh;
        if (CheckNetwork.checkNetwork2(mActicity)) {
            int page = pageNo;
            if (isRefreshing) {
                page = 1;
            } else {
                page++;
            }
            presenter.loadCommentList(MySp.getToken(mContext), id, page);
        } else {
            // Offline, both the refresh and load-more spinners are stopped. The error view
            // replaces the list only when no comments are shown yet, so loaded comments stay
            // visible.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter.getAllData().size() == 0) {
                showCommentsError();
            }
        }
    }

    /**
     * The binder forwards clicks from tv_add, stop_play_image and reply_ll here; tv_add publishes
     * a top-level comment on this record with type 0.
     */
    @OnClick({R.id.tv_add, R.id.stop_play_image, R.id.reply_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                openPublish(id, 0);
                break;
            case R.id.stop_play_image:
                playVideo();
                break;
            case R.id.reply_ll:
                break;
        }
    }

    /**
     * Hides the comment list behind a network error view whose retry button reloads comments from
     * page 1.
     */
    public void showCommentsError() {
        commentsRv.setVisibility(View.GONE);
        commentsEv.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadComments(true);
            }
        });
    }

    /**
     * Puts rotation, mirroring and the paved-parent aspect ratio back to their starting values;
     * this is skipped when no video was loaded.
     */
    public final void resetVideoView() {
        if (null != videoPath) {
            videoView.setRotation(0);
            videoView.setMirror(false);
            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        }
    }

    /**
     * Stops playback, hides the buffering indicator and shows the cover and play button again, so
     * the view looks as it did before the first play.
     */
    public void stopVideo() {
        if (null != videoPath) {
            resetVideoView();
            videoView.stopPlayback();
            loadingView.setVisibility(View.GONE);
            coverImage.setVisibility(View.VISIBLE);
            stopPlayImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline it sends nothing and shows no error, so whatever is on screen stays as it is.
     */
    public final void requestDetail() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            presenter.loadOperationDetail(MySp.getToken(mContext), id);
        }
    }

    /**
     * Hides the whole detail body behind a network error view. Retry shows the comment loader and
     * asks for the detail again; a successful detail then reloads the comments.
     */
    public void showDetailError() {
        dataLl.setVisibility(View.GONE);
        ev_data.show(false, ResUtil.getString(R.string.network_error_title), ResUtil.getString(R.string.check_network_retry), ResUtil.getString(R.string.btn_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsEv.setLoadingShowing(true);
                requestDetail();
            }
        });
    }

    /**
     * Used when the adapter still holds no comments after a load.
     */
    public final void showCommentsEmpty() {
        commentsRv.setVisibility(View.GONE);
        commentsEv.setVisibility(View.VISIBLE);
        commentsEv.show(R.drawable.icon_comments_null, ResUtil.getString(R.string.no_operation_comments));
        commentsEv.setDetailColor(R.color.empty_detail_gray);
    }

    /**
     * 初始化视屏播放器
     */
    public final void initVideoPlayer() {
        // Looks the controller up by its id; the same view is also bound to mediaController. This
        // local reference is captured by the info listener below.
        LibVideoMediaController controller = findViewById(R.id.media_controller);
        videoView.setAVOptions(createPlayerOptions());
        // The player shows and hides loadingView itself while it buffers.
        videoView.setBufferingIndicator(loadingView);
        videoView.setMediaController(controller);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        // 循环播放
        videoView.setLooping(true);
        // When the player reports info code 3, it hides the cover, the play button and the
        // controller. playVideo does not hide the cover, so the cover stays up until this event.
        videoView.setOnInfoListener(new PLOnInfoListener() {

            @Override
            public void onInfo(int what, int extra) {
                // 隐藏封面、播放按钮和控制栏
                if (what == 3) {
                    coverImage.setVisibility(View.GONE);
                    stopPlayImage.setVisibility(View.GONE);
                    controller.hide();
                }
            }
        });
    }

    /**
     * Sets up the player and both adapters, which loadComments and the presenter callbacks later
     * use. The comment list starts hidden with its loader shown until the detail and the first
     * comment page arrive.
     */
    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        initVideoPlayer();
        // Missing extras fall back to 0 for both the record id and the status.
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        imagePickerAdapter = new ImagePickerOperationAdapter(R.layout.layout_item_operation, mContext);
        pictureRv.setLayoutManager(new LinearLayoutManager(mContext));
        pictureRv.setAdapter(imagePickerAdapter);
        adapter = new OperationCommentAdapter(R.layout.layout_item_operation_comment, mContext);
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentsRv.setAdapter(adapter);
        commentsEv.setLoadingShowing(true);
        commentsRv.setVisibility(View.GONE);
        requestDetail();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_practical_operation_detail;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarColor(R.color.color_main).fullScreen(false).addTag("resetpasswords").init();
        fTitleTv.setText(ResUtil.getString(R.string.operation_detail));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the source again on each call, then starts playback. The loading view is shown at once,
     * and the cover stays until the info listener hides it.
     */
    public final void playVideo() {
        videoView.setVideoPath(videoPath);
        videoView.start();
        loadingView.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.GONE);
    }

    /**
     * Does the same cleanup as onError, then also swaps the detail body for the network error
     * view; its retry reloads the detail.
     */
    @Override
    public void onCommentActionError(String error, int type) {
        commentsEv.hide();
        ev_data.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(error);
        showDetailError();
    }

    @Override
    public void loadView() {
        super.loadView();
        // Callbacks from comment rows: play a video, toggle a like, or reply to a comment.
        adapter.setListener(new OperationCommentAdapter.OnClickListener() {

            @Override
            public void onVideoClick(String url, int id) {
                // Opens the player screen for a video inside a comment, passing the comment id as
                // a string, an empty name and type 2.
                Intent intent = new Intent(mContext, PrepareLessonsActivity.class);
                intent.putExtra("id", String.valueOf(id));
                intent.putExtra("url", url);
                intent.putExtra("name", "");
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void onLikeClick(int position) {
                // Remembers the row before sending, so that showCommentLike updates this row; the
                // id sent is the comment id of that row.
                selectedPosition = position;
                if (CheckNetwork.checkNetwork2(mContext)) {
                    commentsEv.setLoadingShowing(true);
                    presenter.likeComment(MySp.getToken(mContext), adapter.mList.get(position).getId());
                }
            }

            @Override
            public void onReplyClick(String name, int id) {
                // Sets the target of the next reply; submitComment sends to whichever id was
                // stored last.
                courseOperationId = id;
                showCommentDialog(name);
            }
        });
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Pulling down reloads page 1; pulling up asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadComments(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadComments(true);
            }
        });
        // Tapping an image opens the picture viewer with the image URL of that row.
        imagePickerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.openPicActivity(mContext, imagePickerAdapter.getAllData().get(position).getImageUrl());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 matches openPublish. A nonzero "new" extra means a comment was published, so
        // the comments reload from page 1. Results without data are ignored.
        if (data != null && requestCode == 200) {
            if (data.getIntExtra("new", 0) != 0) {
                loadComments(true);
                showToast(R.string.publish_success);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds a weak reference to the shared activity stack, so the stack does not keep this
        // activity alive by itself.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player when the page is destroyed; this does nothing if the record had no
        // video.
        stopVideo();
    }

    /**
     * Ends both spinners, whichever one was running, and hides both loaders before showing the
     * message.
     */
    @Override
    public void onError(String error, int type) {
        commentsEv.hide();
        ev_data.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The event bus is registered in onResume and removed here, so events reach the presenter
        // only while the page is in front.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    /**
     * An empty string is rejected with a toast before any network check. The reply goes to
     * courseOperationId, which stays -1 until a reply button on a comment is tapped.
     */
    public void submitComment(String str) {
        if (str.equals("")) {
            showToast(getString(R.string.comment_empty));
            return;
        }
        if (CheckNetwork.checkNetwork2(this)) {
            presenter.sendReply(MySp.getToken(mContext), courseOperationId, str, "");
        }
    }

    /**
     * Hides the add button while the dialog is up. onDismiss shows it again after both submit,
     * which dismisses first, and cancel.
     */
    public final void showCommentDialog(String data) {
        tvAdd.setVisibility(View.GONE);
        final OperaDialog dialog = new OperaDialog(this, R.style.DialogTheme);
        dialog.setText(data);
        dialog.setClickListener(new OperaDialog.OnClickListener() {
            @Override
            public void onTextSubmitted(String data) {
                dialog.dismiss();
                submitComment(data);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvAdd.setVisibility(View.VISIBLE);
            }
        });
        // 修改动画样式
        dialog.getWindow().setWindowAnimations(R.style.AnimBottom);
        dialog.show();
    }


    /**
     * A status of 1 stops publishing with a message. Otherwise the publish screen is started for a
     * result with code 200, which onActivityResult handles.
     */
    public final void openPublish(int id, int type) {
        if (status == 1) {
            showToast(getString(R.string.operation_ended));
            return;
        }
        Intent intent = new Intent(mContext, PublishContentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivityForResult(intent, 200);
    }

    @Override
    public PracticalOperationDetailAction createPresenter() {
        return new PracticalOperationDetailAction(this, this);
    }

    /**
     * On a refresh, pageNo goes back to 1, the list is replaced and any earlier no-more-data state
     * is cleared. On a load-more, pageNo goes up by one and the page is appended; for example,
     * pageNo 3 becomes 4.
     */
    @Override
    public void showOperationComments(OperationCommentListDto dto) {
        commentsRv.setVisibility(View.VISIBLE);
        commentsEv.hide();
        pageNo = isRefreshing ? 1 : pageNo + 1;
        if (isRefreshing) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            adapter.setData(dto.getData().getPage().getResult());
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(dto.getData().getPage().getResult());
        }
        if (adapter.getAllData().size() == 0) {
            showCommentsEmpty();
        }
        // When the server reports no next page, load-more is turned off until the next refresh.
        if (!dto.getData().getPage().isHasNext()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showCommentLike(CommentLikeDto dto) {
        commentsEv.hide();
        // This local status hides the status field inside this method.
        boolean status = dto.getData().isStatus();
        adapter.mList.get(selectedPosition).setLike(status);
        int num = adapter.mList.get(selectedPosition).getLikeCount();
        if (status) {
            num = num + 1;
        } else {
            num = num - 1;
        }
        L.e("dev-praise", "status:" + status);
        L.e("dev-praise", "num:" + num);
        adapter.mList.get(selectedPosition).setLikeCount(num);
        adapter.refresh(selectedPosition);
        showToast(dto.getData().getMessage());
    }

    @Override
    public void showOperationEmpty() {
        loadComments(true);
        etContent.setText("");
    }

    @Override
    public void showOperationDetail(OperationDetailDto dto) {
        ev_data.setVisibility(View.GONE);
        dataLl.setVisibility(View.VISIBLE);
        OperationDetailDto.DataBean.CourseOperationBean dataBean = dto.getData().getCourseOperation();
        OperationDetailDto.DataBean.CourseOperationBean.UserDataBean userData = dataBean.getUserData();
        GlideUtil.setImageCircle(mContext, userData.getAvatar(), avatarIv, R.drawable.icon_default_avatar);
        nameTv.setText(userData.getRealName());
        timeTv.setText(dataBean.getCreateTimeStr());
        contentTv.setText(dataBean.getContent());
        stepsTv.setText(dataBean.getSteps());
        attentionTv.setText(dataBean.getMatters());
        // An empty video list hides the video section and leaves videoPath null. Otherwise only
        // the first video is used, and its URL is also given to Glide for the cover.
        if (dataBean.getVideoList().size() == 0) {
            ll_video.setVisibility(View.GONE);
        } else {
            videoPath = dataBean.getVideoList().get(0).getVideoUrl();
            GlideApp.with(mContext).load(videoPath).placeholder(R.drawable.icon_default_detail).into(coverImage);
        }

        // An empty image list hides the picture section; otherwise the images fill the picture
        // list.
        if (dataBean.getImageList().size() == 0) {
            pictureLl.setVisibility(View.GONE);
        } else {
            imagePickerAdapter.setData(dataBean.getImageList());
        }
        // First comment load, so comments always come after the detail.
        loadComments(true);
    }

}
