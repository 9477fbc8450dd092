/*
 * Robolectric tests for the camera screens. @Before registers two cameras so that switching has a
 * second id. start builds an activity and renders camera surfaces, and pick opens a button's panel
 * and clicks one item. shoot presses the shutter, draws one frame by hand, idles and returns
 * whatever activity was started. frag reads the photo overlay's fragment shader, which is how the
 * tests see each mirror, effect and frame choice.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraBaseHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.*;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.CameraGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.StencilOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.*;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Fully qualified because the imported corephoto package has a CameraBaseActivity with the
     * same simple name, and start tests against that one.
     */
    static final Class LIB_CAM = com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBaseActivity.class;

    @Before
    public void cameras() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
    }

    static Activity start(Class c, Intent i) {
        Activity a = (Activity) Robolectric.buildActivity(c, i).setup().get();
        // Only corephoto camera activities get the render pass; other activities are returned as
        // built.
        if (a instanceof CameraBaseActivity) TestSupport.render(sv(a));
        return a;
    }

    static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    static CameraGLSV sv(Activity a) {
        return ((CameraBaseHelper) ReflectionHelpers.getField(a, "helper")).getSurfaceView();
    }

    static String frag(Activity a) {
        return ((OpenGLOverlay) sv(a).getPhotoOverlay()).getFragmentSource();
    }

    /**
     * The newest panel is the last child of the modal container. Its last child is either a
     * GridView, whose item view is built from the adapter, or a wrapper whose first child holds
     * the items. The panel is returned so tests can reach its other controls, such as the checkbox
     * at child 0.
     */
    static ViewGroup pick(Activity a, int btn, int pos) {
        a.findViewById(btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup m = a.findViewById(R.id.modal_container);
        ViewGroup p = (ViewGroup) m.getChildAt(m.getChildCount() - 1);
        View c = p.getChildAt(p.getChildCount() - 1);
        (c instanceof GridView ? ((GridView) c).getAdapter().getView(pos, null, null)
                : ((ViewGroup) ((ViewGroup) c).getChildAt(0)).getChildAt(pos)).performClick();
        return p;
    }

    static Intent shoot(Activity a) {
        a.findViewById(R.id.camera_shoot_btn).performClick();
        sv(a).onDrawFrame(null);
        TestSupport.idle();
        // Null when the shot starts nothing, as for the first three shots of the collage camera.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void mirrorCamera() throws Exception {
        ActivityController ac = Robolectric.buildActivity(MirrorCameraActivity.class).setup();
        Activity a = (Activity) ac.get();
        TestSupport.render(sv(a));
        // With a calling activity set, the shot below must end in RESULT_OK and finish.
        shadowOf(a).setCallingActivity(new ComponentName(a, MainActivity.class));
        Camera cam = ReflectionHelpers.getField(sv(a), "camera");
        assertTrue(shadowOf(cam).isPreviewing());
        ViewGroup panel = pick(a, R.id.camera_r1_btn, 9);
        assertEquals(9, CfManager.getInstantce().getPrefValue("PREF_MIRROR_ID", 1));
        // Item 9 stores PREF_MIRROR_ID 9, and the shader matches fold(1, 1) in camera mode:
        // px(min(s,1.0-s), min(t,1.0-t)) becomes vec2(1.0-(min(t,1.0-t)),min(s,1.0-s)). The
        // half-effect line is present.
        assertTrue(frag(a).contains("t=1.0-coordX;") && frag(a).contains("vec2(1.0-(min(t,1.0-t)),min(s,1.0-s))") && frag(a).contains("texel=effect(texel)"));
        ((CheckBox) panel.getChildAt(0)).setChecked(false);
        // Unchecking the panel's checkbox stores PREF_EFFECT_HALF false and drops the half-effect
        // line from the shader.
        assertFalse(CfManager.getInstantce().getPrefValue("PREF_EFFECT_HALF", true));
        assertFalse(frag(a).contains("texel=effect(texel)"));
        pick(a, R.id.camera_effect_btn, 1);
        pick(a, R.id.camera_frame_btn, 1);
        assertTrue(frag(a).contains("doContrastSaturationBrightness") && frag(a).contains("inputImageTexture1"));
        a.findViewById(R.id.btn_gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), cls(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.camera_settings_btn).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("INTENT_CAMERA_SETTINGS", 0));
        shoot(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        File f = (File) shadowOf(a).getResultIntent().getSerializableExtra("INTENT_FILE");
        // The returned file lives directly in AppUtils' root folder and must not be empty.
        assertEquals(AppUtils.getInstantce().getRootFolder(), f.getParentFile());
        assertTrue(f.length() > 0 && a.isFinishing());
        // Pausing must release the camera opened at setup.
        ac.pause();
        assertTrue(shadowOf(cam).isReleased());
    }

    @Test
    public void baseCamera() throws Exception {
        Activity a = start(LIB_CAM, null);
        String plain = frag(a);
        // Effect 2 and frame 2 must change the shader and add sampling of the second texture at
        // textureCoordinate.
        pick(a, R.id.camera_effect_btn, 2);
        pick(a, R.id.camera_frame_btn, 2);
        assertNotEquals(plain, frag(a));
        assertTrue(frag(a).contains("inputImageTexture1, textureCoordinate"));
        // Switching opens camera 1, the second id registered in @Before.
        a.findViewById(R.id.camera_switch_btn).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        a.findViewById(R.id.camera_settings_btn).performClick();
        assertEquals(CameraSettingsActivity.class.getName(), cls(shadowOf(a).getNextStartedActivity()));
        // Without a caller, a shot opens the gallery with the non-empty file.
        Intent next = shoot(a);
        assertEquals(GalleryActivity.class.getName(), cls(next));
        assertTrue(((File) next.getSerializableExtra("INTENT_FILE")).length() > 0);
    }

    @Test
    public void variants() throws Exception {
        Activity a = start(CameraBlenderActivity.class, null);
        // In the blender camera, item 3 of the first panel adds a blurPixel step.
        pick(a, R.id.camera_r1_btn, 3);
        assertTrue(frag(a).contains("texel=blurPixel()"));
        a = start(CameraCollageSActivity.class, null);
        pick(a, R.id.camera_r1_btn, 0);
        // Collage-stencil item 0 puts a StencilOverlay second in the overlay list; the gallery
        // launch from that screen carries no file.
        assertTrue(sv(a).getOverlays().get(1) instanceof StencilOverlay);
        a.findViewById(R.id.btn_gallery).performClick();
        assertFalse(shadowOf(a).getNextStartedActivity().hasExtra("INTENT_FILE"));
        a = start(CameraCollageActivity.class, null);
        // The grid collage camera starts nothing for shots one to three; the fourth opens the
        // collage editor with 4 files and finishes.
        for (int i = 0; i < 3; i++) assertNull(shoot(a));
        Intent next = shoot(a);
        assertEquals(PhotoCollageBaseActivity.class.getName(), cls(next));
        assertEquals(4, ((Object[]) next.getSerializableExtra("INTENT_FILES")).length);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsSizeUsedByNextShot() throws Exception {
        // For n = 1 the photo-size settings open and size entry 1 is clicked; for n = 2 the
        // collage-size settings open and entry 0 is clicked. The next plain camera shot must then
        // follow the photo-size choice and measure 640x480.
        for (int n = 1; n <= 2; n++) {
            Activity s = start(CameraSettingsActivity.class, new Intent().putExtra("INTENT_CAMERA_SETTINGS", n));
            assertEquals(n == 1 ? "Photo size" : "Collage photo size", ((TextView) s.findViewById(R.id.settings_title)).getText());
            ((ViewGroup) s.findViewById(R.id.settings_sizes)).getChildAt(2 - n).performClick();
        }
        Intent next = shoot(start(LIB_CAM, null));
        assertEquals("640x480", TestSupport.size((File) next.getSerializableExtra("INTENT_FILE")));
    }
}
