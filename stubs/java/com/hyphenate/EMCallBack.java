// Stand-in for the Hyphenate (Easemob) IM SDK, com.hyphenate: The served SDK loads native libraries and keeps
// EMContact package-private, so this plain one is used. Nothing connects. The result callback.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
