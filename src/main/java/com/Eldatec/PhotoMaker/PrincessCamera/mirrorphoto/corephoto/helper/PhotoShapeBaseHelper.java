package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

public class PhotoShapeBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper {

	public PhotoShapeBaseHelper(EditorBaseActivityHolder holder) {
		super(holder);
	}
}
