/*
 * Base of one request's description. A subclass builds its Observable from a Retrofit and, as a
 * Func1, maps each emitted reply in call(). The listener and activity are held through soft
 * references, and the flags and times keep their defaults until a setter changes them.
 */
package com.syrator.garylianglib.retrofitlib.Api;

import com.syrator.garylianglib.retrofitlib.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;

import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Func1;

/**
 * One request's settings: base URL, progress display, cancellability and caching, with the
 * Observable it makes from a Retrofit and the mapping of its reply.
 */
public abstract class BaseApi implements Func1<Object, Object> {
    /**
     * The garbage collector can clear soft references under memory pressure, so get() here and in
     * getActivity() may return null.
     */
    private final SoftReference<HttpOnNextListener> listener;
    private final SoftReference<RxAppCompatActivity> activity;
    private String baseUrl;
    /**
     * Defaults: progress shown, not cancellable, no caching.
     */
    private boolean showProgress = true;
    private boolean cancel;
    private boolean cache;
    private int cookieNetWorkTime = 60;
    /**
     * 24*60*60*30 = 2592000, against 60 for the networked case.
     */
    private int cookieNoNetWorkTime = 24 * 60 * 60 * 30;

    public BaseApi(HttpOnNextListener listener, RxAppCompatActivity activity) {
        this.listener = new SoftReference<>(listener);
        this.activity = new SoftReference<>(activity);
    }

    /**
     * A raw Observable: the subclass picks the service call and its element type.
     */
    public abstract Observable getObservable(Retrofit retrofit);

    public RxAppCompatActivity getActivity() {
        return activity.get();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setCookieNetWorkTime(int cookieNetWorkTime) {
        this.cookieNetWorkTime = cookieNetWorkTime;
    }

    public void setCookieNoNetWorkTime(int cookieNoNetWorkTime) {
        this.cookieNoNetWorkTime = cookieNoNetWorkTime;
    }
}
