/*
 * Collage variant that fills the inherited helper field with a PhotoCollageFBaseHelper bound to
 * this activity; its initAdv hook is empty and onDestroy only defers to the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.collage.PhotoCollageFBaseHelper;

public class PhotoCollageFBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageFBaseActivity {
    @Override
    protected void createHelper() {
        helper = new PhotoCollageFBaseHelper(PhotoCollageFBaseActivity.this);
    }

    protected void initAdv() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
