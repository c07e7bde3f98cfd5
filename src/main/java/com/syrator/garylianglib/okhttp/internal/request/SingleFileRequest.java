package com.syrator.garylianglib.okhttp.internal.request;

import okhttp3.Call;

/**
 * Handle of one running single-file upload, used to cancel it.
 */
public class SingleFileRequest {
    private final Call call;

    public SingleFileRequest(Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
