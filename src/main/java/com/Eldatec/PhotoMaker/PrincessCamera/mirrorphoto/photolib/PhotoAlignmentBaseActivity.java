package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;

/**
 * Alignment screen variant whose initAdv hook sets up ads through Utils.initAds with a null second
 * argument; onDestroy only defers to the superclass.
 */
public class PhotoAlignmentBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoAlignmentBaseActivity {

    protected void initAdv() {
        Utils.initAds(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
