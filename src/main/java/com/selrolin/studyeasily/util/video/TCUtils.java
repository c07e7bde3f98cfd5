package com.selrolin.studyeasily.util.video;

import java.util.Locale;

public class TCUtils {

    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on; e.g. 65 gives "01:05". */
    public static String formatTime(long seconds) {
        long s = Math.max(0, seconds);
        if (s >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
