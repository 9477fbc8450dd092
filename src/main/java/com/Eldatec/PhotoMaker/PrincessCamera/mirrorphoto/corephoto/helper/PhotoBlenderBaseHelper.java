package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

public class PhotoBlenderBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper {

	public PhotoBlenderBaseHelper(EditorBaseActivityHolder holder) {
		super(holder);
	}
}
