/*
 * Shows one lesson resource chosen from the launching intent's url and type extras: a titled
 * browser with back, forward and home buttons when type is 3, otherwise a cover image, a zoomable
 * image, a web page under the stored college address, an embedded-video page, a GSY video player,
 * or a download prompt when the url matches none of these. In video mode the activity asks the
 * presenter for the last saved position for the lesson id, and it reports the current position
 * every five seconds through a self-reposting runnable on the shared handler. Orientation changes
 * toggle fullscreen window flags; for video they also move the texture video view between its
 * portrait container and the fullscreen group. Lifecycle methods register the presenter's event
 * bus only while resumed, pause the WebView and the players, and on destroy release the players
 * and cancel the upload loop.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.LessonUpAction;
import com.selrolin.studyeasily.model.UploadVideoTimeDto;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.impl.DownLoadCompless;
import com.selrolin.studyeasily.ui.impl.LessonUpView;
import com.selrolin.studyeasily.util.Utils;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.data.UserUtils;
import com.selrolin.studyeasily.util.video.LibVideoMediaController;
import com.selrolin.studyeasily.util.video.LibVideoMediaFullController;
import com.selrolin.studyeasily.util.video.LibVideoPlayConfigView;
import com.selrolin.studyeasily.util.video.ShortVideoView;
import com.selrolin.studyeasily.util.view.MyProgressView;
import com.selrolin.studyeasily.util.view.ProgressWebView;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideApp;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.data.ResUtil;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import uk.co.senab.photoview.PhotoView;

/**
 * function:准备上课
 */
@SuppressLint("Registered")
public class PrepareLessonsActivity extends UserBaseActivity<LessonUpAction> implements LessonUpView {

