/*
 * Single helper that writes a Bitmap to a uniquely named temporary JPEG file and hands back where
 * it went.
 */
package com.valreto.filmbaz.platform.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictUtil {

    /**
     * Writes the bitmap as a JPEG into a new file in the temporary directory (the app's cache
     * directory on Android) and returns its absolute path.
     */
    public static String saveToNewFile(Bitmap bitmap) throws IOException {
        // The unique name is only a prefix, because createTempFile adds its own characters. A
        // prefix shorter than three characters makes it throw IllegalArgumentException.
        File file = File.createTempFile(Utils.getUniqueFileName(), ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality is 90 out of 100. The finally block closes the stream even if compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
