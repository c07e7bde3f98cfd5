// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: A cloud OCR service behind a
// licence check, which always refuses here. The client. Its licence check always refuses, so no token is had
// and every recognition fails with that error (reported on the main looper, as the app updates views from the
// callbacks).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    /** The licence string the camera's native quality check takes; none, as the licence was refused. */
    public String getLicense() {
        return null;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        refuse(listener);
    }

    public void recognizeIDCard(IDCardParams param, OnResultListener<IDCardResult> listener) {
        refuse(listener);
    }

    private void refuse(final OnResultListener<?> listener) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(OCRError.ACCESS_TOKEN_FAILED, "授权失败，OCR 服务不可用"));
            }
        });
    }
}
