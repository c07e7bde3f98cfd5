/*
 * Formats with String.format, taking the pattern either directly or from a string resource id.
 */
package com.syrator.garylianglib.util.data;

/**
 * Fills a string resource's placeholders (%1$s ...).
 */
public class FormatUtils {

    public static String format(int resId, Object... args) {
        return format(ResUtil.getString(resId), args);
    }

    public static String format(String format, Object... args) {
        // Extra arguments are ignored and a missing one throws.
        return String.format(format, args);
    }
}
