/*
 * A WebView that reports page-load progress to an attached MyProgressView, forwards each received
 * page title to a Handler, can briefly fade in when a touch is released, and can overlay an error
 * layout that reloads the page when tapped. The progress bar and the Handler are optional: the
 * inner client checks each for null, so they take effect only once their setters have been called.
 */
package com.selrolin.studyeasily.util.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.selrolin.studyeasily.R;

//具有进度情况的WebView
public class ProgressWebView extends WebView {

    /**
     * Kept so that setErrorPage can inflate the error layout.
     */
    public Context context;
    /**
     * Holds the error overlay container; it is set by setErrorPage and hidden again after a tap
     * reloads the page.
     */
    public LinearLayout page = null;
    public MyProgressView progressbar = null;
    public Handler mHandler;
    /**
     * False by default, so touches do not animate until setStartAnimOnTouch(true) is called.
     */
    public boolean startAnimOnTouch = false;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Installs the inner client, which is how progress and title callbacks reach progressbar
        // and mHandler.
        this.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only to the finger lift; super is still called so that normal scrolling and
        // clicking keep working.
        if (event.getAction() == MotionEvent.ACTION_UP && startAnimOnTouch) {
            startAlphaAnim();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 触屏后启动透明度动画效果
     */
    public void startAlphaAnim() {
        // Fades from 90% to full opacity over 100 ms, and setFillAfter keeps the final state.
        AlphaAnimation aa = new AlphaAnimation(0.9f, 1);
        aa.setFillAfter(true);
        aa.setDuration(100);
        this.startAnimation(aa);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressbar != null) {
                // The bar hides at 100 and reappears on any lower value, so a new load after a
                // finished one shows it again; for example, 40 makes it visible with a count of
                // 40.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE)
                        progressbar.setVisibility(View.VISIBLE);
                    progressbar.setCurrentCount(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if(mHandler != null) {
                Message m = new Message();
                // A receiver identifies title messages by what == 100 and reads the title string
                // from obj.
                m.what = 100;
                m.obj = title;
                mHandler.sendMessage(m);
            }
        }
    }

    //发生错误的时候加载该布局
    public void setErrorPage(int code, final WebView wview, final String URL) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_error_page, null);
        page = view.findViewById(R.id.comm_net_error_layout);
        wview.clearView();
        // The layout is added as a child of this WebView, and AbsoluteLayout params that match the
        // parent at 0,0 make it cover the page.
        this.addView(view);
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
        page.setLayoutParams(params);
        wview.setVisibility(View.VISIBLE);
        // A tap clears form data and cache, reloads the given URL and hides the overlay.
        page.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Log.v("ProgressWebView", "重新加载：：点击：：");
                wview.clearFormData();
                wview.clearCache(true);
                wview.loadUrl(URL);
                page.setVisibility(View.GONE);
            }
        });
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }
    public void setProgressBar(MyProgressView progressbar) {
        this.progressbar = progressbar;
    }

    /**
     * 设置是否在触屏点击时启用透明度动画效果
     */
    public void setStartAnimOnTouch(boolean startAnimOnTouch) {
        this.startAnimOnTouch = startAnimOnTouch;
    }
}
