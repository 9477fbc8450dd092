package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;

public class CameraBlenderHelper extends CameraBaseHelper {

	public CameraBlenderHelper(CameraBaseActivity activity) {
		super(activity);
	}
}
