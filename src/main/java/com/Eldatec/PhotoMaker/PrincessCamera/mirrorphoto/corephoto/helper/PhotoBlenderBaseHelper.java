/*
 * Edits two photos blended into one. The constructor loads the shared blender list in edit mode.
 * createSurfaceView swaps in a surface whose loadImages puts the first two paths into a single
 * BlendOverlay. The menu bar is a Blender entry followed by the first three base menus. The
 * blender grid gains two bars that write splitV and blurV and redraw, and
 * BlendOverlay.updateParams sends both values to its shader. updateOperations passes blender,
 * effect and frame to the surface.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender.*;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.IMenu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.Menu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;

import java.util.ArrayList;
import java.util.List;

import static com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLESConstants.*;

/**
 * Blends the two photos of INTENT_FILES with a blender (edit mode); split and blur bars set the
 * shader's splitV and blurV.
 */
public class PhotoBlenderBaseHelper extends PhotoEditorBaseHelper {
    /**
     * The value 4 stays clear of 3 (output size) and 5 (text) in the base editor's menu commands.
     */
    protected static final int OP_TYPE_BLENDER = 4;

    /** The edit template plus splitV, blurV, s, t, srcTexel (unit 0) and desTexel (unit 2). */
    public static final String SHADER_BLENDER_FRAG_TEMPLATE = SHADER_EDIT_FRAG_TEMPLATE
            .replace(SHADER_HEAD_PLACER, " uniform float splitV;\n uniform float blurV;\n" + SHADER_HEAD_PLACER)
            .replace(SHADER_BODY_PLACER, " float s = coordX;\n float t = coordY;\n vec3 srcTexel = texel;\n"
                    + " vec3 desTexel = texture2D(inputImageTexture2, vec2(s, t)).rgb;\n {\n" + SHADER_BODY_PLACER + " }\n");

    protected List blenders;
    protected IOperation curBlender;
    /**
     * Both values run from 0 to 1 in steps of 0.01; at the start, the bars show them as 50 and 10.
     */
    public float splitV = 0.5f, blurV = 0.1f;

    public PhotoBlenderBaseHelper(EditorBaseActivityHolder holder) {
        super(holder);
        // false selects edit mode, and the list starts on its first blender, as in the camera.
        blenders = CameraBlenderHelper.loadBlenders(false);
        curBlender = (IOperation) blenders.get(0);
    }

    @Override
    protected void createSurfaceView(EditorBaseGLSV surfaceView) {
        // The passed surface is set aside for an anonymous one, whose loadImages reads paths[0]
        // and paths[1]. INTENT_FILES must therefore hold at least two photos, and any further ones
        // are not shown.
        super.createSurfaceView(new EditorBaseGLSV(activity, this) {
            @Override
            public void loadImages(String[] paths) {
                addOverlay(photoOverlay = new BlendOverlay(paths[0], paths[1]));
            }
        });
    }

    @Override
    protected List loadMenus() {
        List menus = new ArrayList();
        // Its thumbnail is original.png under the blenders' thumb folder, and its command is
        // OP_TYPE_BLENDER.
        menus.add(new Menu("Blender", IBlender.THUMB_PATH + "original.png", null, OP_TYPE_BLENDER));
        // From the base order of effect, frame, output size and text, this keeps the first three
        // and leaves out text.
        menus.addAll(super.loadMenus().subList(0, 3));
        return menus;
    }

    @Override
    protected void onMenuClick(int pos) {
        // Other commands fall through to the base switch.
        if (((IMenu) menus.get(pos)).getCmd() == OP_TYPE_BLENDER) showOps(blenders, curBlender, OP_TYPE_BLENDER, true);
        else super.onMenuClick(pos);
    }

    /** The blender grid comes with the split and blur bars. */
    @Override
    protected void showOperationGrid(int type) {
        super.showOperationGrid(type);
        // Only the blender grid gets the two bars, added after the base has built the grid.
        if (type != OP_TYPE_BLENDER) return;
        ((ViewGroup) modalView).addView(seekBar(splitV, true));
        ((ViewGroup) modalView).addView(seekBar(blurV, false));
    }

    protected SeekBar seekBar(float value, final boolean split) {
        SeekBar bar = new SeekBar(activity);
        // The stored fraction is scaled to the bar's 0–100 range; for example, splitV 0.5 gives a
        // progress of 50.
        bar.setProgress(Math.round(value * 100));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int p, boolean user) {
                // The progress is turned back into a fraction, so 35 becomes 0.35. The flag fixed
                // at creation decides which field this bar writes.
                if (split) splitV = p / 100f;
                else blurV = p / 100f;
                // Nothing else pushes the new value; the redraw makes updateParams send it to the
                // shader.
                surfaceView.requestRender();
            }

            public void onStartTrackingTouch(SeekBar s) {
            }

            public void onStopTrackingTouch(SeekBar s) {
            }
        });
        return bar;
    }

    @Override
    protected void onOperationClick(int pos) {
        // The pick is stored before the base handling runs, as in the camera blender helper.
        if (curOpType == OP_TYPE_BLENDER) curBlender = (IOperation) curOps.get(pos);
        super.onOperationClick(pos);
    }

    @Override
    public void updateOperations() {
        // Unlike the base editor, the blender leads the chain given to the surface.
        surfaceView.setOperation(new IOperation[] {curBlender, curEffect, curFrame});
    }

    /** Both photos in one overlay: the first at unit 0, the second at unit 2 (unit 1 is the frame's). */
    public class BlendOverlay extends OpenGLOverlay {
        /**
         * Path of the second photo, which is loaded into texture unit 2 by load.
         */
        public String path2;

        public BlendOverlay(String path, String path2) {
            super(path, 0, 0, 0, 0, 3);
            this.path2 = path2;
        }

        @Override
        protected String getFragmentShader() {
            return SHADER_BLENDER_FRAG_TEMPLATE;
        }

        @Override
        public void load() {
            super.load();
            // The second photo is read at the overlay's display size; if it cannot be read, the
            // method returns with the first photo loaded and nothing in textures[2].
            Bitmap bitmap = AppUtils.readFileBitmap(path2, (int) displayWidth, (int) displayHeight);
            if (bitmap == null) return;
            // The bitmap is recycled right after loadTexture returns, so the texture must already
            // hold its pixels by then.
            textures[2] = OpenGLUtils.loadTexture(GLES20.GL_TEXTURE2, bitmap);
            bitmap.recycle();
        }

        @Override
        protected void updateParams() {
            super.updateParams();
            // These names must match the uniforms that SHADER_BLENDER_FRAG_TEMPLATE declares.
            setUniform("splitV", splitV);
            setUniform("blurV", blurV);
        }
    }
}
