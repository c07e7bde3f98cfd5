package com.selrolin.studyeasily.util.data;

import android.content.res.Resources;

/**
 * Unit conversions on the device's display metrics.
 */
public class DisplayUtil {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
