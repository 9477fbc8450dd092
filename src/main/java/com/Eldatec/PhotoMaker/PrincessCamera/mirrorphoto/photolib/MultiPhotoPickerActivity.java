/*
 * Core multi-photo picker with an empty ad hook; onDestroy only calls the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

public class MultiPhotoPickerActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.MultiPhotoPickerActivity {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End of onDestroy()

    @Override
    protected void initAdv() {
    }
}
