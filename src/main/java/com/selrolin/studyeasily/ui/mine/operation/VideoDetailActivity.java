/*
 * Plays a looping video in a PLVideoTextureView with a media controller, a buffering indicator, a
 * cover image and a play button. init sets up the player through initVideoPlayer, and onDestroy
 * calls releaseVideo, which acts only when videoPath is set. The screen has no presenter:
 * createPresenter returns null and nothing here calls one.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.PracticalOperationDetailAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.video.LibVideoMediaController;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.lang.ref.WeakReference;

public class VideoDetailActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_video)
    public LinearLayout ll_video;
    @BindView(R.id.video_view)
    public PLVideoTextureView videoView;
    @BindView(R.id.stopPlayImage)
    public ImageButton stopPlayImage;
    @BindView(R.id.videoCoverImage)
    public ImageView coverImage;
    @BindView(R.id.fullScreenImage)
    public ImageButton fullScreenImage;
    @BindView(R.id.loadingView)
    public View loadingView;

    public String videoPath;

    @Override
    public PracticalOperationDetailAction createPresenter() {
        // No presenter is made; nothing in this class uses one.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_practical_operation_videodetail;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        initVideoPlayer();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // Sets the main status bar color without full screen and tags this bar setup.
        mImmersionBar.statusBarColor(R.color.color_main).fullScreen(false).addTag("resetpasswords").init();
        fTitleTv.setText(ResUtil.getString(R.string.operation_detail));
        toolbar.setNavigationOnClickListener(V -> finish());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVideo();
    }

    public final void initVideoPlayer() {
        // The controller is found with findViewById rather than through a bound field.
        LibVideoMediaController mediaController = findViewById(R.id.media_controller);
        videoView.setAVOptions(createAvOptions());
        // loadingView is shown by the player while it buffers.
        videoView.setBufferingIndicator(loadingView);
        videoView.setMediaController(mediaController);
        videoView.setDisplayAspectRatio(2);
        // Looping makes the video restart on its own at the end.
        videoView.setLooping(true);
        // 开始播放后隐藏封面和播放按钮
        videoView.setOnInfoListener((what, extra) -> {
            if (what == 3) {
                coverImage.setVisibility(View.GONE);
                stopPlayImage.setVisibility(View.GONE);
                mediaController.hide();
            }
        });
    }

    /**
     * Static, so it builds the same options on each call without touching this activity.
     */
    public static AVOptions createAvOptions() {
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", 0);
        options.setInteger("prefer-format", 2);
        options.setInteger("log-level", 0);
        return options;
    }

    public final void configureVideoView() {
        // Resets rotation, mirror and aspect ratio only when a path is set.
        if (videoPath != null) {
            videoView.setRotation(0.0f);
            videoView.setMirror(false);
            videoView.setDisplayAspectRatio(2);
        }
    }

    public void releaseVideo() {
        if (videoPath != null) {
            // Stops playback and brings back the cover and play button, so the view returns to its
            // state before playing.
            configureVideoView();
            videoView.stopPlayback();
            loadingView.setVisibility(View.GONE);
            coverImage.setVisibility(View.VISIBLE);
            stopPlayImage.setVisibility(View.VISIBLE);
        }
    }
}
