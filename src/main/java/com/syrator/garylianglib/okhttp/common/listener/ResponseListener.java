package com.syrator.garylianglib.okhttp.common.listener;

/**
 * Result of a NetClient request, called on the main thread. T is the class the JSON reply is
 * parsed into (read from the implementing class's type argument).
 */
public interface ResponseListener<T> {
    void success(T response);

    void error(Exception e);
}
