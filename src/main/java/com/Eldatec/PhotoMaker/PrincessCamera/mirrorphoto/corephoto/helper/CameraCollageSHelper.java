package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;

/** The shape camera with the templates of assets/templates/. */
public class CameraCollageSHelper extends CameraShapeHelper {

    public CameraCollageSHelper(CameraBaseActivity activity) {
        super(activity, "templates");
    }
}
