/*
 * Loads whole files or app assets into memory as byte arrays or UTF-8 text, Base64-encodes a file
 * given by path, and builds the internal-storage path for a named JPEG. readAssetString builds on
 * readAssetBytes; the other methods stand alone.
 */
package com.selrolin.studyeasily.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;
import android.util.Log;

import com.syrator.garylianglib.util.data.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

public class FileUtil {
    public static byte[] readFileBytes(File file) throws IOException {
        long size;
        byte[] data;
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            size = raf.length();
            // A length that does not fit in an int changes when cast (3,000,000,000 becomes
            // negative), so files of 2^31 bytes or more are rejected before the array is
            // allocated.
            if (size != (long) ((int) size)) {
                throw new IOException("File size >= 2 GB");
            }
            data = new byte[((int) size)];
            raf.readFully(data);
        } finally {
            raf.close();
        }
        return data;
    }

    public static byte[] readAssetBytes(AssetManager assets, String file) throws IOException {

        Log.i("FileUtil", " try to read asset file :" + file);
        InputStream stream = assets.open(file);
        byte[] data;
        try {
            // The buffer is sized from available(), and the single read below must fill it; a
            // shorter read becomes an IOException instead of a partly filled array.
            int size = stream.available();
            data = new byte[size];
            int realSize = stream.read(data);

            if (realSize != size) {
                throw new IOException("realSize is not equal to size: " + realSize + " : " + size);
            }
        } finally {
            stream.close();
        }


        return data;
    }

    public static String readAssetString(AssetManager assets, String file) throws IOException {
        byte[] data = FileUtil.readAssetBytes(assets, file);
        return new String(data, Charset.forName("UTF-8"));
    }

    // encode file to base64 string
    public static String encodeFileToBase64(String fileName) {
        try {
            // Base64.DEFAULT output contains line breaks; any failure while opening, reading or
            // encoding is printed and gives null.
            String file = new String(Base64.encode(StreamUtil.read(new FileInputStream(fileName)), Base64.DEFAULT));
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File getImageFile(Context context, String filename) {
        // Only builds the path in the app's internal files directory with ".jpg" appended; nothing
        // is created on disk.
        return new File(context.getFilesDir(), filename + ".jpg");
    }
}
