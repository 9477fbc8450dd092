/*
 * Core shape camera that uses this package's CameraShapeHelper and starts ads through
 * Utils.initAds with a null second argument; onDestroy only passes through to the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.CameraShapeHelper;

public class CameraShapeActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraShapeActivity {

    @Override
    protected void createHelper() {
        helper = new CameraShapeHelper(this);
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
