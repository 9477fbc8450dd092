/*
 * A camera screen whose shots and panels are handled by the blender camera helper.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

public class CameraBlenderActivity extends CameraBaseActivity {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraBlenderHelper(this);
    }
}
