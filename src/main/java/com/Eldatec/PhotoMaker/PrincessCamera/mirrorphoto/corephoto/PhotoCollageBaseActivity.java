package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * Grid collage of the photos in INTENT_FILES.
 */
public class PhotoCollageBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder {

	@Override
	protected void createHelper() {
		helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.PhotoCollageBaseHelper(this);
	}

	protected void pickMultiplePhotos(int maxNum) {
	}
}
