/*
 * Runs a free collage screen: each picked photo becomes a PartFOverlay on one surface, above a
 * BackgroundOverlay chosen from a single Background menu. Selecting a photo adds an FBOBgOverlay
 * frame once, and every move of that photo copies its geometry onto the frame so the frame stays
 * over it. Save first removes the frame so it is not saved with the picture, then the base editor
 * handles the click.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.Menu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.BackgroundOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.FBOBgOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.PartFOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Free collage: each photo a PartFOverlay at a random place over a background; the selected one is
 * marked by an FBOBgOverlay that follows it.
 */
public class PhotoCollageFBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper {
    /**
     * Sized to the whole surface in onSurfaceChanged; its picture is set by
     * PhotoCollageBaseHelper.setBackground.
     */
    protected BackgroundOverlay bg = new BackgroundOverlay();
    /**
     * Selection frame; it gets its position only by copying from the selected photo in
     * onOverlayMove.
     */
    protected FBOBgOverlay mark = new FBOBgOverlay();

    public PhotoCollageFBaseHelper(EditorBaseActivityHolder holder) {
        super(holder);
        // The frame takes no touch transforms of its own, so only the photo it follows can move
        // it.
        mark.enableScale = mark.enableRotate = mark.enableTranslate = false;
    }

    @Override
    protected List loadMenus() {
        List m = new ArrayList();
        // The only menu entry, so onMenuClick can ignore its position.
        m.add(new Menu("Background", "thumbs/menus/menu_bg.png", null, PhotoCollageBaseHelper.CMD_BG));
        return m;
    }

    @Override
    protected void createSurfaceView(EditorBaseGLSV sv) {
        sv = new EditorBaseGLSV(activity, this) {
            @Override
            protected Overlay createPhotoOverlay(String path) {
                // The index is the overlay count before this one is added, so photos are numbered
                // 0, 1, 2 in load order.
                return new PartFOverlay(path, 0, 0, overlays.size());
            }

            /** The collage is the whole surface, not its first photo. */
            @Override
            protected float[] getImageArea() {
                return new float[] {0, 0, viewWidth, viewHeight};
            }
        };
        // The background is added before the base class adds any photo overlay, so it comes first
        // in the overlay list.
        sv.addOverlay(bg);
        super.createSurfaceView(sv);
    }

    @Override
    protected void onMenuClick(int pos) {
        // Opens the background list for the single menu entry.
        showOps(PhotoCollageBaseHelper.loadBackgrounds(), null, PhotoCollageBaseHelper.CMD_BG, true);
    }

    @Override
    protected void onOperationClick(int pos) {
        curOpIndex = pos;
        // Marks the new choice in the list before the background changes.
        markCurrent();
        PhotoCollageBaseHelper.setBackground(bg, pos);
        surfaceView.requestRender();
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // The background covers the full surface, for example 1080 x 1920 when the surface is that
        // size.
        bg.imageWidth = width;
        bg.imageHeight = height;
    }

    @Override
    public void onOverlaySelect(Overlay overlay) {
        // The contains check keeps repeated selections from adding the frame twice.
        if (!surfaceView.getOverlays().contains(mark)) surfaceView.addOverlay(mark);
        // Places the frame at once, before the photo moves.
        onOverlayMove(overlay);
    }

    @Override
    public void onOverlayMove(Overlay o) {
        mark.viewX = o.viewX;
        mark.viewY = o.viewY;
        mark.displayWidth = o.displayWidth;
        mark.displayHeight = o.displayHeight;
        mark.imageWidth = o.imageWidth;
        mark.imageHeight = o.imageHeight;
        mark.scaleX = o.scaleX;
        mark.scaleY = o.scaleY;
        mark.angle = o.angle;
        mark.centerX = o.centerX;
        mark.centerY = o.centerY;
        // The frame matches the photo's position, size, scale, angle and centre, and then gets a
        // 4-pixel border.
        mark.setBorderThickness(4);
    }

    @Override
    public void onBtnClick(int id) {
        // Removing the frame before super.onBtnClick runs the save keeps the frame out of the
        // saved image.
        if (id == R.id.btn_save) surfaceView.getOverlays().remove(mark);
        super.onBtnClick(id);
    }
}
