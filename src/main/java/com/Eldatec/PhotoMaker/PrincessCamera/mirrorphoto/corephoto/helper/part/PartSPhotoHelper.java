/*
 * Adds nothing to PartPhotoHelper except that its constructor takes only a
 * PhotoCollageSBaseActivity.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.part;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageSBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;

public class PartSPhotoHelper extends PartPhotoHelper {

    public PartSPhotoHelper(PhotoCollageSBaseActivity activity, EditorBaseGLSV surfaceView, Class cameraClass, Class editorClass) {
        super(activity, surfaceView, cameraClass, editorClass);
    }
}
