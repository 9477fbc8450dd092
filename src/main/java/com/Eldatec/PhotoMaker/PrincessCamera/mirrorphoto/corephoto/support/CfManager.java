/*
 * Holds int and boolean settings in the app's default SharedPreferences through a singleton.
 * init() must run before getInstantce(), which is null until then, and each init() call replaces
 * the instance.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings kept in the app's default SharedPreferences.
 */
public class CfManager {
    private static CfManager instance;
    private SharedPreferences prefs;

    public static void init(Context ctx) {
        instance = new CfManager();
        instance.prefs = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
    }

    public static CfManager getInstantce() {
        return instance;
    }

    public int getPrefValue(String key, int def) {
        // Gives def when the key is missing; a key stored with another type makes
        // SharedPreferences throw.
        return prefs.getInt(key, def);
    }

    public boolean getPrefValue(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void setPrefValue(String key, int value) {
        // apply() updates the settings at once and writes them to disk in the background.
        prefs.edit().putInt(key, value).apply();
    }

    public void setPrefValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
