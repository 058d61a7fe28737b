/*
 * Single static helper that maps a Uri to a file path. A file Uri gives its own path, and any
 * other Uri goes through a content-resolver query.
 */
package com.valreto.filmbaz.platform.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Not an android ContentProvider: it resolves a picked image Uri to its file-system path.
 */
public class ContentProvider {

    /**
     * A file:// Uri gives its own path. Otherwise the MediaStore DATA column is read, and the
     * result is null when the provider has no such row.
     */
    public static String getPath(Context context, Uri uri) {
        // Calling equalsIgnoreCase on the literal handles a null scheme, which gives false and
        // falls through to the query.
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null)
            return null;
        try {
            // Only the first row is read.
            if (cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            return null;
        } finally {
            cursor.close();
        }
    }
}
