/*
 * Fills in the navigation hooks of the core shape camera helper. Settings opens
 * CameraSettingsActivity with INTENT_CAMERA_SETTINGS set to 1, and gallery opens GalleryActivity
 * with the given file under INTENT_FILE.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraSettingsActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

import java.io.File;

public class CameraShapeHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraShapeHelper {

    public CameraShapeHelper(CameraBaseActivity activity) { super(activity); }
 
    @Override
    protected void goCameraSettings() {
        Intent intent = new Intent(activity, CameraSettingsActivity.class);
        // This is the same value the blender helper sends; the collage helpers send 2.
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
