package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface;

import android.content.Context;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.listener.GLSVListener;

public class CameraGLSV extends EditorBaseGLSV {

	public CameraGLSV(Context context, GLSVListener listener) {
		super(context, listener);
	}
}
