/*
 * Fills in the navigation hooks of the core collage camera helper. Settings opens
 * CameraSettingsActivity with INTENT_CAMERA_SETTINGS set to 2. Gallery opens GalleryActivity
 * carrying the given file under INTENT_FILE.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraSettingsActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

import java.io.File;

public class CameraCollageHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraCollageHelper {

    public CameraCollageHelper(CameraBaseActivity activity) { super(activity); }
 
    @Override
    protected void goCameraSettings() {
        Intent intent = new Intent(activity, CameraSettingsActivity.class);
        // Both collage camera helpers send 2 here, where the blender and shape helpers send 1.
        intent.putExtra("INTENT_CAMERA_SETTINGS", 2);
        activity.startActivity(intent);
    }

    @Override
    protected void goGallery(File file) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("INTENT_FILE", file);
        activity.startActivity(intent);
    }

}
