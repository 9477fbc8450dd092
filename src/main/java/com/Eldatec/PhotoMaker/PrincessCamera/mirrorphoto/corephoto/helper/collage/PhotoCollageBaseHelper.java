package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;

public class PhotoCollageBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper {

	public PhotoCollageBaseHelper(EditorBaseActivityHolder holder) {
		super(holder);
	}

	protected com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.part.PartPhotoHelper partPhotoHelper;

	protected void createPartPhotoHelper() {
	}
}
