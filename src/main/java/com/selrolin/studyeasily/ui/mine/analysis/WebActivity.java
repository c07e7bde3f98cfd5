/*
 * Shows a web page in an X5WebView that is built in code and placed inside mViewParent. onCreate
 * registers the activity and calls initPage; init reads the "url" extra and calls initWebView,
 * which attaches clients, applies settings and loads that url. The toolbar's navigation button and
 * the back key both step back through page history when possible and finish otherwise, setting
 * goingBack on each step back. The chrome client tracks load progress in isFinish and calls
 * loadDiss at 100, while the page title fills the toolbar once a page finishes. onNewIntent
 * reloads the existing view with the intent's data URI, and onDestroy destroys the view.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.view.X5WebView;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

public class WebActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar1;
    @BindView(R.id.mViewParent)
    public FrameLayout mViewParent;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    /**
     * Null until initWebView runs; it is not bound from the layout.
     */
    public X5WebView mWebView;
    /**
     * Stays null when the launching intent has no "url" extra.
     */
    public String url;

    /**
     * True after a load reaches 100 percent, and reset when a later load reports less.
     */
    public boolean isFinish = false;
    /**
     * Set when a step back starts; the chrome client clears it once the next load reports progress
     * below 100 after a finished load.
     */
    public boolean goingBack = false;

    /**
     * Static accessor used by the navigation listener to reach the web view.
     */
    public static X5WebView getWebView(WebActivity webAct){
        return webAct.mWebView;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");

        // Must run after binding, since initWebView adds the view to mViewParent.
        initWebView();
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // Blank until onPageFinished puts the page title here.
        fTitleTv.setText("");
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no web view, or no page history, the button finishes the activity.
                if(getWebView(WebActivity.this)!=null) {
                    if (getWebView(WebActivity.this).canGoBack()) {
                        goingBack = true;
                        getWebView(WebActivity.this).goBack();
                    } else
                        finish();
                }else
                    finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference(WebActivity.this));
        initPage();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy.
        if (mWebView != null) mWebView.destroy();

        super.onDestroy();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (true) when it steps back in history; otherwise default key
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView!=null&&mWebView.canGoBack()) {
                goingBack = true;
                mWebView.goBack();
                return true;
            } else return super.onKeyDown(keyCode, event);
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Runs only when the intent, the web view and the intent's data are all present; otherwise
        // the intent is ignored.
        if (intent != null && mWebView != null && intent.getData() != null) {
            mWebView.loadUrl(intent.getData().toString());
        }
    }

    /**
     * 创建WebView并加载url
     */
    public final void initWebView() {
        mWebView = new X5WebView(this, null);
        // The web view fills its parent in both directions.
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Progress callbacks drive isFinish, goingBack and loadDiss.
        mWebView.setWebChromeClient(new MyWebCromeClient());

        mWebView.setWebViewClient(new WebViewClient() {
            /**
             * 在网页加载结束时回调
             */
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Replaces the blank toolbar title with the loaded page's title.
                fTitleTv.setText(webView.getTitle());
            }

            /**
             * 记录跳转的url，返回false交给WebView自己加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                L.e("xx", "url " + s);
                return false;
            }
        });

        WebSettings webSetting = mWebView.getSettings();
        // File URLs may load, but their scripts may not read other file URLs or any other origin.
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        // With multiple windows off, links asking for a new window open in this view.
        webSetting.setSupportMultipleWindows(false);
        // 开启 Application Caches 功能
        webSetting.setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        // 开启 JavaScript 功能
        webSetting.setJavaScriptEnabled(true);
        // Geolocation is on; its database path is set below.
        webSetting.setGeolocationEnabled(true);
        // 优先使用缓存
        webSetting.setCacheMode(1);
        // Lets the application cache grow up to the largest long value.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置 Application Caches 缓存目录
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        // 设置数据库缓存路径
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        // 设置 Geolocation 缓存所使用的数据库路径
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        // 是否允许运行插件
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Loads only after all settings are applied, so the first load uses them.
        mWebView.loadUrl(url);

        // createInstance must come before getInstance for the sync call to work.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Keeps the load flags in step with page progress. For example, 100 sets isFinish and calls
     * loadDiss, and a later report of 20 clears isFinish and goingBack.
     */
    private class MyWebCromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                isFinish = true;
                loadDiss();
            } else {
                if (isFinish) {
                    isFinish = false;
                    if (goingBack) {
                        goingBack = false;
                    }
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
