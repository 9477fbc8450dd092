/*
 * Uses PhotoEditorBaseHelper unchanged under the collage package, adding only a constructor that
 * takes the editor holder.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

public class CollageEditorBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper {

    public CollageEditorBaseHelper(EditorBaseActivityHolder holder) {
        super(holder);
    }
}
