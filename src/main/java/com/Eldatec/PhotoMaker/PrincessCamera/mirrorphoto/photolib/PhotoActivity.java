/*
 * Supplies the photo screen's three edit actions. Each one starts another screen for the inherited
 * file with the same extras: INTENT_FILE, INTENT_DONE_TO_FINISH set to true, and INTENT_FILES as a
 * one-element array holding that file. All three use request code 1. Shape and adjust editing name
 * their target class directly, while the mirror editor is reached through an explicit component
 * built from a fixed class name inside the running app's own package.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;

import java.io.File;

public class PhotoActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoActivity {
    protected void shareToMessenger() {
    }

    private static final int REQUEST_CODE_SHARE_TO_MESSENGER = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void editPhoto() {
        // The package comes from the running app, so starting this component works only if an
        // activity with the fixed class name below is declared in this same app.
        String pkgName = AppUtils.getPackageInfo(PhotoActivity.this).packageName;
        Intent intent = new Intent();
        intent.putExtra("INTENT_FILE", file);
        intent.putExtra("INTENT_DONE_TO_FINISH", true);
        intent.putExtra("INTENT_FILES", new File[]{file});
        String strComponentName = "com.pixr.photo.collage.mirrorphoto.mirrorphoto.MirrorEditorActivity";
        ComponentName componentName = new ComponentName(pkgName, strComponentName);
        intent.setComponent(componentName);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void shapeEditPhoto() {
        Intent intent = new Intent(PhotoActivity.this, PhotoShapeBaseActivity.class);
        intent.putExtra("INTENT_FILE", file);
        intent.putExtra("INTENT_DONE_TO_FINISH", true);
        intent.putExtra("INTENT_FILES", new File[]{file});
        startActivityForResult(intent, 1);
    }

    @Override
    protected void adjustPhoto() {
        Intent intent = new Intent(PhotoActivity.this, PhotoAdjustBaseActivity.class);
        intent.putExtra("INTENT_FILE", file);
        intent.putExtra("INTENT_DONE_TO_FINISH", true);
        intent.putExtra("INTENT_FILES", new File[]{file});
        startActivityForResult(intent, 1);
    }
}
