/*
 * Gives the core photo editor helper its gallery step, which opens GalleryActivity with the
 * inherited outputFile.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

public class PhotoEditorBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper {

    public PhotoEditorBaseHelper(EditorBaseActivityHolder holder) { super(holder); }

    @Override
    protected void goGallery() {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // outputFile is read when goGallery runs, so the extra carries whatever the core helper
        // last assigned to it.
        intent.putExtra("INTENT_FILE", outputFile);
        activity.startActivity(intent);
    }
}
