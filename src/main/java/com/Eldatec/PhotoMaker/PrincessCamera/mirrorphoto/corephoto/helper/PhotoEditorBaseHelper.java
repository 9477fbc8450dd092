/*
 * Runs the photo editor screen. The constructor reads INTENT_FILES, INTENT_FILE (by default a
 * timestamped JPEG in the app root folder) and INTENT_DONE_TO_FINISH. init then builds one bar
 * item per menu and a surface that loads the source paths. Menu clicks open effect or frame lists,
 * an output-width dialog, or a text prompt followed by a font list; picking a font turns the text
 * into an image overlay. Save asks the surface for an image at outputWidth, and onImageReady
 * writes it to outputFile, then either returns it as the result or opens the gallery.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.FileUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.font.Font;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.IMenu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.Menu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Editor of the photos in INTENT_FILES: a bottom bar of menus (effect, frame, output size, text),
 * and save, which writes the edited photo (a collage's whole surface) as a JPEG to INTENT_FILE.
 */
public class PhotoEditorBaseHelper extends BaseHelper {
    /**
     * Output size has no named constant: it uses the bare value 3 both in loadMenus and in
     * onMenuClick.
     */
    protected static final int OP_TYPE_TEXT = 5;
    /**
     * Request code for the photo picker started by action_change; onActivityResult acts only on
     * this code.
     */
    protected static final int REQUEST_CHANGE_PHOTO = 3001;
    /**
     * Widths offered in the size dialog, whose item index selects from this array; the default
     * outputWidth of 1024 is the middle one.
     */
    protected static final int[] OUTPUT_WIDTHS = {640, 1024, 2048};

    protected EditorBaseActivityHolder holder;
    protected File[] sources;
    protected File outputFile;
    /**
     * When true, a finished save returns the file as the activity result; when false, it opens the
     * gallery.
     */
    protected boolean doneToFinish;
    protected EditorBaseGLSV surfaceView;
    protected List menus;
    protected int outputWidth = 1024;
    /**
     * Text typed in the text dialog, kept until a font is picked and then drawn by addTextOverlay.
     */
    protected String text;

