package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Activity;
import android.os.Bundle;

import com.Eldatec.PhotoMaker.PrincessCamera.R;

import java.io.File;

public class Photo2ContainerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo2);
	}

	protected void goBlenderEditor(Class activityClass) {
	}

	protected void goPick2Photos(Class activityClass) {
	}

	protected void goProcPhoto(int requestCode, File filePathSubject, File filePathProcessed) {
	}
}
