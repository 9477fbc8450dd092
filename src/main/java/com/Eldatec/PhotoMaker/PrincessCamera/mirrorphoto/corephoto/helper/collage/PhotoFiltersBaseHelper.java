/*
 * Runs the photo editor with the effect list shown once init has finished.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

/**
 * The photo editor with the effect list open from the start.
 */
public class PhotoFiltersBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper {

    public PhotoFiltersBaseHelper(EditorBaseActivityHolder holder) {
        super(holder);
    }

    @Override
    public void init() {
        super.init();
        // Called after super.init() so the effects list and current effect have been set up.
        showOps(effects, curEffect, OP_TYPE_EFFECT, false);
    }
}