    public PhotoEditorBaseHelper(EditorBaseActivityHolder holder) {
        super(holder);
        this.holder = holder;
        Intent intent = holder.getIntent();
        // Each element is cast to File one at a time, so the extra may arrive as any Object array.
        // A missing extra leaves sources empty.
        Object[] files = (Object[]) intent.getSerializableExtra("INTENT_FILES");
        sources = new File[files == null ? 0 : files.length];
        for (int i = 0; i < sources.length; i++) sources[i] = (File) files[i];
        outputFile = (File) intent.getSerializableExtra("INTENT_FILE");
        // Without an INTENT_FILE extra, output goes to a timestamped file in the app root folder.
        if (outputFile == null)
            outputFile = new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + ".jpg");
        // If the extra is missing, this defaults to false, so a save opens the gallery.
        doneToFinish = intent.getBooleanExtra("INTENT_DONE_TO_FINISH", false);
    }

    /** Called by the screen once the helper is made: the menu bar and the surface. */
    public void init() {
        // menus must be filled before any click, since onMenuClick finds its entry by bar
        // position.
        menus = loadMenus();
        LinearLayout bar = (LinearLayout) activity.findViewById(R.id.editor_menu_ll);
        for (int i = 0; i < menus.size(); i++) {
            IMenu menu = (IMenu) menus.get(i);
            LinearLayout item = new LinearLayout(activity);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(12, 6, 12, 6);
            ImageView thumb = new ImageView(activity);
            thumb.setImageBitmap(AppUtils.getInstantce().readAssetBitmap(menu.getThumbPath()));
            // Each thumbnail is laid out at 96 x 96.
            item.addView(thumb, new LinearLayout.LayoutParams(96, 96));
            TextView name = new TextView(activity);
            name.setText(menu.getName());
            item.addView(name);
            // A final copy is taken per item, so each listener reports its own position; for
            // example, the third item reports 2.
            final int pos = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick(pos);
                }
            });
            bar.addView(item);
        }
        // The surface is created after the bar, through createSurfaceView, which subclasses
        // replace to add their own overlays.
        createSurfaceView(new EditorBaseGLSV(activity, this));
    }

    protected void createSurfaceView(EditorBaseGLSV surfaceView) {
        // The field is set before loadImages, so anything loadImages calls already finds the
        // surface here.
        this.surfaceView = surfaceView;
        ((ViewGroup) activity.findViewById(R.id.editor_surface_rl)).addView(surfaceView);
        // Paths keep the order of INTENT_FILES, so path 0 is the first source.
        String[] paths = new String[sources.length];
        for (int i = 0; i < paths.length; i++) paths[i] = sources[i].getAbsolutePath();
        surfaceView.loadImages(paths);
    }

    protected List loadMenus() {
        ArrayList menus = new ArrayList();
        menus.add(new Menu(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", null, OP_TYPE_EFFECT));
        menus.add(new Menu(activity.getString(R.string.editor_common_frame), "thumbs/menus/menu_frame.png", null, OP_TYPE_FRAME));
        menus.add(new Menu(activity.getString(R.string.editor_common_reso), "thumbs/menus/menu_reso.png", null, 3));
        menus.add(new Menu(activity.getString(R.string.editor_common_text), "thumbs/menus/menu_text.png", null, OP_TYPE_TEXT));
        return menus;
    }

    protected void onMenuClick(int pos) {
        switch (((IMenu) menus.get(pos)).getCmd()) {
            case OP_TYPE_EFFECT:
                showOps(effects, curEffect, OP_TYPE_EFFECT, false);
                break;
            case OP_TYPE_FRAME:
                showOps(frames, curFrame, OP_TYPE_FRAME, true);
                break;
            case 3: {
                // Labels are built from OUTPUT_WIDTHS, such as "640 px"; the dialog's which index
                // points back into the same array.
                String[] names = new String[OUTPUT_WIDTHS.length];
                for (int i = 0; i < names.length; i++) names[i] = OUTPUT_WIDTHS[i] + " px";
                new AlertDialog.Builder(activity).setTitle(R.string.editor_common_reso)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the width is stored; it takes effect on the next save.
                                outputWidth = OUTPUT_WIDTHS[which];
                            }
                        }).show();
                break;
            }
            case OP_TYPE_TEXT: {
                final EditText input = new EditText(activity);
                new AlertDialog.Builder(activity).setTitle(R.string.editor_common_text).setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The text is stored before the font list opens. Empty text is
                                // accepted and later draws an image of the minimum width.
                                text = input.getText().toString();
                                showOps(loadFonts(), null, OP_TYPE_TEXT, false);
                            }
                        }).show();
                break;
            }
        }
    }

    /**
     * Each file under assets/fonts becomes a Font. If the folder cannot be listed, the error is
     * printed and the list stays as far as it got.
     */
    protected List loadFonts() {
        List fonts = new ArrayList();
        try {
            for (String name : activity.getAssets().list("fonts")) fonts.add(new Font(name, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fonts;
    }

    @Override
    protected void onOperationClick(int pos) {
        // For text, the overlay is added and the modal closed; the return skips the base handling.
        if (curOpType == OP_TYPE_TEXT) {
            addTextOverlay((Font) curOps.get(pos));
            dismissViewModal(null);
            return;
        }
        super.onOperationClick(pos);
    }

    /** Draws the text in the font to a PNG and adds it as a movable overlay. */
    protected void addTextOverlay(Font font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + font.getFontName()));
        paint.setTextSize(96);
        paint.setColor(Color.WHITE);
        // The width is the measured text plus 10 px of margin on each side; for example, 250.4
        // becomes 250 + 20 = 270. Math.max keeps empty text at 21 px, because createBitmap does
        // not accept a width of 0. With a size of 96 and the baseline at y = 100, the height of
        // 130 leaves 30 px below the baseline.
        int w = (int) Math.max(paint.measureText(text), 1) + 20, h = 130;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 10, 100, paint);
        // The millisecond time in the name gives each text image its own cache file.
        File file = new File(activity.getCacheDir(), "text_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // If the PNG cannot be written, no overlay is added.
            return;
        }
        surfaceView.addOverlay(new OpenGLOverlay(file.getAbsolutePath(), OP_TYPE_TEXT, 0, surfaceView.getOverlays().size()) {
            @Override
            protected void computeOriginalRatio() {
                super.computeOriginalRatio();
                // After the base ratio is computed, the text is halved on both axes.
                scaleX = scaleY = 0.5f;
            }
        });
    }

    @Override
    public void updateOperations() {
        // The base chain is the effect and then the frame; subclasses prepend their own operation.
        surfaceView.setOperation(new IOperation[] {curEffect, curFrame});
    }

    public void onBtnClick(int id) {
        if (id == R.id.btn_save) {
            // The image comes back asynchronously through onImageReady, which then writes the
            // file.
            surfaceView.requestImage(outputWidth);
        } else if (id == R.id.btn_back) {
            activity.finish();
        } else if (id == R.id.action_random) {
            // With no list open, or no list yet, the random pick falls back to effects.
            if (!isModalShown() || curOps == null) {
                curOps = effects;
                curOpType = OP_TYPE_EFFECT;
            }
            // curOps must be non-empty, because nextInt(0) throws.
            onOperationClick(new Random().nextInt(curOps.size()));
        } else if (id == R.id.action_change) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "Select Photo"), REQUEST_CHANGE_PHOTO);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, a cancel, or a result with no data or no URI are ignored.
        if (requestCode != REQUEST_CHANGE_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
            return;
        // If the URI cannot be resolved to a path, nothing changes.
        String path = FileUtils.getPath(activity, data.getData());
        if (path == null) return;
        // Only the first source and the photo overlay are replaced; any other sources stay as they
        // were.
        sources[0] = new File(path);
        surfaceView.getPhotoOverlay().setImagePath(path);
        surfaceView.requestRender();
    }

    protected void goGallery() {
        Intent intent = new Intent(activity, com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity.class);
        // The gallery is given the file just written.
        intent.putExtra("INTENT_FILE", outputFile);
        activity.startActivity(intent);
    }

    @Override
    public void onImageReady(Bitmap photo) {
        try {
            // If the write fails, a toast shows the message and the screen stays open with nothing
            // returned.
            AppUtils.getInstantce().copyImageToFile(photo, outputFile);
        } catch (Exception e) {
            AppUtils.showToast(activity, "Error: " + e.getMessage());
            return;
        }
        if (doneToFinish) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("INTENT_FILE", outputFile));
            activity.finish();
        } else {
            goGallery();
        }
    }

}
