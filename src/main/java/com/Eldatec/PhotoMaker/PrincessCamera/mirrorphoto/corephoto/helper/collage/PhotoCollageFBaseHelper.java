package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

public class PhotoCollageFBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper {

	public PhotoCollageFBaseHelper(EditorBaseActivityHolder holder) {
		super(holder);
	}
}
