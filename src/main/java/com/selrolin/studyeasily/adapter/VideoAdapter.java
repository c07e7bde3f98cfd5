/*
 * Binds each video entry to a row holding a PLDroid texture video view, a cover image, a play
 * button, a loading view and a custom media controller. convert looks up the row's views, stores
 * them in adapter fields, loads the cover through Glide from the video URL and configures the
 * player to loop. A tap on the play button copies that row's views back into the fields and calls
 * playVideo, which works only on whatever the fields hold at that moment.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.PracticalOperationDto;
import com.selrolin.studyeasily.util.video.LibVideoMediaController;
import com.syrator.garylianglib.util.config.GlideApp;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * The view fields and videoPath are overwritten on every bind and on every play tap, so they
 * refer to the row bound or tapped most recently.
 */
public class VideoAdapter extends BaseRecyclerAdapter<PracticalOperationDto.DataBean.PageBean.ResultBean.VideoListBean> {

    public Context mContext;
    public PLVideoTextureView videoView;
    public ImageButton stopPlayImage;
    public ImageView coverImage;
    public ImageButton fullScreenImage;
    public String videoPath;
    public View loadingView;

    // 播放器参数设置
    public static AVOptions createOptions() {

        // A fresh options object is built on every call, so rows never share one instance.
        AVOptions options = new AVOptions();
        // 设置连接超时时间
        options.setInteger("timeout", 10000);
        // 设置是否是直播
        options.setInteger("live-streaming", 0);
        // 解码加速开关
        options.setInteger("mediacodec", 0);
        // 指定 prefer format
        options.setInteger("prefer-format", 2);
        // 设置 logger 的日志输出级别
        options.setInteger("log-level", 0);
        return options;

    }

    protected VideoAdapter() {
        super(0);
    }

    @Override
    public void convert(SmartViewHolder holder, PracticalOperationDto.DataBean.PageBean.ResultBean.VideoListBean item, final int position) {
        videoView = holder.itemView.findViewById(R.id.video_View);

        stopPlayImage = holder.itemView.findViewById(R.id.ib_stop_play);
        coverImage = holder.itemView.findViewById(R.id.iv_empty_play);
        fullScreenImage = holder.itemView.findViewById(R.id.switch_size);
        loadingView = holder.itemView.findViewById(R.id.loading_view);
        videoPath = item.getVideoUrl();
        // The video URL itself is given to Glide as the cover source, with the loading drawable
        // shown until the load finishes.
        GlideApp.with(mContext)
                .load(videoPath)
                .placeholder(R.drawable.bg_img_loading)
                .into(coverImage);

        final LibVideoMediaController mediaController = holder.itemView.findViewById(R.id.librtmp_video_controller);
        AVOptions options = createOptions();

        // The player gets its options, loading indicator and controller here, but no path;
        // playVideo sets the path later, so binding alone starts no playback.
        videoView.setAVOptions(options);
        // 设置缓冲区域View，在播放器转圈圈的地方
        videoView.setBufferingIndicator(loadingView);
        videoView.setMediaController(mediaController);
        videoView.setDisplayAspectRatio(2);
        //开启视频循环播放
        videoView.setLooping(true);

        //播放状态的监听
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Info code 3 hides the cover image, the play button and the controller.
                if (what == 3) {
                    coverImage.setVisibility(View.GONE);
                    stopPlayImage.setVisibility(View.GONE);
                    mediaController.hide();
                }

            }
        });


        // Final copies of this bind's views and path, so the click listener can restore them after
        // later binds have overwritten the fields.
        final PLVideoTextureView rowVideoView = videoView;
        final ImageButton rowStopPlayImage = stopPlayImage;
        final ImageView rowCoverImage = coverImage;
        final View rowLoadingView = loadingView;
        final String rowVideoPath = videoPath;
        stopPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playVideo reads the adapter fields, so point them at this row before playing.
                videoView = rowVideoView;
                stopPlayImage = rowStopPlayImage;
                coverImage = rowCoverImage;
                loadingView = rowLoadingView;
                videoPath = rowVideoPath;
                playVideo();
            }
        });

    }

    /**
     * 开始播放
     *
     */
    public void playVideo() {
        // Acts on whichever row the fields last pointed to, so a call from outside the play-button
        // handler reaches the most recently bound row.
        videoView.setVideoPath(videoPath);
        videoView.start();
        loadingView.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.GONE);
    }


}
