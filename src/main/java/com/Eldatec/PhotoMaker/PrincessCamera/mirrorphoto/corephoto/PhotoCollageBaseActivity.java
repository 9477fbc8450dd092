package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * Grid collage of the photos in INTENT_FILES; the picked photos (result 2002) fill the parts.
 */
public class PhotoCollageBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.PhotoCollageBaseHelper(this);
    }

    /** Asks the screen's picker for up to maxNum photos, returned under request code 2002. */
    protected void pickMultiplePhotos(int maxNum) {
    }

    /** Lets the helper ask for the photos of a chosen layout. */
    public void pickPhotos(int num) {
        pickMultiplePhotos(num);
    }
}
