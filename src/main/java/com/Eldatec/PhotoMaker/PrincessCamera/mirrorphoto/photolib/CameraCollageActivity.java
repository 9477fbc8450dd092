/*
 * Core collage camera that uses this package's CameraCollageHelper; its initAdv override is empty,
 * so no ads are set up here, and onDestroy only calls the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.CameraCollageHelper;

public class CameraCollageActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraCollageActivity {

    @Override
    protected void createHelper() {
        helper = new CameraCollageHelper(this);
    }
    @Override
    protected void initAdv() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End of onDestroy()
}
