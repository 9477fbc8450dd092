/*
 * Fills in the two navigation hooks of the core blender camera helper. goCameraSettings starts
 * CameraSettingsActivity with INTENT_CAMERA_SETTINGS set to 1. goGallery starts GalleryActivity
 * with the given file under INTENT_FILE.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraSettingsActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

import java.io.File;

public class CameraBlenderHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraBlenderHelper {

    public CameraBlenderHelper(CameraBaseActivity activity) { super(activity); }
 
    @Override
    protected void goCameraSettings() {
        Intent intent = new Intent(activity, CameraSettingsActivity.class);
        // CameraShapeHelper also sends 1, while both collage camera helpers send 2, so this value
        // tells the settings screen which group it was opened from.
        intent.putExtra("INTENT_CAMERA_SETTINGS", 1);
        activity.startActivity(intent);
    }

    @Override
    protected void goGallery(File file) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("INTENT_FILE", file);
        activity.startActivity(intent);
    }
}
