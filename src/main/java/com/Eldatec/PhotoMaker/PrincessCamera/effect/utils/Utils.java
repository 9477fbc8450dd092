/*
 * Keeps string settings in a private SharedPreferences file named "utils", reads whole asset files
 * as UTF-8 text, and sends events and errors to the Android log under one tag. getDateTime reads
 * through the same store as getValue.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.effect.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * String settings, asset reading and logging. initAds and trackEvent are stand-ins that only log:
 * the ad and analytics services are not rebuilt.
 */
public class Utils {
    private static final String TAG = "Utils";

    /**
     * Each call looks the store up again by its fixed name, which is how saveValue and getValue
     * reach the same data.
     */
    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences("utils", Context.MODE_PRIVATE);
    }

    /** Stand-in: logs only. */
    public static void initAds(Activity activity, Object ad) {
        Log.d(TAG, "initAds " + activity.getClass().getSimpleName());
    }

    /** Stand-in: logs only. */
    public static void trackEvent(String category, String action) {
        Log.d(TAG, "trackEvent " + category + " " + action);
    }

    /** The saved string, "" when none. */
    public static String getValue(Context ctx, String key) {
        return prefs(ctx).getString(key, "");
    }

    public static void saveValue(Context ctx, String key, String value) {
        // apply() writes to disk in the background, but the in-memory store changes at once, so a
        // getValue right after sees the new value.
        prefs(ctx).edit().putString(key, value).apply();
    }

    public static String getDateTime(Context ctx, String key) {
        return getValue(ctx, key);
    }

    public static String readFromAssets(Context ctx, String name) throws IOException {
        InputStream in = ctx.getAssets().open(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        // Decodes the collected bytes in one go, so a multi-byte character split across two chunks
        // still decodes whole.
        return out.toString("UTF-8");
    }

    public static void printLogException(Exception e) {
        Log.e(TAG, "error", e);
    }
}
