/*
 * A camera screen whose shots and panels are handled by the shape camera helper.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

public class CameraShapeActivity extends CameraBaseActivity {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraShapeHelper(this);
    }
}
