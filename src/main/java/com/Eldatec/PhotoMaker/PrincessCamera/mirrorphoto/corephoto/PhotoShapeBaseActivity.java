package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * The shape editor: shapes from shapeStickers drawn over the photo.
 */
public class PhotoShapeBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder {
    public java.util.List<com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.model.ShapeSticker> shapeStickers = new java.util.ArrayList<>();

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoShapeBaseHelper(this);
    }
}
