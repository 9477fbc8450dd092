package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;

public class CameraCollageSHelper extends CameraBaseHelper {

	public CameraCollageSHelper(CameraBaseActivity activity) {
		super(activity);
	}
}
