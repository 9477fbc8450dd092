package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.PhotoBlenderBaseHelper;

/**
 * Blender screen variant that supplies this package's pieces. createHelper fills the inherited
 * helper field with a PhotoBlenderBaseHelper bound to this activity, initAdv sets up ads through
 * Utils.initAds, and onDestroy only defers to the superclass.
 */
public class PhotoBlenderBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoBlenderBaseActivity {
    @Override
    protected void createHelper() {
        helper = new PhotoBlenderBaseHelper(PhotoBlenderBaseActivity.this);
    }

    protected void initAdv() {
        Utils.initAds(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
