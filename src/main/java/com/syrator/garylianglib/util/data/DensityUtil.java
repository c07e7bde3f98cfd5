/*
 * Converts a text size to pixels with the system display metrics, and reads the screen width from
 * a context.
 */
package com.syrator.garylianglib.util.data;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /** A size in sp as pixels. */
    public static int dpToSp(float sp) {
        // Rounds to nearest: 14 sp at scaled density 2.75 gives 38.5+0.5 = 39 px.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
