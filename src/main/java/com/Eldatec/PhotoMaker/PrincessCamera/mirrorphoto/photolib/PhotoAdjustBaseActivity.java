package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

/**
 * Adjust screen variant whose initAdv hook is empty, so it sets up no ads; onDestroy only defers
 * to the superclass.
 */
public class PhotoAdjustBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoAdjustBaseActivity {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void initAdv() {
    }
}
