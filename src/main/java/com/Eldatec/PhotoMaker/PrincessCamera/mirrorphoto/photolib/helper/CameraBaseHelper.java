/*
 * Gives the core camera helper this package's behaviour: when goGallery is called, it starts
 * GalleryActivity with the given file. It also returns the collage camera color resource as the
 * menu background.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

import java.io.File;

public class CameraBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraBaseHelper {

    public CameraBaseHelper(CameraBaseActivity activity) {
        super(activity);
    }

    @Override
    protected void goGallery(File file) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // File is Serializable, so it travels as a serializable extra under INTENT_FILE, and the
        // receiver reads it back with that key.
        intent.putExtra("INTENT_FILE", file);
        activity.startActivity(intent);
    }

    @Override
    protected int getMenuBgColor() { return R.color.collage_camera_color; }
}
