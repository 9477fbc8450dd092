package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Home menu links; the store, mail and web apps handle them.
 */
public class HomeUtils {

    public static void goRate(Activity a) {
        start(a, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
    }

    public static void goFeedback(Activity a) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + a.getPackageName());
        start(a, i);
    }

    public static void goShare(Activity a) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + a.getPackageName());
        start(a, i);
    }

    public static void goInstagram(Activity a) {
        start(a, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/")));
    }

    public static void goMoreApps(Activity a) {
        start(a, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Eldatec")));
    }

    private static void start(Activity a, Intent i) {
        try {
            a.startActivity(i);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(a, "No app can open this");
        }
    }
}
