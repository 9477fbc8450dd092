/*
 * Sends the two-photo container's navigation to this package's screens. The blender and two-photo
 * picker overrides ignore the class they receive and pass the superclass a fixed one, while photo
 * processing opens the filters editor directly.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.content.Intent;

import java.io.File;

public class Photo2ContainerActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.Photo2ContainerActivity {
    @Override
    protected void goBlenderEditor(Class activityClass) {
        super.goBlenderEditor(PhotoBlenderBaseActivity.class);
    }

    @Override
    protected void goPick2Photos(Class activityClass) {
        super.goPick2Photos(MultiPhotoPickerActivity.class);
    }

    @Override
    protected void goProcPhoto(int requestCode, File filePathSubject, File filePathProcessed) {
        Intent intent = new Intent(Photo2ContainerActivity.this, FiltersEditorBaseActivity.class);
        intent.putExtra("INTENT_FILE", filePathProcessed);
        intent.putExtra("INTENT_DONE_TO_FINISH", true);
        // INTENT_FILE carries the processed file, and the subject goes in as a one-element array;
        // the caller's requestCode is passed through unchanged.
        intent.putExtra("INTENT_FILES", new File[]{filePathSubject});
        startActivityForResult(intent, requestCode);
    }
}
