/*
 * Uses PhotoFiltersBaseHelper from the collage package unchanged, adding only a constructor that
 * takes the editor holder.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

public class FiltersEditorHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.PhotoFiltersBaseHelper {

    public FiltersEditorHelper(EditorBaseActivityHolder holder) {
        super(holder);
    }
}
