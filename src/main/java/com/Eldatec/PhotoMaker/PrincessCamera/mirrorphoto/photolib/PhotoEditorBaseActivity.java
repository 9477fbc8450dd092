/*
 * Editor screen variant. createHelper fills the inherited helper field with a
 * PhotoEditorBaseHelper bound to this activity, initAdv sets up ads through Utils.initAds, and
 * onDestroy only defers to the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.PhotoEditorBaseHelper;

public class PhotoEditorBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoEditorBaseActivity {
    @Override
    protected void createHelper() {
        helper = new PhotoEditorBaseHelper(PhotoEditorBaseActivity.this);
    }

    protected void initAdv() {
        Utils.initAds(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
