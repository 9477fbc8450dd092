/*
 * An editor screen whose helper is the free-collage helper; createHelper is the only thing it
 * changes.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * Free collage: the photos placed, dragged and pinched.
 */
public class PhotoCollageFBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.PhotoCollageFBaseHelper(this);
    }
}
