package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * Template collage: a template over the photos.
 */
public class PhotoCollageSBaseActivity extends PhotoCollageBaseActivity {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.PhotoCollageSBaseHelper(this);
    }
}
