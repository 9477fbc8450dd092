/*
 * Runs a template collage: choosing one of three asset templates loads it into a StencilOverlay,
 * sets the grid layout and photo count from TEMPLATES, and lays out the PartSOverlay photos under
 * the stencil. When the count differs from the photos on hand, the activity is asked to pick that
 * many photos. Each time the photos are replaced, the stencil is moved back to the end of the
 * overlay list. The stencil is sized in layoutParts to the area the base class computes.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageSBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.OriginalOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.Menu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.PartSOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.StencilOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Template collage: a template of assets/templates/ drawn by a StencilOverlay over PartSOverlay
 * photos laid in the grid of its holes; the template list opens first.
 */
public class PhotoCollageSBaseHelper extends PhotoCollageBaseHelper {
    /**
     * Command id of the Template menu and of its operation list.
     */
    protected static final int CMD_TEMPLATE = 14;
    /** Photos and grid layout of the holes of templates/1..3.png. */
    protected static final int[][] TEMPLATES = {{1, 0}, {2, 1}, {2, 0}};

    /**
     * The stencil is not in the overlay list until the first template is chosen.
     */
    protected StencilOverlay stencil = new StencilOverlay(0);

    public PhotoCollageSBaseHelper(EditorBaseActivityHolder holder) {
        super(holder);
        // The stencil takes no touch transforms, so it stays fixed over the grid.
        stencil.enableScale = stencil.enableRotate = stencil.enableTranslate = false;
        stencil.setIValue(0.5f);
    }

    @Override
    public void init() {
        super.init();
        // Opens the template list at once, but only when there are source photos.
        if (sources.length > 0) onMenuClick(0);
    }

    @Override
    protected List loadMenus() {
        List m = new ArrayList();
        m.add(new Menu("Template", "thumbs/menus/menu_layout.png", null, CMD_TEMPLATE));
        return m;
    }

    @Override
    protected Overlay createPart(String path) {
        return new PartSOverlay(path, 0, 0, parts.size());
    }

    @Override
    protected void onMenuClick(int pos) {
        List ops = new ArrayList();
        // Builds one entry per TEMPLATES row; names and asset files are 1-based (T1 with
        // templates/1.png) while list positions are 0-based.
        for (int i = 1; i <= TEMPLATES.length; i++) ops.add(new OriginalOperation("templates/" + i + ".png", "T" + i));
        showOps(ops, null, CMD_TEMPLATE, true);
    }

    @Override
    protected void onOperationClick(int pos) {
        curOpIndex = pos;
        markCurrent();
        // pos 0 loads templates/1.png, so the file number is always pos + 1.
        stencil.updateBitmap(AppUtils.getInstantce().readAssetBitmap("templates/" + (pos + 1) + ".png"));
        stencil.reload();
        // Added only once, the first time a template is chosen.
        if (!surfaceView.getOverlays().contains(stencil)) surfaceView.addOverlay(stencil);
        layout = TEMPLATES[pos][1];
        // When the template needs a different number of photos, the activity is asked to pick
        // exactly that many.
        if (TEMPLATES[pos][0] != parts.size()) ((PhotoCollageSBaseActivity) activity).pickPhotos(TEMPLATES[pos][0]);
        // Lays out the current parts with the new layout value.
        layoutParts();
    }

    @Override
    protected void setParts(String[] paths) {
        super.setParts(paths);
        // remove is true only when the stencil is already shown; re-adding it puts it after the
        // new photo overlays.
        if (surfaceView.getOverlays().remove(stencil)) surfaceView.getOverlays().add(stencil);
    }

    @Override
    protected void layoutParts() {
        super.layoutParts();
        // Keeps the stencil the same size as the area the base layout computed in w and h.
        stencil.imageWidth = w;
        stencil.imageHeight = h;
    }
}
