/*
 * A camera screen whose shots and panels are handled by the CameraCollageSHelper.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

public class CameraCollageSActivity extends CameraBaseActivity {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraCollageSHelper(this);
    }
}
