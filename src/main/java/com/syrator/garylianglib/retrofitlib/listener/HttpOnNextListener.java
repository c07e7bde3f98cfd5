package com.syrator.garylianglib.retrofitlib.listener;

/**
 * Receives the outcome of one request.
 */
public interface HttpOnNextListener<T> {
    void onNext(T t);

    void onError(Throwable e);
}
