package com.syrator.garylianglib.util.base;

/**
 * Base of the screens' view interfaces: every presenter can report an error.
 */
public interface BaseView {
    void onError(String msg, int code);
}
