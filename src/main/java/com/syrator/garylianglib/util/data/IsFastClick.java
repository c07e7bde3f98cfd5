package com.syrator.garylianglib.util.data;

/**
 * Guards against repeated taps: true when enough time has passed since the last accepted click.
 */
public class IsFastClick {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    public static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
