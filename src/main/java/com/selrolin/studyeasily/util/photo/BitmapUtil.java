package com.selrolin.studyeasily.util.photo;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps the pictures it takes and compresses.
 */
public class BitmapUtil {
    public static File imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "studyeasily");
}
