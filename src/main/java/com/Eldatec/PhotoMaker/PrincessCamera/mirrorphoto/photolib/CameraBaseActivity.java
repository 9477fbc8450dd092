/*
 * Core camera screen that uses this package's CameraBaseHelper and starts ads through
 * Utils.initAds with a null second argument; onDestroy only passes through to the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.CameraBaseHelper;

public class CameraBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity {

    @Override
    protected void createHelper() {
        helper = new CameraBaseHelper(this);
    }
    @Override
    protected void initAdv() {
        Utils.initAds(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End of onDestroy()
}