    @BindView(com.syrator.garylianglib.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(com.syrator.garylianglib.R.id.top_view)
    public View topView;
    @BindView(R.id.operation_volume_brightness)
    public RelativeLayout operationVolumeBrightness;
    @BindView(R.id.ll_file)
    public LinearLayout llFile;
    @BindView(R.id.webview)
    public ProgressWebView webview;
    @BindView(R.id.progressBar)
    public MyProgressView mProgressBar;
    @BindView(R.id.stop_play_image)
    public ImageButton stopPlayImage;
    @BindView(R.id.cover_image)
    public ImageView coverImage;
    @BindView(R.id.full_screen_image)
    public ImageButton fullScreenImage;
    @BindView(R.id.back_image_btn)
    public ImageButton backImageBtn;
    @BindView(R.id.more_image_btn)
    public ImageButton moreImageBtn;
    @BindView(R.id.screen_short_image)
    public ImageButton screenShortImage;
    @BindView(R.id.full_screen_group)
    public FrameLayout fullScreenGroup;
    @BindView(R.id.loading_view)
    public LinearLayout loadingView;
    @BindView(R.id.media_controller)
    public LibVideoMediaController mediaController;
    @BindView(R.id.controller_stop_play_full)
    public ImageButton controllerStopPlayFull;
    @BindView(R.id.controller_progress_bar_full)
    public SeekBar controllerProgressBarFull;
    @BindView(R.id.controller_end_time_full)
    public TextView controllerEndTimeFull;
    @BindView(R.id.controller_current_time_full)
    public TextView controllerCurrentTimeFull;
    @BindView(R.id.media_controller_full)
    public LibVideoMediaFullController mediaControllerFull;
    @BindView(R.id.toolbar_1)
    public LinearLayout toolbar1;
    @BindView(R.id.ll_controller)
    public LinearLayout ll_controller;
    @BindView(R.id.controller_stop_play)
    public ImageButton controllerStopPlay;
    @BindView(R.id.controller_progress_bar)
    public SeekBar controllerProgressBar;
    @BindView(R.id.controller_end_time)
    public TextView controllerEndTime;
    @BindView(R.id.controller_current_time)
    public TextView controllerCurrentTime;
    @BindView(R.id.btn_back_1)
    public ImageButton btnBack1;
    @BindView(R.id.btn_forward_1)
    public ImageButton btnForward1;
    @BindView(R.id.btn_home_1)
    public ImageButton btnHome1;
    @BindView(R.id.ll_webview)
    public LinearLayout ll_webview;
    @BindView(com.syrator.garylianglib.R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.down_rl)
    public RelativeLayout downRl;
    @BindView(R.id.downstatus_tv)
    public TextView downstatusTv;
    @BindView(R.id.jar_rl)
    public RelativeLayout jarRl;
    @BindView(R.id.photo_view)
    public PhotoView photoView;
    @BindView(R.id.iv_anwer_img)
    public ImageView ivAnwerImg;
    @BindView(R.id.video_fl)
    public FrameLayout videoFl;
    @BindView(R.id.video_player)
    public ShortVideoView videoPlayer;
    @BindView(R.id.content_ll)
    public LinearLayout contentLl;
    @BindView(R.id.downfinish_tv)
    public TextView downfinishTv;
    @BindView(R.id.bar_rl)
    public FrameLayout bar_rl;
    @BindView(R.id.video_view)
    public PLVideoTextureView videoView;
    @BindView(R.id.play_config_view)
    public LibVideoPlayConfigView mPlayConfigView;
    @BindView(R.id.operation_bg)
    public ImageView operationBg;
    @BindView(R.id.operation_percent)
    public ImageView operationPercent;
    @BindView(R.id.operation_full)
    public ImageView operationFull;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;

    /**
     * Last orientation reported to onConfigurationChanged; onBackPressed compares it with
     * ORIENTATION_LANDSCAPE to decide whether back rotates to portrait or closes the screen.
     */
    public int orientation;
    /**
     * Set back to 1 whenever a video returns to portrait in onConfigurationChanged.
     */
    public int screenState = 1;
    public WebSettings webSettings;
    /**
     * All three come from intent extras in init: url picks the display mode and is the page,
     * image, video or download source; name is the title and download name; id keys the
     * saved-position upload and lookup.
     */
    public String url, name, id;

    /**
     * Becomes true only in playVideo; onConfigurationChanged and onBackPressed branch on it to
     * choose video or page handling.
     */
    public boolean isVideo = false;
    /**
     * 3 selects the titled browser path in init; any other value, including the default 2 when the
     * extra is absent, classifies the url instead.
     */
    public int type = 2;

    /**
     * Container that videoView was taken out of when going fullscreen; switchToPortraitVideo
     * re-adds the video and its controller here, and while it is still null the portrait switch
     * leaves the views where they are.
     */
    public ViewGroup portraitParent;
    /**
     * Created only in playVideo, so it stays null in every non-video mode; the callbacks below
     * null-check it for that reason.
     */
    public OrientationUtils orientationUtils;

    /**
     * Back and forward act only when the WebView history allows, so a tap at either end of the
     * history does nothing; home reloads the raw intent url, the same address loadWebPageWithTitle
     * first opened.
     */
    @OnClick({R.id.btn_back_1, R.id.btn_forward_1, R.id.btn_home_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_1:
                if (webview != null) {
                    if (webview.canGoBack()) {
                        webview.goBack();
                    }
                }
                break;
            case R.id.btn_forward_1:
                // 跳转到下一个页面
                if (webview != null) {
                    if (webview.canGoForward()) {
                        webview.goForward();
                    }
                }
                break;
            case R.id.btn_home_1:
                // Unlike the other two cases this one has no null check, so it relies on the
                // WebView still existing, which finish ends by destroying it.
                webview.loadUrl(url);
                // 刷新页面
                webview.requestFocus();
                break;
        }
    }


    /**
     * Builds option values for the PLDroid texture player: the timeout is 10 * 1000 = 10000 ms,
     * and the other keys are passed through as plain integers.
     */
    public static AVOptions createAVOptions() {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("accurate-seek", 0);
        options.setInteger("mediacodec", 0);
        options.setInteger("prefer-format", 2);
        options.setInteger("log-level", 0);
        return options;
    }


    public long time = 0;
    /**
     * Created at field initialisation on the activity's thread, so download callbacks that post
     * here update the status views on that thread rather than from wherever the download reports;
     * the upload runnable also reposts itself through this handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Marks completion: the status text switches to the finished string and the
                // finished label becomes visible again after the download click hid it.
                case 22://下载完成
                    downstatusTv.setText(mContext.getString(R.string.download_finish));
                    downfinishTv.setVisibility(View.VISIBLE);
                    break;
                // Shows the message's string as status text; onDownloadFailed also sends what 23,
                // so an error string appears here as the status.
                case 23://下载进度
                    String statu = (String) msg.obj;
                    downstatusTv.setText(statu);
                    break;
            }
        }
    };


    /**
     * Reads the extras and then picks exactly one display path; the url checks run in order and
     * the first match wins, so a url that is both a cover image and an image goes to
     * loadCoverImage, and one matching nothing gets the download dialog.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 2);

        Log.e("xx", "url " + url);
        // Reset before the branches so that only the video branch, through playVideo, leaves it
        // true.
        isVideo = false;
        if (type == 3) {
            fTitleTv.setText(name);
            loadWebPageWithTitle();
        } else {
            fTitleTv.setText(ResUtil.getString(R.string.live_content));
            if (UserUtils.isCoverImageUrl(url)) {
                loadCoverImage();
            } else if (UserUtils.isImageUrl(url)) {
                loadImagePage();
            } else if (UserUtils.isWebUrl(url)) {
                loadWebPage();
            } else if (UserUtils.isVideoUrl(url)) {
                playVideo();
            } else if (UserUtils.isIframeVideoUrl(url)) {
                loadIframeVideoPage();
            } else {
                showDownloadDialog();
            }
        }

    }


    /**
     * The activity stack receives a weak reference, so it can close this screen later without
     * keeping it alive after destruction.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<Activity>(this));

        initPage();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_prepare_lessons;
    }

    @Override
    public LessonUpAction createPresenter() {
        return new LessonUpAction(this, this);
    }

    /**
     * Sizes the top placeholder view to the status bar through ImmersionBar and makes the
     * toolbar's navigation icon close the screen.
     */
    @Override
    public void initTitlebar() {
        super.initTitlebar();

        ImmersionBar.setStatusBarView(this, topView);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

    }

    /**
     * Offers to download a url that no viewer handles: cancel closes the whole activity, while
     * download starts Utils.downloadFile and dismisses only the dialog, leaving the activity open
     * to show progress.
     */
    public final void showDownloadDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        // An outside tap dismisses the dialog alone without finishing, unlike the cancel button,
        // so the activity stays with no content shown.
        dialog.setCanceledOnTouchOutside(true);
        // 得到加载view
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_download, null);
        TextView cancelTv = v.findViewById(R.id.cancel_tv);
        TextView text_hint_tv = v.findViewById(R.id.text_hint_tv);
        TextView down_tv = v.findViewById(R.id.down_tv);

