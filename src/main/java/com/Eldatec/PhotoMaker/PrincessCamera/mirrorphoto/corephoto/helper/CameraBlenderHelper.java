/*
 * Adds a blender picker to the camera. The constructor builds the blender list in camera mode and
 * starts on its first entry, and init reveals camera_r1_btn, whose click opens that list with type
 * 102. When a click of that type arrives, the pick is stored before the base handling runs.
 * updateOperations then hands the surface the chain of blender, effect and frame. loadBlenders is
 * static so that the photo blender editor can build the same ten blenders in edit mode.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.view.View;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender.*;

import java.util.ArrayList;
import java.util.List;

/** Camera with a grid of blenders (camera mode) on camera_r1_btn. */
public class CameraBlenderHelper extends CameraBaseHelper {
    /**
     * Tag passed to showOps and compared with curOpType in onOperationClick, so a click is routed
     * to curBlender only while the blender list is the one open.
     */
    protected static final int OP_TYPE_BLENDER = 102;

    protected List blenders;
    protected IOperation curBlender;

    public CameraBlenderHelper(CameraBaseActivity activity) {
        super(activity);
        blenders = loadBlenders(true);
        // Starting on the first blender (B1) means updateOperations has a blender to pass before
        // the user picks one.
        curBlender = (IOperation) blenders.get(0);
    }

    /** The blenders in grid order, in camera or edit mode. */
    public static List loadBlenders(boolean camera) {
        // Each call builds new instances, so the camera list and the editor list never share an
        // object whose setCamera flag the other set.
        IBlender[] all = {new B1(), new BlenderHRect(), new BlenderVRect(), new BlenderRC2(), new BlenderRR2(),
                new BlenderLuRd(), new BlenderUlDr(), new BlenderRepeatLR2(), new BlenderRepeatUD2(), new BlenderMerge()};
        List list = new ArrayList();
        for (IBlender b : all) {
            b.setCamera(camera);
            list.add(b);
        }
        return list;
    }

    @Override
    public void init() {
        super.init();
        activity.findViewById(R.id.camera_r1_btn).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBtnClick(int btnId) {
        // Any other button falls through to the base handling.
        if (btnId == R.id.camera_r1_btn) showOps(blenders, curBlender, OP_TYPE_BLENDER, true);
        else super.onBtnClick(btnId);
    }

    @Override
    protected void onOperationClick(int pos) {
        // The pick is stored before the base handling runs, so anything reached from there already
        // sees the new curBlender.
        if (curOpType == OP_TYPE_BLENDER) curBlender = (IOperation) curOps.get(pos);
        super.onOperationClick(pos);
    }

    @Override
    public void updateOperations() {
        // The array order is the order handed to the surface: blender first, then effect, then
        // frame.
        mSurfaceView.setOperation(new IOperation[] {curBlender, curEffect, curFrame});
    }
}
