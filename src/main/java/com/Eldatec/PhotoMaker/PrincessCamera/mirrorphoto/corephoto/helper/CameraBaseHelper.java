package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.CameraGLSV;

import java.io.File;

public class CameraBaseHelper extends BaseHelper {
	protected CameraGLSV mSurfaceView;

	public CameraBaseHelper(CameraBaseActivity activity) {
		super(activity);
	}

	public void init() {
	}

	public void onBtnClick(int btnId) {
	}

	protected void goCameraSettings() {
	}

	protected void goGallery(File file) {
		Intent intent = new Intent(activity, com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity.class);
		intent.putExtra("INTENT_FILE", file);
		activity.startActivity(intent);
	}
}
