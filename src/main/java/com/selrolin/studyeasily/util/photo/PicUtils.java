package com.selrolin.studyeasily.util.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture compression before upload.
 */
public class PicUtils {
    /**
     * Re-encodes the picked picture at path as a JPEG of the given quality (0-100), in place.
     * The picker's result intent is not needed: the path names the file.
     */
    public static void compressImage(Intent data, int quality, String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            bitmap.recycle();
        }
    }
}
