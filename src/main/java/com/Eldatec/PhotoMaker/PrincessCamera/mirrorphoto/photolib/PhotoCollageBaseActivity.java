/*
 * Collage screen variant. createHelper installs a PhotoCollageBaseHelper in the inherited helper
 * field, initAdv is empty, and a request for several photos opens the multi-photo picker in its
 * OK-button mode.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.collage.PhotoCollageBaseHelper;

public class PhotoCollageBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageBaseActivity {
    @Override
    protected void createHelper() {
        helper = new PhotoCollageBaseHelper(PhotoCollageBaseActivity.this);
    }

    protected void initAdv() {
    }

    @Override
    protected void pickMultiplePhotos(int maxNum) {
        Intent intent = new Intent(PhotoCollageBaseActivity.this, MultiPhotoPickerActivity.class);
        intent.setAction("ACTION_MULTIPLE_PICK_WITH_OK_BTN");
        intent.putExtra("INTENT_MULTIPLE_PICK_MAX_NUM", maxNum);
        // The picker is capped at maxNum through an extra, and its reply comes back to
        // onActivityResult under request code 2002.
        startActivityForResult(intent, 2002);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
