package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.CfManager;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.CameraGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.StencilOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraBlenderHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender.IBlender;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter.FilterHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.frame.Frame;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MainActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MirrorCameraActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.helper.MirrorCameraHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.AbstractMirror;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Before
    public void cameras() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
    }

    static <T extends Activity> ActivityController<T> start(Class<T> c, Intent i) {
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        if (ac.get() instanceof CameraBaseActivity) TestSupport.render(sv(ac.get()));
        return ac;
    }

    static CameraGLSV sv(Activity a) {
        return ((CameraBaseActivity) a).getHelper().getSurfaceView();
    }

    static String frag(Activity a) {
        return ((OpenGLOverlay) sv(a).getPhotoOverlay()).getFragmentSource();
    }

    /** Presses the button and picks item pos of the panel it opens; returns the panel. */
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
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void mirrorCamera() throws Exception {
        ActivityController<MirrorCameraActivity> ac = start(MirrorCameraActivity.class, new Intent());
        MirrorCameraActivity a = ac.get();
        shadowOf(a).setCallingActivity(new ComponentName(a, MainActivity.class));
        Camera cam = ReflectionHelpers.getField(sv(a), "camera");
        assertTrue(shadowOf(cam).isPreviewing());
        ViewGroup panel = pick(a, R.id.camera_r1_btn, 9);
        assertEquals(9, CfManager.getInstantce().getPrefValue("PREF_MIRROR_ID", 1));
        assertTrue(frag(a).contains("min(s,1.0-s)") && frag(a).contains("texel=effect(texel)"));
        ((CheckBox) panel.getChildAt(0)).setChecked(false);
        assertFalse(CfManager.getInstantce().getPrefValue("PREF_EFFECT_HALF", true));
        assertFalse(frag(a).contains("texel=effect(texel)"));
        pick(a, R.id.camera_effect_btn, 1);
        pick(a, R.id.camera_frame_btn, 1);
        assertTrue(frag(a).contains("doContrastSaturationBrightness") && frag(a).contains("inputImageTexture1"));
        assertEquals("", TestSupport.glslErrors(frag(a)));
        a.findViewById(R.id.btn_gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.camera_settings_btn).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("INTENT_CAMERA_SETTINGS", 0));
        shoot(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        File f = (File) shadowOf(a).getResultIntent().getSerializableExtra("INTENT_FILE");
        assertEquals(AppUtils.getInstantce().getRootFolder(), f.getParentFile());
        assertTrue(f.length() > 0 && a.isFinishing());
        ac.pause();
        assertTrue(shadowOf(cam).isReleased());
    }

    @Test
    public void baseCameras() throws Exception {
        for (Class<? extends Activity> c : new Class[] {CameraBaseActivity.class, com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBaseActivity.class}) {
            Activity a = start(c, new Intent()).get();
            String plain = frag(a);
            pick(a, R.id.camera_effect_btn, 2);
            pick(a, R.id.camera_frame_btn, 2);
            assertNotEquals(plain, frag(a));
            assertTrue(frag(a).contains("inputImageTexture1, textureCoordinate"));
            a.findViewById(R.id.camera_switch_btn).performClick();
            assertEquals(1, ShadowCamera.getLastOpenedCameraId());
            Intent next = shoot(a);
            assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(((File) next.getSerializableExtra("INTENT_FILE")).length() > 0);
        }
    }

    @Test
    public void variants() throws Exception {
        Activity a = start(CameraBlenderActivity.class, new Intent()).get();
        pick(a, R.id.camera_r1_btn, 3);
        assertTrue(frag(a).contains("texel=blurPixel()"));
        for (Class<? extends Activity> c : new Class[] {CameraShapeActivity.class, CameraCollageSActivity.class}) {
            a = start(c, new Intent()).get();
            pick(a, R.id.camera_r1_btn, 0);
            assertTrue(sv(a).getOverlays().get(1) instanceof StencilOverlay);
        }
        a.findViewById(R.id.btn_gallery).performClick();
        assertFalse(shadowOf(a).getNextStartedActivity().hasExtra("INTENT_FILE"));
        a = start(CameraCollageActivity.class, new Intent()).get();
        for (int i = 0; i < 3; i++) assertNull(shoot(a));
        Intent next = shoot(a);
        assertEquals(PhotoCollageBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, ((Object[]) next.getSerializableExtra("INTENT_FILES")).length);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsSizeUsedByNextShot() throws Exception {
        for (int n = 1; n <= 2; n++) {
            Activity s = start(CameraSettingsActivity.class, new Intent().putExtra("INTENT_CAMERA_SETTINGS", n)).get();
            assertEquals(n == 1 ? "Photo size" : "Collage photo size", ((TextView) s.findViewById(R.id.settings_title)).getText());
            ((ViewGroup) s.findViewById(R.id.settings_sizes)).getChildAt(2 - n).performClick();
        }
        assertEquals(640, CfManager.getInstantce().getPrefValue("PREF_PHOTO_WIDTH", 0));
        Intent next = shoot(start(com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBaseActivity.class, new Intent()).get());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(((File) next.getSerializableExtra("INTENT_FILE")).getPath(), o);
        assertEquals(640, o.outWidth);
    }

    @Test
    public void cameraShadersCompile() throws Exception {
        IOperation effect = (IOperation) new FilterHelper(RuntimeEnvironment.getApplication()).getFilters(R.array.filters).get(1);
        IOperation frame = new Frame("1");
        for (boolean h : new boolean[] {false, true}) {
            for (Object b : CameraBlenderHelper.loadBlenders()) {
                ((IBlender) b).setHalfEffect(h);
                check((IOperation) b, effect, frame);
            }
            for (Object m : MirrorCameraHelper.loadMirrors()) {
                ((AbstractMirror) m).setHalfEffect(h);
                if (h) check(effect, (IOperation) m, frame);
                else check((IOperation) m, effect, frame);
            }
        }
    }

    static void check(IOperation... ops) throws Exception {
        String s = OpenGLUtils.composeShader(CameraGLSV.SHADER_CAMERA_FRAG_TEMPLATE, ops);
        assertEquals(s, "", TestSupport.glslErrors(s));
    }
}
