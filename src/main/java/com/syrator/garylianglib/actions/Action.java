package com.syrator.garylianglib.actions;

import java.net.HttpURLConnection;

/**
 * EventBus event carrying one reply: the identifier the request was sent under, the HTTP status
 * (or -1 when no answer came), a message and the reply body as JSON text.
 */
public class Action {
    private final String identifying;
    private final int errorType;
    private final String msg;
    private final String userData;

    public Action(String identifying, int errorType, String msg, String userData) {
        this.identifying = identifying;
        this.errorType = errorType;
        this.msg = msg;
        this.userData = userData;
    }

    public String getIdentifying() {
        return identifying;
    }

    public int getErrorType() {
        return errorType;
    }

    /** The reply body as JSON text. */
    public String getUserData() {
        return userData;
    }

    /** The text to show for this reply: its own message, or one chosen by the error type. */
    public static String getMsg(Action action) {
        if (action.msg != null && action.msg.length() > 0) {
            return action.msg;
        }
        switch (action.errorType) {
            case HttpURLConnection.HTTP_OK:
                return "";
            case -1:
                return "网络连接失败，请检查网络";
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return "登录已失效，请重新登录";
            case HttpURLConnection.HTTP_NOT_FOUND:
                return "请求的地址不存在";
            default:
                return action.errorType >= 500 ? "服务器繁忙，请稍后再试" : "请求失败(" + action.errorType + ")";
        }
    }
}
