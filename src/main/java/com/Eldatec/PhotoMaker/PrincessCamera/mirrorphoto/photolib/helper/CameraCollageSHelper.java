/*
 * Fills in the navigation hooks of the core collage camera helper variant and intercepts one
 * button. Settings opens CameraSettingsActivity with INTENT_CAMERA_SETTINGS set to 2. goGallery
 * passes a file under INTENT_FILE.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraSettingsActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

import java.io.File;

public class CameraCollageSHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraCollageSHelper {

    public CameraCollageSHelper(CameraBaseActivity activity) { super(activity); }
 
    @Override
    protected void goCameraSettings() {
        Intent intent = new Intent(activity, CameraSettingsActivity.class);
        intent.putExtra("INTENT_CAMERA_SETTINGS", 2);
        activity.startActivity(intent);
    }

    @Override
    protected void goGallery(File file) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("INTENT_FILE", file);
        activity.startActivity(intent);
    }

    /**
     * Only btn_gallery is handled here. It opens GalleryActivity with no INTENT_FILE extra, unlike
     * goGallery, and every other id goes on to the core helper's handling.
     */
    @Override
    public void onBtnClick(int btnId) {
        if (btnId == R.id.btn_gallery) {
            Intent intent = new Intent(activity, GalleryActivity.class);
            activity.startActivity(intent);
        }
        else
            super.onBtnClick(btnId);
    }
}
