/*
 * Adds no behaviour to the core filters editor helper; its one constructor passes the holder
 * straight to super.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

public class FiltersEditorHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.FiltersEditorHelper {

    public FiltersEditorHelper(EditorBaseActivityHolder holder) { super(holder);}
}
