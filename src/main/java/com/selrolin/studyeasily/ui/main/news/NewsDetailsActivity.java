/*
 * Shows one news article. It reads an id from the launching intent and asks the NewsDetailsAction
 * presenter for details when the network check passes. showNewsDetail then fills the title, date,
 * cover image and a WebView with the returned HTML. A progress bar follows page loading: the
 * WebView's chrome and page clients post messages to ProgressHandler, where what 0 animates the
 * bar to a target over a duration and what 1 resets and hides it. The presenter's event bus is
 * registered in onResume and unregistered in onPause.
 */
package com.selrolin.studyeasily.ui.main.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.NewsDetailsAction;
import com.selrolin.studyeasily.model.NewDetailsDto;
import com.selrolin.studyeasily.model.NewsListDto;
import com.selrolin.studyeasily.ui.impl.NewsDetailsView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.view.QDWebView;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.data.HtmlUtil;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class NewsDetailsActivity extends UserBaseActivity<NewsDetailsAction> implements NewsDetailsView {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.item_school_title_tv)
    public TextView itemSchoolTitleTv;
    @BindView(R.id.item_school_date_iv)
    public TextView itemSchoolDateIv;
    @BindView(R.id.icon_bg_iv)
    public ImageView iconBgIv;
    @BindView(R.id.webview_container)
    public FrameLayout webviewContainer;

    /**
     * Built in initWebView rather than bound from the layout. onDestroy detaches it, destroys it
     * and sets it to null.
     */
    public QDWebView mWebView;
    /**
     * Both web clients read this handler's progress, so initWebView creates it before the WebView
     * that reports to it.
     */
    public ProgressHandler progressHandler;

    @Override
    public int intiLayout() {
        return R.layout.act_news_details;
    }

    @Override
    public NewsDetailsAction createPresenter() {
        return new NewsDetailsAction(this, this);
    }

    @Override
    public void onError(String error, int isDismiss) {
        showToast(error);
    }

    public WebChromeClient getWebChromeClient() {
        return new ExplorerWebViewChromeClient();
    }

    public void initWebView() {
        progressHandler = new ProgressHandler();
        mWebView = new QDWebView(this);
        // The WebView matches the container's width and wraps its content's height, so the
        // container grows with the article.
        webviewContainer.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWebView.setWebChromeClient(getWebChromeClient());
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.requestFocus(View.FOCUS_DOWN);
        // 隐藏缩放按钮
        hideZoomControls(mWebView);
    }

    /**
     * 隐藏缩放控件
     */
    public static void hideZoomControls(WebView webView) {
        // First turns off the on-screen zoom controls through settings. It then uses reflection to
        // replace WebView's private mZoomButtonsController with one whose controls are GONE. Any
        // reflection exception is printed, and the method returns with only the settings change in
        // effect.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);

        try {
            Field field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(webView, mZoomButtonsController);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public final void sendProgressMessage(int what, int progress, int duration) {
        // The target progress goes in arg1 and the animation duration in arg2. The message is
        // queued on progressHandler, so handleMessage runs on that handler's looper, not inside
        // the WebView callback.
        Message message = new Message();
        message.what = what;
        message.arg1 = progress;
        message.arg2 = duration;
        progressHandler.sendMessage(message);
    }

    public static void sendProgress(NewsDetailsActivity activity, int what, int progress, int duration) {
        activity.sendProgressMessage(what, progress, duration);
    }

    protected class ExplorerWebViewChromeClient extends WebChromeClient {
        public ExplorerWebViewChromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only increases are forwarded. For example, if the last target was 30 from
            // onPageStarted, a report of 20 is dropped and a report of 65 animates the bar to 65
            // over 100 ms.
            if (newProgress > progressHandler.getProgress()) {
                sendProgress(NewsDetailsActivity.this, 0, newProgress, 100);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    public WebViewClient getWebViewClient() {
        return new ExplorerWebViewClient();
    }

    protected class ExplorerWebViewClient extends WebViewClient {
        public ExplorerWebViewClient() {}

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // what 1 takes the reset branch, which ignores the 100 and 0 arguments and hides the
            // bar at once.
            sendProgress(NewsDetailsActivity.this, 1, 100, 0);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is kicked to 30 over 500 ms only when no load is being tracked (progress is
            // 0 at first and after each reset). A page start during an active load leaves the bar
            // alone.
            if (progressHandler.getProgress() == 0) {
                sendProgress(NewsDetailsActivity.this, 0, 30, 500);
            }
        }
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates it. It keeps the last requested target and the running animator between messages.
     */
    private class ProgressHandler extends Handler {
        public int progress;
        public int mDuration;
        public ObjectAnimator mAnimator;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Stores the requested target, not the bar's current value, so the chrome
                    // client compares new reports against the last request.
                    progress = msg.arg1;
                    mDuration = msg.arg2;
                    mProgressBar.setVisibility(View.VISIBLE);
                    // Cancels the previous animation so the new one starts from wherever the bar
                    // is now, instead of two animators fighting over the bar.
                    if (mAnimator != null && mAnimator.isRunning()) {
                        mAnimator.cancel();
                    }
                    // With a single value, ofInt animates from the bar's current progress to the
                    // target.
                    mAnimator = ObjectAnimator.ofInt(mProgressBar, "progress", progress);
                    mAnimator.setDuration(mDuration);
                    mAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // When an animation ends at 100, a reset is queued 500 ms later, so
                            // the full bar stays visible briefly before it hides.
                            if (mProgressBar.getProgress() == 100) {
                                sendEmptyMessageDelayed(1, 500);
                            }
                        }
                    });
                    mAnimator.start();
                    break;
                case 1:
                    // Setting progress back to 0 lets the next onPageStarted show the bar again.
                    progress = 0;
                    mDuration = 0;
                    mProgressBar.setProgress(0);
                    mProgressBar.setVisibility(View.GONE);
                    if (mAnimator != null && mAnimator.isRunning()) {
                        mAnimator.cancel();
                    }
                    // Replaces the animator with an unstarted, zero-length one without listeners.
                    // Since it is not running, the next what 0 message skips the cancel.
                    mAnimator = ObjectAnimator.ofInt(mProgressBar, "progress", 0);
                    mAnimator.setDuration(0);
                    mAnimator.removeAllListeners();
                    break;
            }
        }

        public int getProgress() {
            return progress;
        }
    }

    @Override
    public void init() {
        super.init();

        mContext = this;
        mActicity = this;
        initWebView();
        // Defaults to -1 when the extra is absent, and that value is still passed to the
        // presenter.
        int id = getIntent().getIntExtra("id", -1);
        // Offline, nothing is requested and the views keep their layout defaults.
        if (CheckNetwork.checkNetwork2(this)) {
            presenter.loadNewsDetail(id);
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.title_text_14));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void loadView() {
        super.loadView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A weak reference lets ActivityStack track this activity without keeping it alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check makes a repeated call harmless. The WebView is removed from its container
        // before destroy is called.
        if (mWebView != null) {
            webviewContainer.removeView(mWebView);
            webviewContainer.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void showNewsList(NewsListDto dto) {

    }

    @Override
    public void showNewsDetail(NewDetailsDto dto) {
        // A null anywhere in the dto chain, or any other exception, is printed and skips the
        // remaining steps. For example, if the image call throws, the content is never loaded.
        try {
            itemSchoolTitleTv.setText(dto.getData().getNews().getTitle());
            itemSchoolDateIv.setText(dto.getData().getNews().getTime());
            GlideUtil.setImage(mContext, dto.getData().getNews().getCoverImage(), iconBgIv, R.mipmap.ic_loadimg_big);
            // HtmlUtil wraps the article body. The MIME type and the encoding argument both name
            // UTF-8 so the text decodes correctly.
            mWebView.loadData(HtmlUtil.getHtmlData(dto.getData().getNews().getContent()), "text/html; charset=utf-8", "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
