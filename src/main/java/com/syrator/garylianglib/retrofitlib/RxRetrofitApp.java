package com.syrator.garylianglib.retrofitlib;

import android.app.Application;

import com.syrator.garylianglib.util.L;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network setup of the library: one OkHttp client shared by every request, and Retrofit instances
 * (RxJava 1 call adapter, Gson converter) built per base URL.
 */
public class RxRetrofitApp {
    private static Application application;
    private static boolean debug;
    private static OkHttpClient client;

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
        client = null;
    }

    public static Application getApplication() {
        return application;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            if (debug) {
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    L.d("RxRetrofit", request.method() + " " + request.url());
                    return chain.proceed(request);
                });
            }
            client = builder.build();
        }
        return client;
    }

    /** A Retrofit for this base URL (must end with '/'). */
    public static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /** A Retrofit service interface (e.g. the app's HttpPostService) bound to this base URL. */
    public static <T> T createService(String baseUrl, Class<T> service) {
        return getRetrofit(baseUrl).create(service);
    }
}