        cancelTv.setOnClickListener(v1 -> {
            finish();
            dialog.dismiss();
        });

        down_tv.setOnClickListener(v1 -> {
            ToastUtils.show("正在下载...");
            // Switches the layout to the download state before the transfer starts, hiding the
            // finished label so only handler what 22 can reveal it again.
            jarRl.setVisibility(View.VISIBLE);
            downfinishTv.setVisibility(View.GONE);
            downRl.setVisibility(View.GONE);
            // Results are handed to the handler rather than touching views here, so the text
            // updates run on the handler's thread whichever thread the callbacks use.
            Utils.downloadFile(url, name, new DownLoadCompless() {
                @Override
                public void onSuccess(String url) {
                    if (handler != null)
                        handler.sendMessage(handler.obtainMessage(22, url));
                }

                @Override
                public void onDownloadFailed(String error) {

                    if (handler != null)
                        handler.sendMessage(handler.obtainMessage(23, error));
                }
            });


            dialog.dismiss();
        });

        text_hint_tv.setText(getString(R.string.down_file_text));

        // 设置对话框的内容
        dialog.setContentView(v);
        // 有直接获取dialog的属性，在这里修改
        Window window = dialog.getWindow();
        // 设置窗口的对其方式
        window.setGravity(Gravity.CENTER);
        // With CENTER gravity, y acts as an offset from the centred position, so the dialog sits
        // 20 pixels off the exact centre.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = 20;
        window.setAttributes(layoutParams);

