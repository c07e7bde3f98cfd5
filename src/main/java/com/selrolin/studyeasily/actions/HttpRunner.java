package com.selrolin.studyeasily.actions;

import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Runs a service call off the main thread; BaseAction subscribes to what it returns.
 */
public class HttpRunner {
    public static Observable<BaseResultEntity> runHttp(Observable<BaseResultEntity> call) {
        return call.subscribeOn(Schedulers.io());
    }
}
