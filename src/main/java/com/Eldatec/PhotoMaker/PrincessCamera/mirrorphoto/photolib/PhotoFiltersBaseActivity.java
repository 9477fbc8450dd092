/*
 * Filters screen variant. createHelper fills the inherited helper field with a
 * PhotoFiltersBaseHelper bound to this activity, initAdv sets up ads through Utils.initAds, and
 * onDestroy only defers to the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.PhotoFiltersBaseHelper;

public class PhotoFiltersBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoFiltersBaseActivity {
    @Override
    protected void createHelper() {
        helper = new PhotoFiltersBaseHelper(PhotoFiltersBaseActivity.this);
    }

    protected void initAdv() {
        Utils.initAds(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
