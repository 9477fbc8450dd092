/*
 * Robolectric tests for the grid, free, template and stencil collage editors and the single-part
 * editor. start builds an editor with the shared output file and, when asked, that many generated
 * photos. all gathers overlays of one type in surface order, and menu, seek and pick drive the
 * bottom bar and its modal panel. touch turns an overlay's centre into a touch at view
 * coordinates, and offer taps a part, then chooses from the dialog it opens. saved checks that the
 * collage output is 1024x768 and that the gallery opens next.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.pattern.Pattern;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.*;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();
    /**
     * Every test writes to this one file; saved and partEditorReturnsFile read its size back.
     */
    private final File out = new File(dir, "out.jpg");

    private <T extends EditorBaseActivityHolder> T start(Class<T> c, int photos) throws Exception {
        Intent i = new Intent().putExtra("INTENT_FILE", out);
        // With zero photos no INTENT_FILES extra is sent, so the template editors open empty.
        if (photos > 0) {
            File[] f = new File[photos];
            for (int k = 0; k < photos; k++) f[k] = TestSupport.jpeg(dir, "p" + k + ".jpg");
            i.putExtra("INTENT_FILES", f);
        }
        T a = Robolectric.buildActivity(c, i).setup().get();
        TestSupport.render(TestSupport.surface(a));
        return a;
    }

    /**
     * Keeps the surface's overlay order, so index 1 is the second part laid out.
     */
    private static <T> List<T> all(EditorBaseGLSV sv, Class<T> c) {
        List<T> r = new ArrayList<>();
        for (Overlay o : sv.getOverlays()) if (c.isInstance(o)) r.add(c.cast(o));
        return r;
    }

    private static ViewGroup panel(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.modal_container)).getChildAt(0);
    }

    private static void menu(Activity a, int pos) {
        ((ViewGroup) a.findViewById(R.id.editor_menu_ll)).getChildAt(pos).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * For these bar items the open panel is itself a SeekBar at child 0 of the modal container.
     */
    private static void seek(Activity a, int pos, int value) {
        menu(a, pos);
        ((SeekBar) ((ViewGroup) a.findViewById(R.id.modal_container)).getChildAt(0)).setProgress(value);
    }

    /** Taps the part and picks an item of the dialog it opens; returns the started intent. */
    private static Intent offer(Activity a, EditorBaseGLSV sv, Overlay part, int item) {
        touch(sv, MotionEvent.ACTION_DOWN, part, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void pick(Activity a, int pos) {
        GridView g = (GridView) panel(a).getChildAt(0);
        g.getAdapter().getView(pos, null, g).performClick();
    }

    private static void touch(EditorBaseGLSV sv, int action, Overlay o, float dx) {
        // Centre in view terms: x adds half the width and the drag offset, and y is flipped by
        // subtracting from the surface height, as overlay y runs bottom-up. For a part at viewX
        // 10, 380 wide, with centreX 0, x = 10 + 190 = 200.
        float x = o.viewX + o.displayWidth / 2 + o.centerX + dx, y = sv.getHeight() - o.viewY - o.displayHeight / 2 - o.centerY;
        sv.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        TestSupport.idle();
    }

    private void saved(Activity a, EditorBaseGLSV sv) {
        a.findViewById(R.id.btn_save).performClick();
        sv.onDrawFrame(null);
        TestSupport.idle();
        // Collage saves are 1024x768, unlike the 1024x683 of the single-part editor.
        assertEquals("1024x768", TestSupport.size(out));
        assertEquals(GalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridCollage() throws Exception {
        PhotoCollageBaseActivity a = start(PhotoCollageBaseActivity.class, 2);
        EditorBaseGLSV sv = TestSupport.surface(a);
        List<PartOverlay> parts = all(sv, PartOverlay.class);
        // Two photos give two parts; 204 = 200 + 4 and 192 = 200 - 8 fit halves of a 400-wide
        // canvas inset by 4 on each side.
        assertEquals(2, parts.size());
        assertEquals(204, parts.get(1).viewX);
        assertEquals(192, parts.get(1).displayWidth, 0);
        // Layout: the second grid of 2 stacks them
        menu(a, 0);
        pick(a, 0);
        // 154 and 392 fit the top half of a 300-high, 400-wide canvas inset by 4: 154 = 150 + 4
        // and 392 = 400 - 8.
        assertEquals(154, parts.get(0).viewY);
        assertEquals(392, parts.get(0).displayWidth, 0);
        // Background: pattern 1 on the background and the corner masks
        menu(a, 1);
        pick(a, 5);
        // Checked through the first entry of the background overlay's private operations array.
        IOperation op = ((IOperation[]) ReflectionHelpers.getField(all(sv, BackgroundOverlay.class).get(0), "operations"))[0];
        assertTrue(op instanceof Pattern);
        // Border and Corner bars
        seek(a, 2, 10);
        // Border 10 gives viewX 10 and width 380 = 400 - 2 × 10.
        assertEquals(10, parts.get(1).viewX);
        assertEquals(380, parts.get(1).displayWidth, 0);
        seek(a, 3, 20);
        // Corner 20 sets radius 20 on the second mask, which keeps the part's width of 380.
        MaskOverlay m = all(sv, MaskOverlay.class).get(1);
        assertEquals(20f, (float) ReflectionHelpers.getField(m, "radius"), 0);
        assertEquals(380, m.displayWidth, 0);
        // a tap marks the part and offers camera, gallery, edit
        Intent edit = offer(a, sv, parts.get(1), 2);
        // The mark is a BorderOverlay at the tapped part's y; dialog item 2 opened the part
        // editor.
        assertEquals(parts.get(1).viewY, all(sv, BorderOverlay.class).get(0).viewY);
        assertEquals(CollageEditorBaseActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the part's current path and DONE_TO_FINISH; its returned file replaces
        // part 1's path only, and part 0 keeps p0.jpg.
        assertEquals(parts.get(1).getImagePath(), ((File[]) edit.getSerializableExtra("INTENT_FILES"))[0].getPath());
        assertTrue(edit.getBooleanExtra("INTENT_DONE_TO_FINISH", false));
        File e = TestSupport.jpeg(dir, "edited.jpg");
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("INTENT_FILE", e));
        assertEquals(e.getPath(), parts.get(1).getImagePath());
        assertTrue(parts.get(0).getImagePath().endsWith("p0.jpg"));
        Intent gal = offer(a, sv, parts.get(1), 1);
        // Item 1 launches a chooser wrapping ACTION_GET_CONTENT; a file URI in the result's data
        // becomes the part's path.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gal.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File g = TestSupport.jpeg(dir, "g.jpg");
        shadowOf(a).receiveResult(gal, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(g)));
        assertEquals(g.getPath(), parts.get(1).getImagePath());
        Intent cam = offer(a, sv, parts.get(1), 0);
        // Item 0 opens the camera for the part.
        assertEquals(CameraBaseActivity.class.getName(), cam.getComponent().getClassName());
        // a cancelled camera leaves the part
        shadowOf(a).receiveResult(cam, Activity.RESULT_CANCELED, null);
        assertEquals(g.getPath(), parts.get(1).getImagePath());
        saved(a, sv);
        // Saving drops the selection border.
        assertTrue(all(sv, BorderOverlay.class).isEmpty());
    }

    @Test
    public void templateChoosesLayoutThenPhotos() throws Exception {
        TemplateActivity a = start(TemplateActivity.class, 0);
        EditorBaseGLSV sv = TestSupport.surface(a);
        GridView g = (GridView) panel(a).getChildAt(0);
        // The layout grid offers 10 layouts before any photo is chosen; item 2 opens the picker
        // for at most 2 photos.
        assertEquals(10, g.getCount());
        pick(a, 2);
        Intent p = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiPhotoPickerActivity.class.getName(), p.getComponent().getClassName());
        assertEquals(2, p.getIntExtra("INTENT_MULTIPLE_PICK_MAX_NUM", 0));
        shadowOf(a).receiveResult(p, Activity.RESULT_OK, new Intent().putExtra("INTENT_PATHS",
                new String[] {TestSupport.jpeg(dir, "a.jpg").getPath(), TestSupport.jpeg(dir, "b.jpg").getPath()}));
        List<PartOverlay> parts = all(sv, PartOverlay.class);
        assertEquals(2, parts.size());
        // The two picked paths make two parts, the second at viewX 204 as in gridCollage.
        assertEquals(204, parts.get(1).viewX);
    }

    @Test
    public void freeCollage() throws Exception {
        PhotoCollageFBaseActivity a = start(PhotoCollageFBaseActivity.class, 2);
        EditorBaseGLSV sv = TestSupport.surface(a);
        List<PartFOverlay> parts = all(sv, PartFOverlay.class);
        assertEquals(2, parts.size());
        PartFOverlay p = parts.get(1);
        // Each part is scaled to a third of the 400 width (133.3, within 0.5), its heightRatio is
        // imageHeight / 300, and its centre stays within ±160 and ±120.
        assertEquals(400 / 3f, p.imageWidth * p.scaleX, 0.5);
        assertEquals(p.imageHeight / 300, p.heightRatio, 1e-4);
        assertTrue(Math.abs(p.centerX) <= 160 && Math.abs(p.centerY) <= 120);
        float x = p.centerX;
        touch(sv, MotionEvent.ACTION_DOWN, p, 0);
        // DOWN, then a MOVE 20 px to the right, moves the part's centreX by exactly 20, and the
        // FBOBgOverlay mark follows it.
        touch(sv, MotionEvent.ACTION_MOVE, p, 20);
        assertEquals(x + 20, p.centerX, 0.01);
        FBOBgOverlay mark = all(sv, FBOBgOverlay.class).get(0);
        assertEquals(p.centerX, mark.centerX, 0);
        menu(a, 0);
        pick(a, 1);
        // Background item 1 sets the background overlay's field r to 0.
        assertEquals(0f, (float) ReflectionHelpers.getField(all(sv, BackgroundOverlay.class).get(0), "r"), 0);
        saved(a, sv);
    }

    @Test
    public void templateCollage() throws Exception {
        PhotoCollageSBaseActivity a = start(PhotoCollageSBaseActivity.class, 0);
        EditorBaseGLSV sv = TestSupport.surface(a);
        pick(a, 1);
        Intent p = shadowOf(a).getNextStartedActivity();
        assertEquals(2, p.getIntExtra("INTENT_MULTIPLE_PICK_MAX_NUM", 0));
        shadowOf(a).receiveResult(p, Activity.RESULT_OK, new Intent().putExtra("INTENT_PATHS",
                new String[] {TestSupport.jpeg(dir, "a.jpg").getPath(), TestSupport.jpeg(dir, "b.jpg").getPath()}));
        // After one drawn frame there must be two stencil parts, and the last overlay must be a
        // 400x300 StencilOverlay.
        sv.onDrawFrame(null);
        assertEquals(2, all(sv, PartSOverlay.class).size());
        List<Overlay> gl = sv.getOverlays();
        StencilOverlay s = (StencilOverlay) gl.get(gl.size() - 1);
        assertEquals(400, s.imageWidth, 0);
        assertEquals(300, s.imageHeight, 0);
        saved(a, sv);
    }

    @Test
    public void partEditorReturnsFile() throws Exception {
        File src = TestSupport.jpeg(dir, "part.jpg");
        Intent i = new Intent().putExtra("INTENT_FILES", new File[] {src}).putExtra("INTENT_FILE", out)
                .putExtra("INTENT_DONE_TO_FINISH", true);
        CollageEditorBaseActivity a = Robolectric.buildActivity(CollageEditorBaseActivity.class, i).setup().get();
        EditorBaseGLSV sv = TestSupport.surface(a);
        TestSupport.render(sv);
        // The part editor's bar has three buttons; item 2 of menu 0's list adds
        // doContrastSaturationBrightness to the shader.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.editor_menu_ll)).getChildCount());
        menu(a, 0);
        ((ViewGroup) ((ViewGroup) panel(a).getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        assertTrue(((OpenGLOverlay) sv.getPhotoOverlay()).getFragmentSource().contains("doContrastSaturationBrightness"));
        a.findViewById(R.id.btn_save).performClick();
        sv.onDrawFrame(null);
        TestSupport.idle();
        // With DONE_TO_FINISH the save returns RESULT_OK carrying the output file, finishes and
        // writes 1024x683.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(out, shadowOf(a).getResultIntent().getSerializableExtra("INTENT_FILE"));
        assertTrue(a.isFinishing());
        assertEquals("1024x683", TestSupport.size(out));
    }
}
