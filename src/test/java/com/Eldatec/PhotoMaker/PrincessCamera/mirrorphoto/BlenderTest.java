/*
 * Robolectric tests for the filters editor, the two-photo container and the blender editor. editor
 * builds an activity from an intent and passes its surface to TestSupport.render. panel,
 * pickListed and frag then read the open modal panel and the generated fragment shader, and save
 * clicks save, draws one frame by hand and checks the written size. The container test feeds every
 * activity result by hand, in order: picker, then slot editor, then the blend launch.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoBlenderBaseHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BlenderTest {
    /**
     * Cache dir of the test application; all generated inputs and outputs go here.
     */
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    private <T extends EditorBaseActivityHolder> T editor(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        TestSupport.render(TestSupport.surface(a));
        return a;
    }

    private static ViewGroup panel(Activity a) {
        // Runs main-looper work queued within one second, so a panel opened by the last click is
        // attached before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.modal_container)).getChildAt(0);
    }

    /** Clicks item i of the open effect list. */
    private static void pickListed(Activity a, int i) {
        ((ViewGroup) ((ViewGroup) panel(a).getChildAt(0)).getChildAt(0)).getChildAt(i).performClick();
    }

    private static String frag(EditorBaseActivityHolder a) {
        return ((OpenGLOverlay) TestSupport.surface(a).getPhotoOverlay()).getFragmentSource();
    }

    /**
     * Draws one frame by hand and idles so that work the click left pending runs before the
     * output's size is checked.
     */
    private static void save(EditorBaseActivityHolder a, File out) {
        a.findViewById(R.id.btn_save).performClick();
        TestSupport.surface(a).onDrawFrame(null);
        TestSupport.idle();
        assertEquals("1024x683", TestSupport.size(out));
    }

    @Test
    public void filtersEditorOpensEffectsAndSaves() throws Exception {
        File out = new File(dir, "f.jpg");
        PhotoFiltersBaseActivity a = editor(PhotoFiltersBaseActivity.class, new Intent()
                .putExtra("INTENT_FILES", new File[] {TestSupport.jpeg(dir, "a.jpg")}).putExtra("INTENT_FILE", out));
        // Item 3 of the effect list is expected to add a shader with redShift 0.2.
        pickListed(a, 3);
        assertTrue(frag(a).contains("float redShift=0.2;"));
        save(a, out);
    }

    @Test
    public void containerPicksTwoEditsSlotAndBlends() throws Exception {
        Photo2ContainerActivity a = Robolectric.buildActivity(Photo2ContainerActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        // Setup itself starts the picker for a result, asking for exactly two photos, with min and
        // max both 2.
        Intent pick = sa.getNextStartedActivityForResult().intent;
        assertEquals(MultiPhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("ACTION_MULTIPLE_PICK_WITH_OK_BTN", pick.getAction());
        assertEquals(2, pick.getIntExtra("INTENT_MULTIPLE_PICK_MIN_NUM", 0));
        assertEquals(2, pick.getIntExtra("INTENT_MULTIPLE_PICK_MAX_NUM", 0));
        File p1 = TestSupport.jpeg(dir, "1.jpg"), p2 = TestSupport.jpeg(dir, "2.jpg");
        // Returning two paths fills the slots; slot 2 must then hold a drawable from p2.
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("INTENT_PATHS", new String[] {p1.getPath(), p2.getPath()}));
        assertNotNull(((ImageView) a.findViewById(R.id.photo2_slot2)).getDrawable());

        a.findViewById(R.id.photo2_slot1).performClick();
        // Tapping slot 1 opens the filters editor for a result; its output file must sit in the
        // cache dir and DONE_TO_FINISH must be set.
        Intent edit = sa.getNextStartedActivityForResult().intent;
        assertEquals(FiltersEditorBaseActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("INTENT_DONE_TO_FINISH", false));
        File done = (File) edit.getSerializableExtra("INTENT_FILE");
        assertEquals(dir, done.getParentFile());
        // The edited file comes back and takes slot 1's place, so the blend launch must list
        // {done, p2} in that order.
        sa.receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("INTENT_FILE", done));

        a.findViewById(R.id.btn_blend).performClick();
        Intent blend = sa.getNextStartedActivity();
        assertEquals(PhotoBlenderBaseActivity.class.getName(), blend.getComponent().getClassName());
        assertArrayEquals(new File[] {done, p2}, (Object[]) blend.getSerializableExtra("INTENT_FILES"));
        assertNotNull(blend.getSerializableExtra("INTENT_FILE"));
    }

    @Test
    public void cancelledPickerLeaves() {
        Photo2ContainerActivity a = Robolectric.buildActivity(Photo2ContainerActivity.class).setup().get();
        // A cancelled pick with no data must finish the container.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    /** Also: every edit-mode blender with an effect and a frame in the chain compiles. */
    @Test
    public void blenderGridBarsShadersAndSave() throws Exception {
        File out = new File(dir, "b.jpg"), p2 = TestSupport.jpeg(dir, "2.jpg");
        PhotoBlenderBaseActivity a = editor(PhotoBlenderBaseActivity.class, new Intent().putExtra("INTENT_FILE", out)
                .putExtra("INTENT_FILES", new File[] {TestSupport.jpeg(dir, "1.jpg"), p2}));
        EditorBaseGLSV sv = TestSupport.surface(a);
        // The blender starts with a single overlay whose second path is the second input file.
        assertEquals(1, sv.getOverlays().size());
        assertEquals(p2.getPath(), ((PhotoBlenderBaseHelper.BlendOverlay) sv.getPhotoOverlay()).path2);
        ViewGroup bar = a.findViewById(R.id.editor_menu_ll);
        // Bar button 1 opens the effect list (item 3, redShift 0.2); button 2 opens a grid whose
        // item 1 is taken, the frame the loop below expects on inputImageTexture1.
        bar.getChildAt(1).performClick();
        pickListed(a, 3);
        bar.getChildAt(2).performClick();
        GridView g = (GridView) panel(a).getChildAt(0);
        g.getAdapter().getView(1, null, g).performClick();
        // Button 0 opens the blend grid; the surface must have height and the bar must still end
        // inside the window.
        bar.getChildAt(0).performClick();
        ViewGroup p = panel(a);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertTrue(sv.getHeight() > 0 && at[1] + bar.getHeight() <= a.getWindow().getDecorView().getHeight());
        g = (GridView) p.getChildAt(0);
        assertEquals(10, g.getAdapter().getCount());
        // Each of the 10 blends must keep the chosen effect and frame and compile with no GLSL
        // errors; after the last one the shader holds a splitV mix.
        for (int i = 0; i < 10; i++) {
            g.getAdapter().getView(i, null, g).performClick();
            String frag = frag(a);
            assertTrue(frag, frag.contains("redShift=0.2") && frag.contains("(inputImageTexture1, textureCoordinate)"));
            assertEquals("", TestSupport.glslErrors(frag));
        }
        assertTrue(frag(a).contains("mix(srcTexel, desTexel, splitV)"));
        ((SeekBar) p.getChildAt(1)).setProgress(30);
        ((SeekBar) p.getChildAt(2)).setProgress(20);
        // Seek bar 1 at 30 and bar 2 at 20 must show in the helper as splitV 0.3 and blurV 0.2,
        // each being progress divided by 100.
        PhotoBlenderBaseHelper h = ReflectionHelpers.getField(a, "helper");
        assertEquals(0.3f, h.splitV, 1e-6);
        assertEquals(0.2f, h.blurV, 1e-6);
        // After the save the blender moves on to the gallery.
        save(a, out);
        assertEquals(GalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
