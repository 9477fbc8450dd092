package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;

public class CameraShapeHelper extends CameraBaseHelper {

	public CameraShapeHelper(CameraBaseActivity activity) {
		super(activity);
	}
}
