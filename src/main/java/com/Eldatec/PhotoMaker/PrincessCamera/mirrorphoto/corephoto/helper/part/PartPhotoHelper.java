package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.part;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;

public class PartPhotoHelper {
	protected PhotoCollageBaseActivity activity;
	protected EditorBaseGLSV surfaceView;
	protected Class cameraClass;
	protected Class editorClass;

	public PartPhotoHelper(PhotoCollageBaseActivity activity, EditorBaseGLSV surfaceView, Class cameraClass, Class editorClass) {
		this.activity = activity;
		this.surfaceView = surfaceView;
		this.cameraClass = cameraClass;
		this.editorClass = editorClass;
	}
}
