/*
 * Holds app-wide helpers around a singleton set up by init(): it keeps the application context,
 * which the root folder and asset reads need, while its static helpers cover bitmap sampling,
 * sorted file lists, time stamps, toasts and package info. getInstantce() returns null until
 * init() has run.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * App-wide helpers: the root folder, bitmap reading, file lists and toasts.
 */
public class AppUtils {
    private static AppUtils instance;
    private Context context;

    /** Keeps the application context and makes the root folder. */
    public static void init(Context ctx) {
        // The instance is made once; later calls only replace its context.
        if (instance == null) {
            instance = new AppUtils();
        }
        // Keeping the application context avoids holding on to the calling activity.
        instance.context = ctx.getApplicationContext();
        // Called so the root folder exists before anything saves into it.
        instance.getRootFolder();
    }

    public static AppUtils getInstantce() {
        return instance;
    }

    /** Pictures/&lt;app label&gt;, created if missing. */
    public File getRootFolder() {
        String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // The result of mkdirs is ignored, so the folder is returned even if it could not be made.
        dir.mkdirs();
        return dir;
    }

    public static String getTimeStamp() {
        // Gives a millisecond time stamp, so two calls in the same second still give different
        // names.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /** Decodes with the largest power-of-two sample that keeps at least w x h. */
    public static Bitmap readFileBitmap(String path, int w, int h) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int s = 1;
        // Doubles the sample while the halved size still reaches the target; a 4000 x 3000 file
        // with w 1000 and h 800 stops at 2, since 3000 / 4 = 750 < 800, giving 2000 x 1500.
        // Math.max(..., 1) keeps a zero target from pushing the sample ever higher.
        while (o.outWidth / (s * 2) >= Math.max(w, 1) && o.outHeight / (s * 2) >= Math.max(h, 1)) {
            s *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = s;
        return BitmapFactory.decodeFile(path, o);
    }

    /** Null when the asset cannot be read. */
    public Bitmap readAssetBitmap(String path) {
        try {
            InputStream in = context.getAssets().open(path);
            Bitmap bmp = BitmapFactory.decodeStream(in);
            in.close();
            return bmp;
        } catch (IOException e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Files in dir ending with ending, newest first; null when dir is not a folder. */
    public static List<File> readFiles(File dir, String ending) {
        // listFiles returns null when dir is not a folder or cannot be read.
        File[] all = dir.listFiles();
        if (all == null) {
            return null;
        }
        List<File> files = new ArrayList<File>();
        for (File f : all) {
            // The match is case-sensitive, and subfolders are skipped.
            if (f.isFile() && f.getName().endsWith(ending)) {
                files.add(f);
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b before a gives the newest first; Long.compare avoids the overflow of
                // subtracting times.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }

    /** Writes bmp to file as JPEG, quality 90. */
    public void copyImageToFile(Bitmap bmp, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            // The stream is closed even when compress throws.
            out.close();
        }
    }
}
