/*
 * Drains an InputStream into a byte array, copying it in 8 KB chunks.
 */
package com.syrator.garylianglib.util.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {

    /** Reads the whole stream and closes it. */
    public static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Only -1 ends the loop, and a short read still loops; only the n bytes just read are
            // copied.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed after success and after an IOException alike, so the caller
            // must not use it afterwards.
            in.close();
        }
    }
}
