package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

/**
 * The photo editor: effects, frames, output size and text over one photo.
 */
public class PhotoEditorBaseActivity extends EditorBaseActivityHolder {

    @Override
    protected void createHelper() {
        helper = new PhotoEditorBaseHelper(this);
    }
}
