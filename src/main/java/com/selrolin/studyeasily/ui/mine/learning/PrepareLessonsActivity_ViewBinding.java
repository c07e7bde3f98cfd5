/*
 * Links a PrepareLessonsActivity to its inflated layout, which holds several kinds of content
 * views. These include a photo view, a web view with its own progress view, a download area, and
 * two video areas with their controls. The constructor stores each view found under source on the
 * matching activity field. It also routes the back, forward and home buttons through
 * DebouncingOnClickListener to target.onViewClicked. unbind must run at most once. It clears every
 * bound field and detaches those three listeners, which are the only listeners set here.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.util.video.LibVideoMediaController;
import com.selrolin.studyeasily.util.video.LibVideoMediaFullController;
import com.selrolin.studyeasily.util.video.LibVideoPlayConfigView;
import com.selrolin.studyeasily.util.video.ShortVideoView;
import com.selrolin.studyeasily.util.view.MyProgressView;
import com.selrolin.studyeasily.util.view.ProgressWebView;
import com.syrator.garylianglib.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import uk.co.senab.photoview.PhotoView;

public class PrepareLessonsActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind. unbind treats a null value as proof that it has
     * already run.
     */
    public PrepareLessonsActivity target;

    /**
     * Raw references to the three clickable buttons, kept only so that unbind can remove their
     * listeners.
     */
    public View viewBtnBack1;

    public View viewBtnForward1;

    public View viewBtnHome1;

    /**
     * Must run on the UI thread, and before the activity reads any of these fields, since each
     * field stays unset until this constructor assigns it.
     */
    @UiThread
    public PrepareLessonsActivity_ViewBinding(final PrepareLessonsActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // the error message.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredViewAsType also casts, so the view inflated under this id must be an
        // instance of the given class or binding fails.
        target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", LibVideoMediaController.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
        target.downstatusTv = Utils.findRequiredViewAsType(source, R.id.downstatus_tv, "field 'downstatusTv'", TextView.class);
        target.downfinishTv = Utils.findRequiredViewAsType(source, R.id.downfinish_tv, "field 'downfinishTv'", TextView.class);
        // A single lookup is reused for the field cast and for the listener, so btnBack1 and
        // viewBtnBack1 are the same view.
        view = Utils.findRequiredView(source, R.id.btn_back_1, "field 'btnBack1' and method 'onViewClicked'");
        target.btnBack1 = Utils.castView(view, R.id.btn_back_1, "field 'btnBack1'", ImageButton.class);
        this.viewBtnBack1 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All three buttons call the same handler, so onViewClicked has to tell them apart
                // by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forward_1, "field 'btnForward1' and method 'onViewClicked'");
        target.btnForward1 = Utils.castView(view, R.id.btn_forward_1, "field 'btnForward1'", ImageButton.class);
        this.viewBtnForward1 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_1, "field 'btnHome1' and method 'onViewClicked'");
        target.btnHome1 = Utils.castView(view, R.id.btn_home_1, "field 'btnHome1'", ImageButton.class);
        this.viewBtnHome1 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // From here on, views are bound to fields only and get no listener from this class.
        target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar_1, "field 'toolbar1'", LinearLayout.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
        target.downRl = Utils.findRequiredViewAsType(source, R.id.down_rl, "field 'downRl'", RelativeLayout.class);
        target.jarRl = Utils.findRequiredViewAsType(source, R.id.jar_rl, "field 'jarRl'", RelativeLayout.class);
        // The progress view and the web view are bound as the project's own MyProgressView and
        // ProgressWebView classes, not as platform widgets.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", MyProgressView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
        target.videoFl = Utils.findRequiredViewAsType(source, R.id.video_fl, "field 'videoFl'", FrameLayout.class);
        target.bar_rl = Utils.findRequiredViewAsType(source, R.id.bar_rl, "field 'bar_rl'", FrameLayout.class);
        // Bound as the PLDroidPlayer texture view class, so the layout must use that widget under
        // this id.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
        target.stopPlayImage = Utils.findRequiredViewAsType(source, R.id.stop_play_image, "field 'stopPlayImage'", ImageButton.class);
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
        target.fullScreenImage = Utils.findRequiredViewAsType(source, R.id.full_screen_image, "field 'fullScreenImage'", ImageButton.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
        target.fullScreenGroup = Utils.findRequiredViewAsType(source, R.id.full_screen_group, "field 'fullScreenGroup'", FrameLayout.class);
        target.mPlayConfigView = Utils.findRequiredViewAsType(source, R.id.play_config_view, "field 'mPlayConfigView'", LibVideoPlayConfigView.class);
        // The Full-suffixed play button, time labels and seek bar form one control set, apart from
        // the plain-named set bound below. Each set has its own ids, so the two never share a
        // view.
        target.controllerStopPlayFull = Utils.findRequiredViewAsType(source, R.id.controller_stop_play_full, "field 'controllerStopPlayFull'", ImageButton.class);
        target.controllerCurrentTimeFull = Utils.findRequiredViewAsType(source, R.id.controller_current_time_full, "field 'controllerCurrentTimeFull'", TextView.class);
        target.controllerProgressBarFull = Utils.findRequiredViewAsType(source, R.id.controller_progress_bar_full, "field 'controllerProgressBarFull'", SeekBar.class);
        target.controllerEndTimeFull = Utils.findRequiredViewAsType(source, R.id.controller_end_time_full, "field 'controllerEndTimeFull'", TextView.class);
        target.mediaControllerFull = Utils.findRequiredViewAsType(source, R.id.media_controller_full, "field 'mediaControllerFull'", LibVideoMediaFullController.class);
        target.ivAnwerImg = Utils.findRequiredViewAsType(source, R.id.iv_anwer_img, "field 'ivAnwerImg'", ImageView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.backImageBtn = Utils.findRequiredViewAsType(source, R.id.back_image_btn, "field 'backImageBtn'", ImageButton.class);
        target.moreImageBtn = Utils.findRequiredViewAsType(source, R.id.more_image_btn, "field 'moreImageBtn'", ImageButton.class);
        target.screenShortImage = Utils.findRequiredViewAsType(source, R.id.screen_short_image, "field 'screenShortImage'", ImageButton.class);
        target.controllerStopPlay = Utils.findRequiredViewAsType(source, R.id.controller_stop_play, "field 'controllerStopPlay'", ImageButton.class);
        target.controllerCurrentTime = Utils.findRequiredViewAsType(source, R.id.controller_current_time, "field 'controllerCurrentTime'", TextView.class);
        target.controllerProgressBar = Utils.findRequiredViewAsType(source, R.id.controller_progress_bar, "field 'controllerProgressBar'", SeekBar.class);
        target.controllerEndTime = Utils.findRequiredViewAsType(source, R.id.controller_end_time, "field 'controllerEndTime'", TextView.class);
        // The operation views are bound here like any other field, with no listener attached by
        // this class.
        target.operationBg = Utils.findRequiredViewAsType(source, R.id.operation_bg, "field 'operationBg'", ImageView.class);
        target.ll_controller = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'll_controller'", LinearLayout.class);
        target.operationFull = Utils.findRequiredViewAsType(source, R.id.operation_full, "field 'operationFull'", ImageView.class);
        target.operationPercent = Utils.findRequiredViewAsType(source, R.id.operation_percent, "field 'operationPercent'", ImageView.class);
        target.operationVolumeBrightness = Utils.findRequiredViewAsType(source, R.id.operation_volume_brightness, "field 'operationVolumeBrightness'", RelativeLayout.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        // The last field bound; unbind clears the same fields in the same order.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", ShortVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied before this.target is cleared, so the fields below can still be
        // reached.
        PrepareLessonsActivity target = this.target;
        // A repeated unbind throws here instead of clearing fields a second time.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // Nulling every bound field leaves the activity with no references into the layout after
        // unbinding.
        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.mediaController = null;
        target.photoView = null;
        target.downstatusTv = null;
        target.downfinishTv = null;
        target.btnBack1 = null;
        target.btnForward1 = null;
        target.btnHome1 = null;
        target.toolbar1 = null;
        target.llFile = null;
        target.ll_webview = null;
        target.downRl = null;
        target.jarRl = null;
        target.mProgressBar = null;
        target.webview = null;
        target.videoFl = null;
        target.bar_rl = null;
        target.videoView = null;
        target.stopPlayImage = null;
        target.coverImage = null;
        target.fullScreenImage = null;
        target.loadingView = null;
        target.fullScreenGroup = null;
        target.mPlayConfigView = null;
        target.controllerStopPlayFull = null;
        target.controllerCurrentTimeFull = null;
        target.controllerProgressBarFull = null;
        target.controllerEndTimeFull = null;
        target.mediaControllerFull = null;
        target.ivAnwerImg = null;
        target.contentLl = null;
        target.backImageBtn = null;
        target.moreImageBtn = null;
        target.screenShortImage = null;
        target.controllerStopPlay = null;
        target.controllerCurrentTime = null;
        target.controllerProgressBar = null;
        target.controllerEndTime = null;
        target.operationBg = null;
        target.ll_controller = null;
        target.operationFull = null;
        target.operationPercent = null;
        target.operationVolumeBrightness = null;
        target.tvVideoTitle = null;
        target.videoPlayer = null;

        // Each anonymous listener captures target, so clearing them removes the views' references
        // back to the activity.
        viewBtnBack1.setOnClickListener(null);
        this.viewBtnBack1 = null;
        viewBtnForward1.setOnClickListener(null);
        this.viewBtnForward1 = null;
        viewBtnHome1.setOnClickListener(null);
        this.viewBtnHome1 = null;
    }
}
