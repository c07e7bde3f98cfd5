package com.selrolin.studyeasily.util.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds for display.
 */
public class DynamicTimeFormat {
    /** Date and time of a post or comment, e.g. 2020-03-05 09:30. */
    public static String LongToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** A picked date and time, e.g. 2020年03月05日 09:30. */
    public static String LongToStrings(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date(time));
    }
}
