/*
 * Drives the mirror photo editor: it builds the mirror list, restores the saved mirror and
 * half-effect flag, and supplies a MirrorGLSV as its surface view along with a five-entry menu.
 * Effect and mirror menu clicks open the matching picker once the modal view is dismissed. Other
 * commands go to the base helper. Picking a mirror or changing half effect stores the choice and
 * rebuilds the operation chain. updateOperations also pushes that chain once the surface is
 * created. The mirror and half-effect preference keys are shared with MirrorCameraHelper.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.CfManager;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.IMenu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.Menu;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.MirrorGLSV;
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
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.PhotoEditorBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class MirrorEditorHelper extends PhotoEditorBaseHelper {

  /**
   * Menu command and operation type for mirrors. It must not match the other menu commands below.
   */
  private static final int OP_TYPE_MIRROR = 101;

  /**
   * List built by loadMirrors; a mirror's position in it is the value stored as PREF_MIRROR_ID.
   */
  private List mirrors;
  private IOperation curMirror;

  public MirrorEditorHelper(EditorBaseActivityHolder holder) {
    super(holder);

    enableHalfEffect = true;
    mirrors = loadMirrors();
    // Defaults to 1 when unset. The saved id is used without a range check, so it must lie in 0 to
    // 21 for get to succeed.
    int mirrorId = CfManager.getInstantce().getPrefValue("PREF_MIRROR_ID", 1);
    curMirror = (IOperation)mirrors.get(mirrorId);
    halfEffect = CfManager.getInstantce().getPrefValue("PREF_EFFECT_HALF", true);
  }

  /**
   * Same 22 mirrors in the same order as MirrorCameraHelper.loadMirrors, numbered 0 to 21, but
   * without the camera flag. Because both helpers share PREF_MIRROR_ID, a position saved by one
   * selects the same mirror in the other only while the two orders agree.
   */
  private List loadMirrors() {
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
    }

    return mirrors;
  }

  /**
   * The passed surface view is not used; the base helper always receives a new MirrorGLSV bound to
   * this helper.
   */
  protected void createSurfaceView(EditorBaseGLSV surfaceView) {
    super.createSurfaceView(new MirrorGLSV(activity, this));
  }

  protected List loadMenus() {
    // The last argument is the command dispatched in onMenuClick. Commands OP_TYPE_EFFECT and
    // OP_TYPE_MIRROR are handled here, and the rest go to the base helper.
    ArrayList menus = new ArrayList();

    menus.add(new Menu(activity.getString(R.string.editor_mirror_name), "thumbs/menus/mirror.jpg", null, OP_TYPE_MIRROR));
    menus.add(new Menu(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", null, OP_TYPE_EFFECT));
    menus.add(new Menu(activity.getString(R.string.editor_common_frame), "thumbs/menus/menu_frame.png", null, OP_TYPE_FRAME));
    // The resolution entry uses the literal command 3, which onMenuClick passes on to the base
    // helper.
    menus.add(new Menu(activity.getString(R.string.editor_common_reso), "thumbs/menus/menu_reso.png", null, 3));
    menus.add(new Menu(activity.getString(R.string.editor_common_text), "thumbs/menus/menu_text.png", null, OP_TYPE_TEXT));

    return menus;
  }

  protected void onHalfEffectChange(boolean e) {
    halfEffect = e;
    CfManager.getInstantce().setPrefValue("PREF_EFFECT_HALF", halfEffect);
    updateOperations();
  }

  protected void onMenuClick(int pos) {
    // pos indexes the menu list, so the command comes from the Menu at that position. For example,
    // pos 0 gives OP_TYPE_MIRROR.
    int cmd = ((IMenu)menus.get(pos)).getCmd();
    switch(cmd) {
      case OP_TYPE_EFFECT:
        // Effects open as a list and mirrors as a grid. In both cases curOps and curOpIndex are
        // set in the animation end callback, just before the picker is shown.
        dismissViewModal(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            curOps = effects;
            curOpIndex = effects.indexOf(curEffect);
            showOperationList(OP_TYPE_EFFECT);
          }
        });
        break;
      case OP_TYPE_MIRROR:
        dismissViewModal(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            curOps = mirrors;
            curOpIndex = mirrors.indexOf(curMirror);
            showOperationGrid(OP_TYPE_MIRROR);
          }
        });
        break;
      default:
        super.onMenuClick(pos);
        break;
    }
  }

  /**
   * In mirror mode pos indexes the mirror list, so it is also the mirror's loadMirrors index and
   * becomes the saved PREF_MIRROR_ID. The base handler runs afterwards for every type.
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
   * Runs after the base setup so the new surface receives the effect, mirror and frame chain as
   * soon as it exists.
   */
  public void onSurfaceCreated() {
    super.onSurfaceCreated();
    updateOperations();
  }

  /**
   * Every mirror must extend AbstractMirror for this cast. With half effect on, the effect
   * precedes the mirror. With it off, the mirror comes first. The frame is always last.
   */
  public void updateOperations() {
    AbstractMirror mirror = (AbstractMirror)curMirror;
    mirror.setHalfEffect(halfEffect);
    if (halfEffect) {
      surfaceView.setOperation(new IOperation[] {curEffect, curMirror, curFrame});
    } else {
      surfaceView.setOperation(new IOperation[] {curMirror, curEffect, curFrame});
    }
  }
}
