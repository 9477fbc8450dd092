/*
 * Fills two hooks of the core collage helper. createPartPhotoHelper builds the PartPhotoHelper
 * from the activity, the inherited surfaceView and two activity classes. goGallery opens
 * GalleryActivity with the inherited outputFile under INTENT_FILE.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.collage;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.part.PartPhotoHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CollageEditorBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.PhotoCollageBaseActivity;

public class PhotoCollageBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.PhotoCollageBaseHelper {

    public PhotoCollageBaseHelper(EditorBaseActivityHolder holder) { super(holder); }

    // Part helper wired to this library's camera and collage editor activities
    @Override
    protected void createPartPhotoHelper() {
        // The cast needs the holder's activity to be a PhotoCollageBaseActivity, or it throws
        // ClassCastException. Both class arguments come from this package, not from corephoto.
        // surfaceView is passed as it stands when the call runs.
        partPhotoHelper = new PartPhotoHelper((PhotoCollageBaseActivity)activity, surfaceView,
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
