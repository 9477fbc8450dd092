/*
 * An editor screen that uses the shape helper and keeps a public list of shape stickers for it.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoShapeBaseHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.model.ShapeSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape editor: shapes from shapeStickers drawn over the photo.
 */
public class PhotoShapeBaseActivity extends EditorBaseActivityHolder {
    /**
     * Starts as an empty list made along with the activity; callers share this one list rather
     * than copies.
     */
    public List<ShapeSticker> shapeStickers = new ArrayList<>();

    @Override
    protected void createHelper() {
        helper = new PhotoShapeBaseHelper(this);
    }
}
