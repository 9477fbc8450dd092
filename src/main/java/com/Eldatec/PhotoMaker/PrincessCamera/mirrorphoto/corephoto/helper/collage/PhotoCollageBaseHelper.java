/*
 * Builds and edits a grid collage on the GL surface. createSurfaceView adds the background
 * overlay, and setParts then adds one part overlay per photo and one mask per part before calling
 * layoutParts, which places nothing until onSurfaceChanged has given the size. The Layout,
 * Background, Border and Corner menus change the column count, the fill of the background and of
 * every mask, the spacing, and the mask radius, each followed by a new layout or a redraw. A tap
 * on a part selects it, frames it with the border overlay and hands it to PartPhotoHelper. A
 * layout for another photo count asks the activity for photos, which return through
 * onActivityResult as new parts.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CollageEditorBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.part.PartPhotoHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.OriginalOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.IMenu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.Menu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.pattern.Pattern;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.BackgroundOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.BorderOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.MaskOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.PartOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid collage: a part per cell of the layout over a background; the Border bar sets the spacing,
 * Corner rounds the parts, and a tapped part is marked and can be replaced.
 */
public class PhotoCollageBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper
        implements SeekBar.OnSeekBarChangeListener {
    /**
     * Command values 10 to 13 are compared both with menu commands and with curOpType, and stay
     * clear of the base editor's 3 and 5.
     */
    protected static final int CMD_LAYOUT = 10;
    protected static final int CMD_BG = 11;
    protected static final int CMD_BORDER = 12;
    protected static final int CMD_CORNER = 13;
    /**
     * Background positions 0 to 4 are these colours; positions 5 to 8 are Pattern 1 to 4.
     */
    protected static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.rgb(255, 182, 193), Color.rgb(135, 206, 235)};

    protected PartPhotoHelper partPhotoHelper;
    protected BackgroundOverlay bg = new BackgroundOverlay();
    protected BorderOverlay border = new BorderOverlay();
    protected List<Overlay> parts = new ArrayList<>();
    protected List<MaskOverlay> masks = new ArrayList<>();
    protected List<int[]> layouts = new ArrayList<>();
    protected Overlay selected;
    protected int layout;
    /**
     * Inset on every side of each cell; the bar allows 0 to 40.
     */
    protected int spacing = 4;
    protected int corner;
    /**
     * Stays -1 until a background is picked, so masks made before then keep their own fill.
     */
    protected int bgPos = -1;
    /**
     * w and h stay 0 until onSurfaceChanged, and layoutParts does nothing while w is 0.
     */
    protected int w;
    protected int h;

    public PhotoCollageBaseHelper(EditorBaseActivityHolder holder) {
        super(holder);
        // The border cannot be moved, scaled or turned by touch; only layoutParts places it.
        border.enableScale = false;
        border.enableRotate = false;
        border.enableTranslate = false;
        // The column count is layout + 1. Four photos give (int) √3 = 1, so two columns, and nine
        // give (int) √8 = 2, so three. With no photos, √-1 is NaN, which casts to 0, so one
        // column.
        layout = (int) Math.sqrt(sources.length - 1);
    }

    protected void createPartPhotoHelper() {
        // This needs surfaceView to exist already and the activity to be a
        // PhotoCollageBaseActivity.
        partPhotoHelper = new PartPhotoHelper((PhotoCollageBaseActivity) activity, surfaceView,
                CameraBaseActivity.class, CollageEditorBaseActivity.class);
    }

    @Override
    public void init() {
        super.init();
        // With no photos, the Layout list (menu 0) opens at once so that a grid can be chosen.
        if (sources.length == 0) onMenuClick(0);
    }

    @Override
    protected List loadMenus() {
        List m = new ArrayList();
        m.add(new Menu("Layout", "thumbs/menus/menu_layout.png", null, CMD_LAYOUT));
        m.add(new Menu("Background", "thumbs/menus/menu_bg.png", null, CMD_BG));
        m.add(new Menu("Border", "thumbs/menus/menu_border.png", null, CMD_BORDER));
        m.add(new Menu("Corner", "thumbs/menus/menu_corner.png", null, CMD_CORNER));
        return m;
    }

    @Override
    protected void createSurfaceView(EditorBaseGLSV sv) {
        // The passed surface is not used, and super.createSurfaceView is not called, so the parts
        // are loaded through setParts instead of loadImages.
        surfaceView = new EditorBaseGLSV(activity, this) {
            /** A touch selects only overlays whose own area holds it. */
            @Override
            protected float[] toOverlay(Overlay o, float x, float y) {
                float[] p = super.toOverlay(o, x, y);
                // A point outside the overlay's half-width or half-height comes back with NaN as
                // its x. For example, on a part 200 wide, a local x of 120 lies beyond 100 and
                // misses.
                return Math.abs(p[0]) > o.displayWidth / 2 || Math.abs(p[1]) > o.displayHeight / 2 ? new float[] {Float.NaN, 0} : p;
            }
        };
        ((ViewGroup) activity.findViewById(R.id.editor_surface_rl)).addView(surfaceView);
        // The background is added before any part or mask.
        surfaceView.addOverlay(bg);
        // The part helper takes the surface, so it is made only after the surface exists.
        createPartPhotoHelper();
        String[] paths = new String[sources.length];
        for (int i = 0; i < paths.length; i++) paths[i] = sources[i].getAbsolutePath();
        setParts(paths);
    }

    protected Overlay createPart(String path) {
        // The overlay count passed in is the current part count, so parts are numbered 0 to n-1 in
        // path order.
        return new PartOverlay(path, 0, 0, parts.size());
    }

    /** Replaces the parts by these photos, each with its corner mask. */
    protected void setParts(String[] paths) {
        // The old parts, masks and border come off first, so the old set leaves nothing behind.
        for (Overlay o : parts) surfaceView.removeOverlay(o);
        for (Overlay o : masks) surfaceView.removeOverlay(o);
        surfaceView.getOverlays().remove(border);
        parts.clear();
        masks.clear();
        // The selection is cleared, because it pointed at a part that was just removed.
        selected = null;
        for (String p : paths) parts.add(createPart(p));
        // Every part is added before any mask, so the overlays run: background, parts, masks.
        for (Overlay p : parts) surfaceView.addOverlay(p);
        for (Overlay p : parts) {
            MaskOverlay m = new MaskOverlay();
            // New masks take the picked background, so they match bg.
            if (bgPos >= 0) setBackground(m, bgPos);
            masks.add(m);
            surfaceView.addOverlay(m);
        }
        layoutParts();
    }

    /** Cells (x, y, w, h as parts of the view from the top left) of n photos in k + 1 columns. */
    protected static float[][] grid(int n, int k) {
        int cols = k + 1;
        // This is n divided by cols, rounded up. For n = 5 and k = 1: cols 2 and rows (5 + 1) / 2
        // = 3.
        int rows = (n + k) / cols;
        float[][] cells = new float[n][];
        for (int i = 0; i < n; i++) {
            int r = i / cols;
            // The last row shares the full width among only its own photos. With n = 5 and k = 1,
            // photo 4 has r = 2 and inRow = min(2, 1) = 1, so its cell is {0, 2/3, 1, 1/3}.
            int inRow = Math.min(cols, n - r * cols);
            cells[i] = new float[] {(float) (i % cols) / inRow, (float) r / rows, 1f / inRow, 1f / rows};
        }
        return cells;
    }

    /** Puts each part and mask in its cell inset by the spacing, and the border on the selected part. */
    protected void layoutParts() {
        // Nothing is placed until onSurfaceChanged has set the size.
        if (w == 0) return;
        bg.imageWidth = w;
        bg.imageHeight = h;
        float[][] cells = grid(parts.size(), layout);
        for (int i = 0; i < cells.length; i++) {
            float[] c = cells[i];
            Overlay p = parts.get(i);
            MaskOverlay m = masks.get(i);
            // x counts from the left, but viewY counts from the bottom, so it becomes (1 - top -
            // height) * h. With h = 1000, a top cell of height 0.5 gets viewY = 500 + spacing.
            p.viewX = m.viewX = (int) (c[0] * w) + spacing;
            p.viewY = m.viewY = (int) ((1 - c[1] - c[3]) * h) + spacing;
            // The spacing comes off both sides. With w = 1000, a cell width of 0.5 and spacing 4,
            // the part is 492 wide, and neighbours end up 8 apart.
            p.displayWidth = m.imageWidth = m.displayWidth = c[2] * w - 2 * spacing;
            p.displayHeight = m.imageHeight = m.displayHeight = c[3] * h - 2 * spacing;
            m.setRadius(corner);
            // setWH is given the reciprocals of the size; 492 gives about 0.00203.
            m.setWH(1 / m.displayWidth, 1 / m.displayHeight);
            // The ratio is recomputed only once the part's image size is known.
            if (p.imageWidth > 0) p.computeRatio();
        }
        // The border copies the selected part's position and size, so it follows spacing and
        // layout changes.
        if (selected != null) {
            border.viewX = selected.viewX;
            border.viewY = selected.viewY;
            border.imageWidth = border.displayWidth = selected.displayWidth;
            border.imageHeight = border.displayHeight = selected.displayHeight;
            border.setBorderThickness(4);
        }
        surfaceView.requestRender();
    }

    @Override
    protected void onMenuClick(int pos) {
        int cmd = ((IMenu) menus.get(pos)).getCmd();
        if (cmd == CMD_LAYOUT) showOps(loadLayouts(), null, CMD_LAYOUT, true);
        else if (cmd == CMD_BG) showOps(loadBackgrounds(), null, CMD_BG, true);
        else if (cmd == CMD_BORDER || cmd == CMD_CORNER) showSeekBar(cmd, cmd == CMD_BORDER ? spacing : corner);
        else super.onMenuClick(pos);
    }

    /** The grids of the parts' count, or of 1 to 4 photos when there are none yet. */
    protected List loadLayouts() {
        layouts.clear();
        List ops = new ArrayList();
        int n = parts.size();
        // When parts exist, only their own count is offered; with none, counts 1 to 4 are offered.
        for (int i = n == 0 ? 1 : n; i <= (n == 0 ? 4 : n); i++) {
            // Column counts run from 1 to min(i, 4), so three photos give 3-1, 3-2 and 3-3. Each
            // {i, k} goes into layouts at the same index as its entry, which onOperationClick
            // relies on.
            for (int k = 0; k < Math.min(i, 4); k++) {
                layouts.add(new int[] {i, k});
                final float[][] cells = grid(i, k);
                ops.add(new OriginalOperation(null, i + "-" + (k + 1)) {
                    @Override
                    public Bitmap getThumb() {
                        // The thumbnail is 60 x 60, with each cell drawn inset by 2 px.
                        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
                        Canvas cv = new Canvas(b);
                        Paint paint = new Paint();
                        paint.setColor(Color.LTGRAY);
                        for (float[] c : cells) cv.drawRect(c[0] * 60 + 2, c[1] * 60 + 2, (c[0] + c[2]) * 60 - 2, (c[1] + c[3]) * 60 - 2, paint);
                        return b;
                    }
                });
            }
        }
        return ops;
    }

    /** The background colours, then Pattern 1..4. */
    protected static List loadBackgrounds() {
        List ops = new ArrayList();
        for (final int c : COLORS) {
            ops.add(new OriginalOperation(null, "") {
                @Override
                public Bitmap getThumb() {
                    // The thumbnail of a colour is a 1 x 1 bitmap of that colour.
                    return Bitmap.createBitmap(new int[] {c}, 1, 1, Bitmap.Config.ARGB_8888);
                }
            });
        }
        // Patterns come after the colours, at positions 5 to 8.
        for (int i = 1; i <= 4; i++) ops.add(new Pattern(i));
        return ops;
    }

    /** Sets the colour or pattern at pos of loadBackgrounds(). */
    protected static void setBackground(BackgroundOverlay o, int pos) {
        // Positions past the colours map to a pattern number; for example, position 6 gives
        // Pattern(6 - 5 + 1) = Pattern(2).
        if (pos < COLORS.length) o.setColor(COLORS[pos]);
        else o.setOperations(new IOperation[] {new Pattern(pos - COLORS.length + 1)});
    }

    protected void showSeekBar(final int cmd, final int value) {
        // The bar is built only after the open modal has finished its dismiss animation.
        dismissViewModal(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // curOpType is set to the bar's command so that onProgressChanged knows which
                // value to write.
                curOpType = cmd;
                SeekBar bar = new SeekBar(activity);
                bar.setMax(40);
                bar.setProgress(value);
                bar.setOnSeekBarChangeListener(PhotoCollageBaseHelper.this);
                ((ViewGroup) activity.findViewById(R.id.modal_container)).addView(bar);
                modalView = bar;
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Any type other than CMD_BORDER writes corner, which relies on curOpType as showSeekBar
        // set it.
        if (curOpType == CMD_BORDER) spacing = progress;
        else corner = progress;
        layoutParts();
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    protected void onOperationClick(int pos) {
        // Every click is marked before branching, including the ones passed to the base handling.
        curOpIndex = pos;
        markCurrent();
        if (curOpType == CMD_LAYOUT) {
            int[] c = layouts.get(pos);
            // The new column count is stored first, so if new photos are picked, the parts that
            // replace these use it.
            layout = c[1];
            // When the photo count differs, the activity is asked for that many photos; otherwise,
            // only the grid changes.
            if (c[0] != parts.size()) ((PhotoCollageBaseActivity) activity).pickPhotos(c[0]);
            else layoutParts();
        } else if (curOpType == CMD_BG) {
            // The position is remembered, so masks made later by setParts get the same fill.
            bgPos = pos;
            setBackground(bg, pos);
            // The masks are given the same fill as bg.
            for (MaskOverlay m : masks) setBackground(m, pos);
            surfaceView.requestRender();
        } else {
            super.onOperationClick(pos);
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // The surface size drives the first real layout and every later one.
        w = width;
        h = height;
        layoutParts();
    }

    @Override
    public void onOverlaySelect(Overlay overlay) {
        // Taps on the background, masks or border do not select anything.
        if (!parts.contains(overlay)) return;
        selected = overlay;
        // The border is added once, after all existing overlays, and stays until a save or a new
        // set of parts removes it.
        if (!surfaceView.getOverlays().contains(border)) surfaceView.addOverlay(border);
        layoutParts();
        partPhotoHelper.show(overlay);
    }

    @Override
    public void onBtnClick(int id) {
        // The border is taken off before save, so it does not appear in the saved image; the next
        // tap on a part adds it back.
        if (id == R.id.btn_save) surfaceView.getOverlays().remove(border);
        super.onBtnClick(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or results without data are ignored, and the base photo change
        // handling is not used here.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // Request 2002 replaces every part with the returned paths; any other code goes to the
        // part helper.
        if (requestCode == 2002) setParts(data.getStringArrayExtra("INTENT_PATHS"));
        else partPhotoHelper.onActivityResult(requestCode, data);
    }
}
