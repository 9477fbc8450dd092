package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * The editor used for one part of a collage.
 */
public class CollageEditorBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.CollageEditorBaseHelper(this);
    }
}
