/*
 * A camera screen whose shots and panels are handled by the collage camera helper.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

public class CameraCollageActivity extends CameraBaseActivity {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraCollageHelper(this);
    }
}
