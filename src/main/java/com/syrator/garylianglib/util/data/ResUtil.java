/*
 * Looks up strings, formatted strings, colors and drawables by resource id without a
 * caller-supplied Context; each call goes through the context that MyApplication.getContext()
 * returns at that moment.
 */
package com.syrator.garylianglib.util.data;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.syrator.garylianglib.util.config.MyApplication;

/**
 * Reads resources through the application context.
 */
public class ResUtil {

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    /**
     * The args fill the string resource's format placeholders as Context.getString(int, Object...)
     * does, so a resource "%1$d items" with args 3 gives "3 items".
     */
    public static String getFormatString(int resId, Object... args) {
        return MyApplication.getContext().getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MyApplication.getContext(), resId);
    }
}
