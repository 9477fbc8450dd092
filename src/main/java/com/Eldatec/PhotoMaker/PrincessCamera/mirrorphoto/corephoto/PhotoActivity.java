package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.support.v4.app.FragmentActivity;
import android.os.Bundle;

import com.Eldatec.PhotoMaker.PrincessCamera.R;

import java.io.File;

public class PhotoActivity extends FragmentActivity {
	protected File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
	}

	protected void editPhoto() {
	}

	protected void shapeEditPhoto() {
	}

	protected void adjustPhoto() {
	}
}
