package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;

public class CameraCollageHelper extends CameraBaseHelper {

	public CameraCollageHelper(CameraBaseActivity activity) {
		super(activity);
	}
}
