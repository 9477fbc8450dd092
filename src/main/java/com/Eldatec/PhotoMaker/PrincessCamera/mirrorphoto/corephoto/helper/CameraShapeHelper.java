/*
 * Lets the camera show an image from an asset folder over the live preview. The constructor turns
 * every file of the folder ("shapes" by default, or the one a subclass passes) into an
 * OriginalOperation. init shows camera_r1_btn, whose click opens that list with type 103. A pick
 * reads the image, turns it a quarter, and puts it into one StencilOverlay that is made on the
 * first pick and reused after that; the base click handling then runs.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.OriginalOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.StencilOverlay;

import java.util.ArrayList;
import java.util.List;

/** Camera with a grid of the images in assets/<folder>/ on camera_r1_btn; the pick is drawn over the preview. */
public class CameraShapeHelper extends CameraBaseHelper {
    /**
     * Compared with curOpType in onOperationClick, so only clicks in the shape list replace the
     * stencil image.
     */
    protected static final int OP_TYPE_SHAPE = 103;

    protected List shapes = new ArrayList();
    protected IOperation curShape;
    protected StencilOverlay stencil;

    public CameraShapeHelper(CameraBaseActivity activity) {
        this(activity, "shapes");
    }

    protected CameraShapeHelper(CameraBaseActivity activity, String folder) {
        super(activity);
        // If the folder cannot be listed, the error is printed and shapes stays empty, so the
        // button opens an empty list.
        try {
            // The asset path is folder/name, and the bare file name doubles as the entry's label.
            for (String name : activity.getAssets().list(folder))
                shapes.add(new OriginalOperation(folder + "/" + name, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        super.init();
        activity.findViewById(R.id.camera_r1_btn).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBtnClick(int btnId) {
        if (btnId == R.id.camera_r1_btn) showOps(shapes, curShape, OP_TYPE_SHAPE, true);
        else super.onBtnClick(btnId);
    }

    @Override
    protected void onOperationClick(int pos) {
        if (curOpType == OP_TYPE_SHAPE) {
            // The picked entry is read from curOps, the list that is currently open, at the
            // clicked position.
            curShape = (IOperation) curOps.get(pos);
            // turned back a quarter, as the overlay is drawn turned with the preview
            Bitmap b = AppUtils.getInstantce().readAssetBitmap(curShape.getThumbPath());
            Matrix m = new Matrix();
            m.postRotate(90);
            // The stencil is made only on the first pick and given the current overlay count;
            // later picks only swap its bitmap.
            if (stencil == null) {
                stencil = new StencilOverlay(mSurfaceView.getOverlays().size());
                // The angle of π/2 radians is the same quarter turn as the 90 degrees applied to
                // the bitmap above.
                stencil.angle = (float) (Math.PI / 2);
                stencil.setIValue(0.5f);
                mSurfaceView.addOverlay(stencil);
            }
            // With filtering on, the turned copy swaps the sides: a 100 x 200 image becomes 200 x
            // 100.
            stencil.updateBitmap(Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
            // reload follows updateBitmap so that the overlay takes up the new image.
            stencil.reload();
        }
        super.onOperationClick(pos);
    }
}
