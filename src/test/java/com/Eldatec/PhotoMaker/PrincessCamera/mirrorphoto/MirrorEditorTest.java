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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MirrorEditorTest {

    private MirrorEditorActivity start(File out, boolean doneToFinish) throws Exception {
        File src = TestSupport.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), "src.jpg");
        Intent i = new Intent().putExtra("INTENT_FILES", new File[] {src}).putExtra("INTENT_FILE", out)
                .putExtra("INTENT_DONE_TO_FINISH", doneToFinish);
        return Robolectric.buildActivity(MirrorEditorActivity.class, i).setup().get();
    }

    @Test
    public void mirrorPickShaderAndSave() throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.jpg");
        MirrorEditorActivity a = start(out, false);
        EditorBaseGLSV sv = a.getHelper().getSurfaceView();
        TestSupport.render(sv);
        assertTrue(sv.getPhotoOverlay() instanceof MirrorOverlay);
        // the mirror menu opens a grid of 22; picking R41 puts its fold into the shader
        ViewGroup bar = a.findViewById(R.id.editor_menu_ll);
        bar.getChildAt(0).performClick();
        ViewGroup modal = a.findViewById(R.id.modal_container);
        assertEquals(1, modal.getChildCount());
        android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) modal.getChildAt(0)).getChildAt(1);
        assertEquals(22, grid.getAdapter().getCount());
        grid.getAdapter().getView(9, null, grid).performClick();
        assertEquals(9, CfManager.getInstantce().getPrefValue("PREF_MIRROR_ID", 1));
        String frag = ((OpenGLOverlay) sv.getPhotoOverlay()).getFragmentSource();
        assertTrue(frag, frag.contains("min(s,1.0-s)") && frag.contains("min(t,1.0-t)"));
        assertEquals("", TestSupport.glslErrors(frag));

        a.findViewById(R.id.btn_save).performClick();
        sv.onDrawFrame(null);
        TestSupport.idle();
        assertTrue(out.length() > 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(out, next.getSerializableExtra("INTENT_FILE"));
    }
}
