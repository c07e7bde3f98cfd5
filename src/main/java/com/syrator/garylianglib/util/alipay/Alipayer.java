/*
 * Runs an Alipay payment on a worker thread and returns the outcome through a Handler bound to the
 * main looper. The callback given to the constructor gets a Message whose data Bundle holds the
 * status and a tip text.
 */
package com.syrator.garylianglib.util.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay app payment for a signed order string off the main thread and hands the outcome
 * to the callback on the main thread: MSG_KEY_RESULT_STATUS ("9000" = paid) and MSG_KEY_TIPS_TEXT.
 */
public class Alipayer {
    public static final String MSG_KEY_RESULT_STATUS = "MSG_KEY_RESULT_STATUS";
    public static final String MSG_KEY_TIPS_TEXT = "MSG_KEY_TIPS_TEXT";
    private final Activity activity;
    private final Handler handler;

    public Alipayer(Activity activity, Handler.Callback callback) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }

    public void payV2(final String orderInfo) {
        // payV2 blocks until the payment ends, so each call starts a new thread named "alipay".
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // A null result map leaves the status null, which tipText maps to its default text.
            String status = result == null ? null : result.get("resultStatus");
            Bundle data = new Bundle();
            data.putString(MSG_KEY_RESULT_STATUS, status);
            data.putString(MSG_KEY_TIPS_TEXT, tipText(status));
            Message msg = handler.obtainMessage();
            msg.setData(data);
            handler.sendMessage(msg);
        }, "alipay").start();
    }

    /**
     * 8000 and 6004 share one text, and any other status, null included, falls through to the last
     * return.
     */
    private static String tipText(String status) {
        if ("9000".equals(status)) {
            return "支付成功";
        } else if ("8000".equals(status) || "6004".equals(status)) {
            return "支付结果确认中";
        } else if ("6001".equals(status)) {
            return "支付已取消";
        } else if ("6002".equals(status)) {
            return "网络连接出错";
        }
        return "支付失败";
    }
}
