/*
 * Fills two hooks of the core collage S helper. createPartPhotoHelper builds a PartSPhotoHelper
 * from the activity, the inherited surfaceView and two activity classes. goGallery opens
 * GalleryActivity with the inherited outputFile under INTENT_FILE.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.collage;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageSBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.part.PartSPhotoHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CollageEditorBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

public class PhotoCollageSBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.PhotoCollageSBaseHelper {

    public PhotoCollageSBaseHelper(EditorBaseActivityHolder holder) { super(holder); }

    // Part helper wired to this library's camera and collage editor activities
    @Override
    protected void createPartPhotoHelper() {
        // Here the activity is cast to the corephoto PhotoCollageSBaseActivity, so any other
        // activity type throws ClassCastException. The two class arguments are this package's
        // CameraBaseActivity and CollageEditorBaseActivity.
        partPhotoHelper = new PartSPhotoHelper((PhotoCollageSBaseActivity)activity, surfaceView,
                CameraBaseActivity.class, CollageEditorBaseActivity.class);
    }

    @Override
    protected void goGallery() {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // outputFile is read when goGallery runs, so the extra carries whatever the core helper
        // last assigned to it.
        intent.putExtra("INTENT_FILE", outputFile);
        activity.startActivity(intent);
    }


}
