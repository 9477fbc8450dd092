/*
 * Core camera settings screen whose ad hook calls Utils.initAds with a null second argument.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;

public class CameraSettingsActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraSettingsActivity {
    @Override
    protected void initAdv() {
        Utils.initAds(this, null);
    }
}
