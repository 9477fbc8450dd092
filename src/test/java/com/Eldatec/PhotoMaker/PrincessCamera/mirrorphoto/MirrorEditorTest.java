/*
 * Robolectric tests for the mirror editor and the plain photo editor. Each editor is started with
 * a source JPEG in INTENT_FILES and an output path in INTENT_FILE, then rendered on its GL surface
 * view through TestSupport. The tests open menus from the editor_menu_ll bar and read the modal
 * panel that appears. Results are checked through the overlay's operations array, its fragment
 * shader source, stored preferences, and the size of the saved file. Saving needs a click, one
 * drawn frame and a looper drain before the output exists.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.CfManager;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MirrorEditorActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.overlay.MirrorOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter.Filter;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.frame.Frame;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.AbstractMirror;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.PhotoEditorBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MirrorEditorTest {

    /**
     * Every editor started here reads the same cached src.jpg and writes to the given file.
     */
    private MirrorEditorActivity start(File out) throws Exception {
        File src = TestSupport.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), "src.jpg", 30, 40);
        Intent i = new Intent().putExtra("INTENT_FILES", new File[] {src}).putExtra("INTENT_FILE", out);
        return Robolectric.buildActivity(MirrorEditorActivity.class, i).setup().get();
    }

    @Test
    public void mirrorPickShaderAndSave() throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.jpg");
        MirrorEditorActivity a = start(out);
        EditorBaseGLSV sv = TestSupport.surface(a);
        TestSupport.render(sv);
        assertTrue(sv.getPhotoOverlay() instanceof MirrorOverlay);
        // the mirror menu opens a grid of 22; picking R41 puts its fold into the shader
        ViewGroup bar = a.findViewById(R.id.editor_menu_ll);
        bar.getChildAt(0).performClick();
        ViewGroup modal = a.findViewById(R.id.modal_container);
        assertEquals(1, modal.getChildCount());
        android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) modal.getChildAt(0)).getChildAt(1);
        assertEquals(22, grid.getAdapter().getCount());
        // Position 9 is stored as PREF_MIRROR_ID, so a later editor can restore the same mirror.
        grid.getAdapter().getView(9, null, grid).performClick();
        assertEquals(9, CfManager.getInstantce().getPrefValue("PREF_MIRROR_ID", 1));
        String frag = ((OpenGLOverlay) sv.getPhotoOverlay()).getFragmentSource();
        assertTrue(frag, frag.contains("min(s,1.0-s)") && frag.contains("min(t,1.0-t)"));

        // Saving is finished by the GL side: a frame has to be drawn and posted work run before
        // the file is written and the gallery is started.
        a.findViewById(R.id.btn_save).performClick();
        sv.onDrawFrame(null);
        TestSupport.idle();
        assertEquals("1024x1365", TestSupport.size(out));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(out, next.getSerializableExtra("INTENT_FILE"));
    }

    private static IOperation[] ops(EditorBaseGLSV sv) {
        // Reads the overlay's private operations field by reflection, so renaming that field
        // breaks these tests.
        return ReflectionHelpers.getField(sv.getPhotoOverlay(), "operations");
    }

    /** Opens menu pos and returns the op views of the panel it shows. */
    static ViewGroup openMenu(Activity a, int pos) {
        ((ViewGroup) a.findViewById(R.id.editor_menu_ll)).getChildAt(pos).performClick();
        // Idles the main looper for a second so that the panel posted by the click is in
        // modal_container before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup panel = (ViewGroup) ((ViewGroup) a.findViewById(R.id.modal_container)).getChildAt(0);
        // The panel's last child is either the grid itself or a container whose first child holds
        // the op views.
        View content = panel.getChildAt(panel.getChildCount() - 1);
        return content instanceof android.widget.GridView ? (ViewGroup) content : (ViewGroup) ((ViewGroup) content).getChildAt(0);
    }

    @Test
    public void halfEffectMenusAndChange() throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "half.jpg");
        MirrorEditorActivity a = start(out);
        EditorBaseGLSV sv = TestSupport.surface(a);
        TestSupport.render(sv);
        openMenu(a, 0);
        CheckBox half = (CheckBox) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.modal_container)).getChildAt(0)).getChildAt(0);
        // Unchecking half saves PREF_EFFECT_HALF as false and moves the mirror to index 0 of
        // operations; checking it again puts the mirror at index 1.
        half.setChecked(false);
        assertFalse(CfManager.getInstantce().getPrefValue("PREF_EFFECT_HALF", true));
        assertTrue(ops(sv)[0] instanceof AbstractMirror);
        half.setChecked(true);
        assertTrue(ops(sv)[1] instanceof AbstractMirror);

        ViewGroup list = openMenu(a, 1);
        list.getChildAt(3).performClick();
        // With half on, a filter takes index 0 and a frame index 2, around the mirror at index 1.
        assertTrue(ops(sv)[0] instanceof Filter);
        list = openMenu(a, 2);
        list.getChildAt(1).performClick();
        assertTrue(ops(sv)[2] instanceof Frame);

        openMenu(a, 3);
        AlertDialog sizes = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The first entry of the size dialog sets the output size that the save below checks as
        // 640x427.
        shadowOf(sizes).clickOnItem(0);
        openMenu(a, 4);
        AlertDialog textDialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(textDialog).getView()).setText("Hi");
        textDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup panel = (ViewGroup) ((ViewGroup) a.findViewById(R.id.modal_container)).getChildAt(0);
        ((ViewGroup) ((ViewGroup) panel.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(2, sv.getOverlays().size());

        assertEquals(View.VISIBLE, a.findViewById(R.id.action_random).getVisibility());
        a.findViewById(R.id.action_random).performClick();
        assertTrue(ops(sv)[0] instanceof com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter.IFilter);
        a.findViewById(R.id.action_change).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File other = TestSupport.jpeg(a.getCacheDir(), "other.jpg");
        // Answering the change-photo request with a file URI swaps the overlay's image path to
        // that file.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        assertEquals(other.getAbsolutePath(), sv.getPhotoOverlay().getImagePath());

        a.findViewById(R.id.btn_save).performClick();
        sv.onDrawFrame(null);
        TestSupport.idle();
        assertEquals("640x427", TestSupport.size(out));

        MirrorEditorActivity again = start(new File(out.getParent(), "again.jpg"));
        TestSupport.render(TestSupport.surface(again));
        // A new editor builds its mirror from the stored PREF_MIRROR_ID, named "M-" followed by
        // that id.
        assertEquals("M-" + CfManager.getInstantce().getPrefValue("PREF_MIRROR_ID", 1), ops(TestSupport.surface(again))[1].getName());
    }

    @Test
    public void photoEditorEffectFrameSave() throws Exception {
        File src = TestSupport.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), "e.jpg");
        File out = new File(src.getParent(), "edited.jpg");
        Intent i = new Intent().putExtra("INTENT_FILES", new File[] {src}).putExtra("INTENT_FILE", out);
        PhotoEditorBaseActivity a = Robolectric.buildActivity(PhotoEditorBaseActivity.class, i).setup().get();
        EditorBaseGLSV sv = TestSupport.surface(a);
        TestSupport.render(sv);
        // The plain photo editor has four menus, against the mirror editor's five or more.
        assertEquals(4, ((ViewGroup) a.findViewById(R.id.editor_menu_ll)).getChildCount());
        openMenu(a, 0).getChildAt(2).performClick();
        openMenu(a, 1).getChildAt(3).performClick();
        String frag = ((OpenGLOverlay) sv.getPhotoOverlay()).getFragmentSource();
        // The effect and the frame picked from the first two menus are both present in the single
        // fragment shader.
        assertTrue(frag.contains("inputImageTexture1, textureCoordinate") && frag.contains("doColorBalance(texel"));
        a.findViewById(R.id.btn_save).performClick();
        sv.onDrawFrame(null);
        TestSupport.idle();
        assertEquals("1024x683", TestSupport.size(out));
        assertEquals(GalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
