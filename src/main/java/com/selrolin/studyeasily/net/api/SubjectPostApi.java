/*
 * Configures a request object on top of the library's BaseApi. The base address is either the
 * fallback API address or one the caller supplies. Both constructors then apply the same settings:
 * no progress display, cancel on, cache off, and cookie times of 60 and 24 * 60 * 60.
 */
package com.selrolin.studyeasily.net.api;

import com.selrolin.studyeasily.net.WebUrlUtil;
import com.syrator.garylianglib.retrofitlib.Api.BaseApi;
import com.syrator.garylianglib.retrofitlib.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SubjectPostApi extends BaseApi {

    public SubjectPostApi(HttpOnNextListener onNextListener, RxAppCompatActivity activity) {
        super(onNextListener, activity);
        setBaseUrl(WebUrlUtil.apiFallbackUrl);
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        setCookieNetWorkTime(60);
        // 24 * 60 * 60 evaluates to 86400, against 60 in the networked setting just above.
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    /**
     * Unlike the first constructor, this one takes the base address from the caller and passes it
     * to setBaseUrl as given.
     */
    public SubjectPostApi(String url, HttpOnNextListener onNextListener, RxAppCompatActivity activity) {
        super(onNextListener, activity);
        setBaseUrl(url);
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return null;
    }

    @Override
    public Object call(Object baseResulttDto) {
        return null;
    }
}
