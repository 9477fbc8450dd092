package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Activity;
import android.os.Bundle;

import com.Eldatec.PhotoMaker.PrincessCamera.R;

public class CameraSettingsActivity extends Activity {

	protected void initAdv() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_settings);
		initAdv();
	}
}
