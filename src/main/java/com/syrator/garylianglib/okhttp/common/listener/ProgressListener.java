package com.syrator.garylianglib.okhttp.common.listener;

/**
 * Upload progress in percent (0-100), called on the main thread.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