        dialog.show();
    }

    /**
     * Loads a relative url on top of the college address kept in MySp; returning false from
     * shouldOverrideUrlLoading keeps every link inside this WebView.
     */
    public final void loadWebPage() {
        ll_webview.setVisibility(View.VISIBLE);

        webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // setDisplayZoomControls exists only from API 11 (HONEYCOMB), hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        // Passing true clears the disk cache as well, so each opening fetches the page again.
        webview.clearCache(true);
        // 设置WebView的客户端
        webview.setWebViewClient(new WebViewClient() {
            /**
             * 页面加载完成时调用
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                L.e("lgh_webview", "onPageFinished  " + url);
            }

            /**
             * 拦截URL地址
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                L.e("lgh_webview", "shouldOverrideUrlLoading  " + url);
                return false;
            }
        });
        // 加载URL地址
        webview.loadUrl(MySp.getCollegeUrl(mActicity) + url);
        webview.setProgressBar(mProgressBar);
    }

    /**
     * 加载图片详情
     */
    public final void loadImagePage() {
        // Both listener methods return false, so Glide keeps its default handling: the loaded
        // drawable goes into the PhotoView, or the error drawable is shown on failure.
        photoView.setVisibility(View.VISIBLE);

        GlideApp
                .with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable o, Object o2, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                })
                .placeholder(R.drawable.image2x2)
                .error(R.drawable.image2x2)
                .into(photoView);
    }

    /**
     * Same view and fallback drawable as loadImagePage, but the request goes through the GlideUtil
     * helper.
     */
    public final void loadCoverImage() {
        photoView.setVisibility(View.VISIBLE);

        GlideUtil.setImage2(mContext, url, photoView, R.drawable.image2x2);
    }

    /**
     * Plays an embedded video by opening the site's videoIframe.html page with the intent url as
     * its query parameter; onConfigurationChanged skips all of its fullscreen handling for these
     * urls.
     */
    public final void loadIframeVideoPage() {
        ll_webview.setVisibility(View.VISIBLE);

        webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webview.clearCache(true);
        // 设置WebView的客户端
        webview.setWebViewClient(new WebViewClient() {
            /**
             * 页面加载完成时调用
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                L.e("lgh_webview", "onPageFinished  " + url);
            }

            /**
             * 拦截URL地址
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                L.e("lgh_webview", "shouldOverrideUrlLoading  " + url);
                return false;
            }
        });
        String hostUrl = WebUrlUtil.siteRootUrl;
        if (hostUrl.contains("api")) {
            hostUrl = hostUrl.substring(0, hostUrl.lastIndexOf("/") - 3);
        }
        // Roots without "api" are used unchanged, so they must already end with a slash for
        // "public/..." to join correctly.
        hostUrl = hostUrl + "public/videoIframe.html?url=" + url;
        // 加载URL地址
        webview.loadUrl(hostUrl);
        webview.setProgressBar(mProgressBar);
    }


    /**
     * 加载网页详情
     */
    public final void loadWebPageWithTitle() {
        toolbar1.setVisibility(View.VISIBLE);
        ll_webview.setVisibility(View.VISIBLE);

        webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webview.clearCache(true);
        // 设置WebView的客户端
        webview.setWebViewClient(new WebViewClient() {
            /**
             * 页面加载完成时调用
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fTitleTv.setText(view.getTitle());
                L.e("lgh_webview", "onPageFinished  " + url);
            }

            /**
             * 拦截URL地址
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                L.e("lgh_webview", "shouldOverrideUrlLoading  " + url);
                try {
                    // Non-http(s) links such as tel: or mailto: are handed to the system with
                    // ACTION_VIEW, while web links load in this same WebView.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(viewIntent);
                    } else {
                        webView.loadUrl(url);
                    }
                    // True tells the WebView the navigation was handled here; if no app can open
                    // the scheme, startActivity throws, and the catch returns false so the WebView
                    // tries the url itself.
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
        // 加载URL地址
        webview.loadUrl(url);
        webview.setProgressBar(mProgressBar);
    }


    /**
     * Starts the five-second position upload and asks for the saved position before building the
     * player; the saved position comes back through showUploadVideoTime, which sets the
     * seek-on-start point on videoPlayer.
     */
    public final void playVideo() {
        //上传当前播放时间开始
        startUploadTimer();
        //根据id获取当前视频的上次播放时间
        loadLessonInfo();

        isVideo = true;
        videoFl.setVisibility(View.VISIBLE);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable drawable = ResUtil.getDrawable(R.drawable.video_default);
        imageView.setImageDrawable(drawable);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        //设置 ijk 解码器
        PlayerFactory.setPlayManager(IjkPlayerManager.class);

        // Asks ijkplayer for accurate seeking, so resuming at a saved second lands on that time
        // rather than on a nearby keyframe.
        VideoOptionModel videoOptionModel1 =
                new VideoOptionModel(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "enable-accurate-seek",
                        1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel1);
        GSYVideoManager.instance().setOptionModelList(list);

        // Passed to the player through setMapHeadData; the entries are used exactly as given.
        Map<String, String> header = new HashMap();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");

        // Touch gestures are on, automatic rotation and looping are off, the frame shown at pause
        // stays visible, and nothing is cached while playing.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setLooping(false)
                .setShowPauseCover(true)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle(name)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        })
                .build(videoPlayer);

        // Replaces the built-in fullscreen action: taps are ignored until the player is playing,
        // and otherwise the screen rotates through orientationUtils before entering window
        // fullscreen.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接横屏
                Log.e("xx", "isPlay:" + videoPlayer.isInPlayingState());
                if (!videoPlayer.isInPlayingState()) {
                    return;
                }

                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(mActicity, true, true);
            }
        });
        // Seeking is allowed only for logged-in users whose drag status is not "0"; see
        // shouldSeekBarTouch.
        videoPlayer.setSeekBarTouch(shouldSeekBarTouch());
        videoPlayer.startPlayLogic();
    }


    /**
     * Orientation values follow Configuration, with 1 as PORTRAIT and 2 as LANDSCAPE;
     * embedded-video urls skip every branch, so their page handles its own layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.e("xx", isVideo + "---" + !UserUtils.isIframeVideoUrl(url) + "onConfigurationChanged:" + newConfig.orientation);

        orientation = newConfig.orientation;

        if (!UserUtils.isIframeVideoUrl(url)) {
            if (isVideo) {
                // For video, any value other than portrait, including undefined, goes fullscreen,
                // while the page branch below goes fullscreen only on exact landscape.
                if (newConfig.orientation == 1) {
                    screenState = 1;
                    setFullscreen(false);
                    switchToPortraitVideo();
                } else {
                    setFullscreen(true);
                    switchToFullscreenVideo();
                }
            } else {
                if (newConfig.orientation == 2) {
                    setFullscreen(true);
                    topView.setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                } else {
                    setFullscreen(false);
                    topView.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Moves the texture video view into the fullscreen group and hands it the full-size
     * controller; it returns early while videoView is null.
     */
    public final void switchToFullscreenVideo() {
        if (videoView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) videoView.getParent();
        // This removes every child of the old parent, not only the video; the portrait switch
        // later re-adds only the video view and mediaController.
        parent.removeAllViews();

        videoFl.setVisibility(View.VISIBLE);
        contentLl.setVisibility(View.GONE);
        portraitParent = parent;
        FrameLayout.LayoutParams fullLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fullLayoutParams.gravity = Gravity.CENTER;
        fullScreenGroup.addView(videoView, fullLayoutParams);
        videoView.setBufferingIndicator(loadingView);

        fullScreenGroup.setVisibility(View.VISIBLE);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        bar_rl.setVisibility(View.GONE);
        mediaControllerFull.setSeekBarTouch(shouldSeekBarTouch());
        videoView.setMediaController(mediaControllerFull);
        mediaControllerFull.refreshController();
        // Each time the full controller appears, the playback settings view is hidden, so the two
        // never overlap.
        mediaControllerFull.setOnShownListener(new LibVideoMediaFullController.OnShownListener() {
            @Override
            public void onShown() {
                if (mPlayConfigView.getVisibility() == View.VISIBLE) {
                    mPlayConfigView.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Reverses switchToFullscreenVideo: it empties the fullscreen group, then puts the video view
     * back into the remembered portrait container with the small controller.
     */
    public final void switchToPortraitVideo() {
        if (videoView == null) {
            return;
        }
        fullScreenGroup.setVisibility(View.GONE);
        fullScreenGroup.removeAllViews();

        L.e("lsh-por", "竖屏");
        videoFl.setVisibility(View.VISIBLE);
        contentLl.setVisibility(View.VISIBLE);
        bar_rl.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        if (portraitParent != null) {
            // Index -1 appends at the end; mediaController is added after it, so the controller is
            // drawn above the video.
            portraitParent.addView(videoView, -1);
            portraitParent.addView(mediaController);
        }
        L.e("lsh-por", "竖屏" + videoView);
        mediaController.setVisibility(View.VISIBLE);
        L.e("lsh-por", "竖屏" + mediaController);
        mediaController.setEnabled(false);
        mediaController.setSeekBarTouch(shouldSeekBarTouch());
        videoView.setMediaController(mediaController);
        mediaController.refreshController();
        mediaController.show(3000);

        mediaController.setAnchorView(videoView);
        mediaController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.e("lsh-por", "竖屏竖屏");
            }
        });
    }

    /**
     * Sets or clears FLAG_FULLSCREEN through the window attributes together with
     * FLAG_LAYOUT_NO_LIMITS, so in landscape the content can cover the system bar areas and in
     * portrait the normal layout returns.
     */
    public final void setFullscreen(boolean fullscreen) {
        Log.d("xx", "fullscreen:" + fullscreen);
        if (fullscreen) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * Undoes any rotation or mirroring on the texture view and restores the paved aspect ratio,
     * but only when a url was supplied.
     */
    public void resetVideoView() {

        if (url != null) {
            videoView.setRotation(0.0f);
            videoView.setMirror(false);
            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        }
    }

    /**
     * Read wherever a seek bar is set up (the GSY player and both texture-view controllers), so
     * every control follows the same login and drag-status rule.
     */
    public final boolean shouldSeekBarTouch() {
        boolean isLogin = MySp.isLogin(mContext);
        if (isLogin) {
            // Logged-in users may seek unless the platform's drag status is exactly "0". Guests
            // never can.
            return !MySp.getVideoDragStatus(mActicity).equals("0");
        }
        // Reached only when not logged in, so this always returns false.
        return isLogin;
    }

    /**
     * Stops the texture player and shows the cover and play button again; detaching the controller
     * leaves no controller bound to the stopped view.
     */
    public void stopVideo() {
        if (url != null) {
            resetVideoView();
            videoView.stopPlayback();
            loadingView.setVisibility(View.GONE);
            coverImage.setVisibility(View.VISIBLE);
            stopPlayImage.setVisibility(View.VISIBLE);
            videoView.setMediaController(null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every registered listener sees each event before normal dispatch and null entries are
        // skipped; their return values are ignored, so super alone decides whether the event is
        // consumed.
        for (MyOnTouchListener listener : touchListeners) {
            if (listener != null) {
                listener.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onBackPressed() {
        // On a page, back in landscape forces the portrait orientation instead of closing, and a
        // second back then finishes the activity.
        if (!isVideo) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                this.finish();
            }
        } else {
            if (videoFl.getVisibility() == View.VISIBLE) {
                // If the GSY player is in window fullscreen, back only leaves fullscreen;
                // otherwise the callback is detached and the default back handling runs.
                if (GSYVideoManager.backFromWindowFull(this)) {
                    return;
                }
                videoPlayer.setVideoAllCallBack(null);
                super.onBackPressed();
            } else {
                this.finish();
            }
        }
    }

    @Override
    public void finish() {
        // Destroying the WebView here and clearing the field makes the null checks in onPause,
        // onResume and the navigation buttons skip it afterwards.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopVideo();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // The upload runnable reposts itself every 5000 ms, so unless it is removed here the loop
        // keeps running and holding this activity after destruction.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's event bus is registered only between onResume and onPause; onResume
        // re-registers it in the reverse order.
        presenter.unregisterEventBus();
        GSYVideoManager.onPause();
        if (webview != null) {
            webview.onPause();
            // pauseTimers stops JavaScript timers for every WebView in the process, not only this
            // one, and onResume calls resumeTimers to start them again.
            webview.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        if (webview != null) {
            webview.resumeTimers();
            webview.onResume();
        }
    }

    /**
     * The server value is in whole seconds and the player seeks in milliseconds, e.g. 125 becomes
     * setSeekOnStart(125000); zero or a negative value leaves playback starting from the
     * beginning.
     */
    @Override
    public void showUploadVideoTime(UploadVideoTimeDto dto) {
        time = dto.getTime();
        Log.e("xx", time + " showUploadVideoTime:" + dto.toString());
        if (time > 0) {
            // 从上次播放的位置开始播放
            videoPlayer.setSeekOnStart(time * 1000);
        }
    }

    @Override
    public void onUploadComplete() {
    }

    @Override
    public void onError(String message, int code) {
    }

    /**
     * Implemented by anything that needs raw touch events; dispatchTouchEvent ignores the boolean
     * it returns.
     */
    public interface MyOnTouchListener {
        boolean onTouchEvent(MotionEvent event);
    }

    /**
     * The 10 is only the list's starting capacity, not a limit on how many listeners can be added.
     */
    public ArrayList<MyOnTouchListener> touchListeners = new ArrayList<MyOnTouchListener>(10);


    /**
     * --------------------------------------------------------------------------------------------------
     * <p>
     * 这里是视频相关的代码
     *
     * --------------------------------------------------------------------------------------------------
     */
    public float mBrightness = -1f; // 亮度
    public int mVolume = -1;
    public int playState = 1;

    /**
     * Any message, whatever its what, hides the volume and brightness overlay.
     */
    public Handler hideOverlayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            operationVolumeBrightness.setVisibility(View.GONE);
        }
    };


    // 每5秒上传一次当前播放时间
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.e("xx", "runnable：" + videoPlayer.getCurrentPositionWhenPlaying());
            if (CheckNetwork.checkNetwork(mContext)) {
                UploadVideoTimeDto dto = new UploadVideoTimeDto(id,
                        videoPlayer.getCurrentPositionWhenPlaying() / 1000);
                Log.e("xx", "uploadVideoTimeDto：" + dto.getTime());
                presenter.uploadVideoTime(MySp.getToken(mActicity), dto);
            }
            handler.postDelayed(PrepareLessonsActivity.this.runnable, 5000L);
        }
    };

    /**
     * The first upload runs after 5000 ms; each call starts a separate self-reposting chain, so it
     * should run once per screen, as playVideo does.
     */
    public final void startUploadTimer() {
        if (handler != null) handler.postDelayed(this.runnable, 5000);
    }


    /**
     * 从服务器取得当前第几秒的位置上播放
     */
    public final void loadLessonInfo() {
        presenter.loadVideoTime(MySp.getToken(mActicity), id);
    }
}
