/*
 * Adds a shape tool to the photo editor. The constructor sets up the Universal Image Loader with
 * defaults if nothing has set it up yet, and loadMenus appends a Shape entry. Its click lists the
 * activity's shapeStickers categories. A category click lists that category's thumb URLs, and a
 * sticker click loads the full image in the background and passes it to showSticker. showSticker
 * keeps the bitmap in one StencilOverlay, and onImagesLoaded sizes that overlay to fit the photo.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.graphics.Bitmap;
import android.view.View;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoShapeBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.IMenu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.Menu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.StencilOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.model.ShapeSticker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor plus a Shape menu: the categories of the screen's shapeStickers, then a category's
 * stickers; the chosen sticker's full image is drawn over the photo by a StencilOverlay.
 */
public class PhotoShapeBaseHelper extends PhotoEditorBaseHelper {
    /**
     * Command and list tag of the Shape menu; it is also the type of the category list, while the
     * sticker list uses 7.
     */
    protected static final int OP_TYPE_CATEGORY = 6;
    protected static final int OP_TYPE_STICKER = 7;

    protected List<ShapeSticker> categories;
    protected StencilOverlay stencil;
    protected Bitmap sticker;

    public PhotoShapeBaseHelper(EditorBaseActivityHolder holder) {
        super(holder);
        // ImageLoader has to be initialised before loadImage is used, and the check keeps any
        // configuration set up earlier.
        if (!ImageLoader.getInstance().isInited())
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
    }

    @Override
    protected List loadMenus() {
        List menus = super.loadMenus();
        menus.add(new Menu("Shape", "thumbs/menus/menu_shape.png", null, OP_TYPE_CATEGORY));
        return menus;
    }

    @Override
    protected void onMenuClick(int pos) {
        if (((IMenu) menus.get(pos)).getCmd() != OP_TYPE_CATEGORY) {
            super.onMenuClick(pos);
            return;
        }
        // The activity's list is copied, so the positions used by a later category click refer to
        // this snapshot.
        categories = new ArrayList<>(((PhotoShapeBaseActivity) activity).shapeStickers);
        List ops = new ArrayList();
        // Each category's command is its position, because ops.size() is read before the add: 0,
        // 1, 2 and so on.
        for (ShapeSticker c : categories) ops.add(new Menu(c.getCategoryName(), c.getCategoryImage(), null, ops.size()));
        showOps(ops, null, OP_TYPE_CATEGORY, false);
    }

    @Override
    protected void onOperationClick(int pos) {
        if (curOpType == OP_TYPE_CATEGORY) {
            // pos indexes the snapshot taken when the category list was opened.
            showOps(categories.get(pos).getArrayListThumbURLs(), null, OP_TYPE_STICKER, true);
        } else if (curOpType == OP_TYPE_STICKER) {
            // The sticker is marked at once; its image arrives later.
            curOpIndex = pos;
            markCurrent();
            // Only a completed load is handled, so a failed load leaves the previous sticker in
            // place.
            ImageLoader.getInstance().loadImage(((IOperation) curOps.get(pos)).getFullPath(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                    showSticker(bitmap);
                }
            });
        } else {
            super.onOperationClick(pos);
        }
    }

    /** Puts the image into the stencil overlay (added on first use, over the photo); the surface loads it again. */
    protected void showSticker(Bitmap bitmap) {
        // The stencil is made on the first sticker only, given the current overlay count, and
        // centred on the photo overlay.
        if (stencil == null) {
            stencil = new StencilOverlay(surfaceView.getOverlays().size());
            stencil.setIValue(0.5f);
            surfaceView.addOverlay(stencil);
            stencil.centerX = surfaceView.getPhotoOverlay().centerX;
            stencil.centerY = surfaceView.getPhotoOverlay().centerY;
        }
        // Kept for onImagesLoaded, which sizes the overlay from this bitmap's width and height.
        sticker = bitmap;
        stencil.updateBitmap(bitmap);
        stencil.reload();
        // Sizing runs at once for the new sticker.
        onImagesLoaded();
    }

    /** Fits the sticker, at its aspect, in the photo; the stencil's updateWH sizes it to the turned view. */
    @Override
    public void onImagesLoaded() {
        // Before any sticker has been shown, there is nothing to size.
        if (stencil == null) return;
        Overlay p = surfaceView.getPhotoOverlay();
        // The smaller of the two scales keeps the whole sticker inside the photo at its own
        // aspect; a 500 x 500 sticker on a 1000 x 800 photo at scale 1 gets min(2, 1.6) = 1.6,
        // giving 800 x 800.
        float s = Math.min(p.imageWidth * p.scaleX / sticker.getWidth(), p.imageHeight * p.scaleY / sticker.getHeight());
        stencil.imageWidth = sticker.getWidth() * s;
        stencil.imageHeight = sticker.getHeight() * s;
        surfaceView.requestRender();
    }
}
