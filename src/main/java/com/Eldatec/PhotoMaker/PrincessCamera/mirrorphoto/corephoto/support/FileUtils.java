/*
 * Resolves a Uri to a file path: a file Uri gives its path, a content Uri gives the data column of
 * its first row, and anything else gives null.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    /** file: gives the path, content: the _data column; else null. */
    public static String getPath(Context ctx, Uri uri) {
        // equalsIgnoreCase(null) is false, so a Uri with no scheme ends at return null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor c = ctx.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
            try {
                if (c != null && c.moveToFirst()) {
                    // The finally block still closes the cursor after this return.
                    return c.getString(c.getColumnIndex(MediaStore.MediaColumns.DATA));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return null;
    }
}
