/*
 * Collage variant that installs a PhotoCollageSBaseHelper as the inherited helper and leaves
 * initAdv empty. Multiple-photo picking opens the multi-photo picker in its OK-button mode,
 * limited to maxNum photos.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.collage.PhotoCollageSBaseHelper;

public class PhotoCollageSBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageSBaseActivity {
    @Override
    protected void createHelper() {
        helper = new PhotoCollageSBaseHelper(PhotoCollageSBaseActivity.this);
    }

    protected void initAdv() {

    }

    @Override
    protected void pickMultiplePhotos(int maxNum) {
        Intent intent = new Intent(PhotoCollageSBaseActivity.this, MultiPhotoPickerActivity.class);
        intent.setAction("ACTION_MULTIPLE_PICK_WITH_OK_BTN");
        intent.putExtra("INTENT_MULTIPLE_PICK_MAX_NUM", maxNum);
        // The picker reply returns under request code 2002 with at most maxNum photos, because the
        // cap is passed as an extra.
        startActivityForResult(intent, 2002);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
