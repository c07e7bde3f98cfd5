/*
 * Holds the external storage root path and a PLDroidPlayer folder under it, both computed once
 * when the class loads.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.os.Environment;

public class LibVideoConfig
{
    public static final String externalStorageDir = Environment.getExternalStorageDirectory()
                                                        .getAbsolutePath();
    public static final String playerDir            = externalStorageDir + "/PLDroidPlayer";
}
