package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.net.api.SubjectPostApi;
import com.selrolin.studyeasily.net.service.HttpPostService;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.retrofitlib.Api.BaseApi;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.retrofitlib.RxRetrofitApp;
import com.syrator.garylianglib.retrofitlib.listener.HttpOnNextListener;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter base: holds the screen's view and activity, sends HttpPostService calls and posts
 * each reply on EventBus (sticky) as an Action under the identifier the presenter gave: error
 * type 200 with the reply body as JSON, the HTTP status for an error answer, -1 when no answer
 * came. The presenter's @Subscribe method routes it by identifier and checks the result itself.
 */
public abstract class BaseAction<V> {
    public RxAppCompatActivity rxAppCompatActivity;
    public V view;
    /** Told when a reply says the user is not logged in (result -2); may stay unset. */
    public NoLoginListener noLoginListener;

    public interface NoLoginListener {
        void onNoLogin();
    }

    public BaseAction(RxAppCompatActivity rxAppCompatActivity) {
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void attachView(V view) {
        this.view = view;
    }

    /** Registers this presenter's @Subscribe method (called from the screen's set-up). */
    public abstract void registerEventBus();

    public abstract void unregisterEventBus();

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Sends call to the chosen school's API (WebUrlUtil.apiFallbackUrl). */
    public void sendRequest(String identifying, boolean showProgress, Func1<HttpPostService, Observable<BaseResultEntity>> call) {
        HttpOnNextListener<String> listener = replyListener(identifying);
        SubjectPostApi api = new SubjectPostApi(listener, rxAppCompatActivity);
        api.setShowProgress(showProgress);
        send(api, listener, call);
    }

    /** Sends call to another host (baseUrl); the reply is posted under identifying. */
    public void sendRequestToBaseUrl(String baseUrl, String identifying, Func1<HttpPostService, Observable<BaseResultEntity>> call) {
        HttpOnNextListener<String> listener = replyListener(identifying);
        send(new SubjectPostApi(baseUrl, listener, rxAppCompatActivity), listener, call);
    }

    private void send(BaseApi api, HttpOnNextListener<String> listener, Func1<HttpPostService, Observable<BaseResultEntity>> call) {
        Observable<BaseResultEntity> observable;
        try {
            observable = call.call(RxRetrofitApp.createService(api.getBaseUrl(), HttpPostService.class));
        } catch (RuntimeException e) {
            listener.onError(e);
            return;
        }
        if (api.isCancel() && api.getActivity() != null) {
            observable = observable.compose(api.getActivity().<BaseResultEntity>bindUntilEvent(ActivityEvent.DESTROY));
        }
        observable.subscribe(result -> listener.onNext(String.valueOf(result)), listener::onError);
    }

    private static HttpOnNextListener<String> replyListener(final String identifying) {
        return new HttpOnNextListener<String>() {
            @Override
            public void onNext(String json) {
                post(new Action(identifying, 200, "", json));
            }

            @Override
            public void onError(Throwable e) {
                L.e("BaseAction", identifying + " : " + e);
                int errorType = e instanceof HttpException ? ((HttpException) e).code() : -1;
                String msg = e instanceof HttpException || e instanceof IOException ? "" : String.valueOf(e.getMessage());
                post(new Action(identifying, errorType, msg, ""));
            }
        };
    }

    /**
     * Posts the reply sticky, so that a presenter registering while the screen is still being set up
     * gets it, and drops it once the main thread has delivered it: a presenter that registers later
     * (another screen resumed) must not take this reply for its own.
     */
    private static void post(final Action action) {
        EventBus.getDefault().postSticky(action);
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().removeStickyEvent(action));
    }
}
