/*
 * Drives the mirror camera: it builds the mirror operations, restores the chosen mirror and the
 * half-effect flag from saved preferences, and gives the surface view an ordered chain of effect,
 * mirror and frame. The r1 button opens a grid over the mirror list. A click in that grid replaces
 * curMirror and saves its position. Toggling half effect saves the flag and rebuilds the chain.
 * The preference keys are the same ones MirrorEditorHelper reads and writes, so a choice stored
 * here is read there too.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraBaseHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.CfManager;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.AbstractMirror;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.DUMirror;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.IMirror;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.LRMirror;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.LuRd;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.M1;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.R41;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.R42;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.R43;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.R44;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.RLMirror;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.Repeat16;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.Repeat4;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.Repeat61;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.Repeat62;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.Repeat9;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.RepeatH3;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.RepeatH4;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.RepeatLR2;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.RepeatUD2;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.RepeatV3;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.RepeatV4;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.UDMirror;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.UlDr;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraSettingsActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MirrorCameraHelper extends CameraBaseHelper {

  /**
   * Passed to showOperationGrid and later compared with curOpType, so a grid click is recognised
   * as picking a mirror.
   */
  private static final int OP_TYPE_MIRROR = 101;

  /**
   * List built by loadMirrors; a mirror's position in it is the value stored as PREF_MIRROR_ID.
   */
  protected List mirrors;
  /**
   * Mirror currently applied; it is an element of mirrors, so indexOf can find its position for
   * the grid.
   */
  private IOperation curMirror;

  public MirrorCameraHelper(CameraBaseActivity activity) {
    super(activity);

    enableHalfEffect = true;
    mirrors = loadMirrors();
    // Defaults to 1 when nothing is saved. A saved id at or past the list size, e.g. 25 with 22
    // mirrors, also falls back to 1, the LRMirror entry.
    int mirrorId = CfManager.getInstantce().getPrefValue("PREF_MIRROR_ID", 1);
    if (mirrorId >= mirrors.size()) mirrorId = 1;
    curMirror = (IOperation)mirrors.get(mirrorId);
    halfEffect = CfManager.getInstantce().getPrefValue("PREF_EFFECT_HALF", true);
  }

  /**
   * Builds a new list of 22 mirrors, numbers them 0 to 21 in insertion order and flags each for
   * camera use. Adding, removing or reordering entries shifts the positions saved as
   * PREF_MIRROR_ID.
   */
  public static List loadMirrors() {
    ArrayList mirrors = new ArrayList();

    mirrors.add(new M1());
    mirrors.add(new LRMirror());
    mirrors.add(new RLMirror());
    mirrors.add(new RepeatV3());
    mirrors.add(new RepeatH3());
    mirrors.add(new RepeatV4());
    mirrors.add(new RepeatH4());
    mirrors.add(new UDMirror());
    mirrors.add(new DUMirror());
    mirrors.add(new R41());
    mirrors.add(new R42());
    mirrors.add(new R43());
    mirrors.add(new R44());
    mirrors.add(new LuRd());
    mirrors.add(new UlDr());
    mirrors.add(new RepeatLR2());
    mirrors.add(new RepeatUD2());
    mirrors.add(new Repeat4());
    mirrors.add(new Repeat61());
    mirrors.add(new Repeat62());
    mirrors.add(new Repeat9());
    mirrors.add(new Repeat16());

    int index = 0;
    for (Object obj : mirrors) {
      IMirror mirror = (IMirror)obj;
      mirror.setIndex(index++);
      mirror.setIsCamera(true);
    }

    return mirrors;
  }

  protected void goCameraSettings() {
    Intent intent = new Intent(activity, CameraSettingsActivity.class);
    intent.putExtra("INTENT_CAMERA_SETTINGS", 1);
    activity.startActivity(intent);
  }

  protected void goGallery(File file) {
    Intent intent = new Intent(activity, GalleryActivity.class);
    intent.putExtra("INTENT_FILE", file);
    activity.startActivity(intent);
  }

  /**
   * Only the r1 button is handled here; other ids go to the base helper. The grid state is set in
   * the dismiss animation's end callback, so the grid opens after the current modal view is gone.
   */
  public void onBtnClick(int btnId) {
    if (btnId == R.id.camera_r1_btn) {
      dismissViewModal(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // Points the grid at the mirror list and marks the current mirror's position before it
          // is shown.
          curOpIndex = mirrors.indexOf(curMirror);
          curOps = mirrors;
          showOperationGrid(OP_TYPE_MIRROR);
        }
      });
    } else {
      super.onBtnClick(btnId);
    }
  }

  /**
   * Saves the flag and rebuilds the chain together, so the stored setting and the view stay in
   * step.
   */
  protected void onHalfEffectChange(boolean e) {
    halfEffect = e;
    CfManager.getInstantce().setPrefValue("PREF_EFFECT_HALF", halfEffect);
    updateOperations();
  }

  /**
   * In mirror mode pos indexes the mirror list, so it equals the index given by loadMirrors and is
   * saved as the new PREF_MIRROR_ID. The base handler then runs for every operation type.
   */
  protected void onOperationClick(int pos) {
    IOperation op = (IOperation)curOps.get(pos);
    if (curOpType == OP_TYPE_MIRROR) {
      curMirror = op;
      CfManager.getInstantce().setPrefValue("PREF_MIRROR_ID", pos);
    }
    super.onOperationClick(pos);
  }

  /**
   * Every mirror in the list must extend AbstractMirror or this cast throws. With half effect on,
   * curEffect comes before the mirror. With it off, the mirror comes first and the effect second.
   * curFrame is last in both cases.
   */
  public void updateOperations() {
    AbstractMirror mirror = (AbstractMirror)curMirror;
    mirror.setHalfEffect(halfEffect);
    if (halfEffect) {
      mSurfaceView.setOperation(new IOperation[] {curEffect, curMirror, curFrame});
    } else {
      mSurfaceView.setOperation(new IOperation[] {curMirror, curEffect, curFrame});
    }
  }
}
