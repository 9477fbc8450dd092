/*
 * Opens the home menu's outside links with intents: the store page for rating, a mail draft for
 * feedback, a share of the store link, the Instagram site and a publisher search. startActivity
 * throws ActivityNotFoundException when no installed app takes the intent.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Home menu links; the store, mail and web apps handle them.
 */
public class HomeUtils {

    public static void goRate(Activity a) {
        // Uses this app's own package name, so the store opens its own page.
        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
    }

    public static void goFeedback(Activity a) {
        // A mailto Uri with no address, so the user fills in the recipient.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + a.getPackageName());
        a.startActivity(i);
    }

    public static void goShare(Activity a) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // Shares the web address of this package's store page as plain text.
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + a.getPackageName());
        a.startActivity(i);
    }

    public static void goInstagram(Activity a) {
        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/")));
    }

    public static void goMoreApps(Activity a) {
        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Eldatec")));
    }
}
