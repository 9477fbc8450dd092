package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Activity;
import android.os.Bundle;

import com.Eldatec.PhotoMaker.PrincessCamera.R;

public class GalleryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
	}

	protected void goPhotoActivity(int position, boolean isAfterEdit) {
	}
}
