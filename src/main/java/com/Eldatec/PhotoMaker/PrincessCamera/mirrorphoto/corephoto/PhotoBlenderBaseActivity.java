/*
 * An editor screen whose helper is the photo blender helper; createHelper is the only thing it
 * changes.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * Blends two photos with the blenders.
 */
public class PhotoBlenderBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoBlenderBaseHelper(this);
    }
}
