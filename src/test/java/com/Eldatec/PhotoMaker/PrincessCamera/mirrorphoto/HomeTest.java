/*
 * Robolectric tests of how the main home screen and the library home screen start camera, gallery,
 * collage and editor activities and route their results. Each button is clicked and the started
 * intent or for-result record is read back from ShadowActivity. receiveResult then replays a
 * result into onActivityResult, and the next started intent shows which screen the home sends it
 * on to. Photos come from TestSupport and are written into the app's cache folder.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MainActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MirrorCameraActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MirrorEditorActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {


    /**
     * startActivityForResult puts the intent both in the plain started queue and in the for-result
     * queue. Draining the plain queue here keeps later getNextStartedActivity calls from returning
     * this request instead of the activity started by the result.
     */
    private static ShadowActivity.IntentForResult press(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static String target(ShadowActivity.IntentForResult r) {
        return r.intent.getComponent().getClassName();
    }

    @Test
    public void homeButtonsAndResults() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        File photo = TestSupport.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");

        ShadowActivity.IntentForResult r = press(a, R.id.btn_camera);
        assertEquals(MirrorCameraActivity.class.getName(), target(r));
        // Request code 101 is the one the camera result is routed by, so the replayed results
        // below must use the same request intent.
        assertEquals(101, r.requestCode);
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_FILE", photo));
        Intent editor = sa.getNextStartedActivity();
        assertEquals(MirrorEditorActivity.class.getName(), editor.getComponent().getClassName());
        // A cancelled camera result starts nothing.
        sa.receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertNull(sa.getNextStartedActivity());

        r = press(a, R.id.btn_gallery);
        assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) r.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        editor = sa.getNextStartedActivity();
        assertEquals(MirrorEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The gallery result carries the picked file as the only input, plus a new output file in
        // the root folder whose name is eight digits, six digits and three digits joined by
        // underscores.
        assertArrayEquals(new File[] {photo}, (Object[]) editor.getSerializableExtra("INTENT_FILES"));
        File out = (File) editor.getSerializableExtra("INTENT_FILE");
        assertEquals(AppUtils.getInstantce().getRootFolder(), out.getParentFile());
        assertTrue(out.getName().matches("\\d{8}_\\d{6}_\\d{3}\\.jpg"));
        // A RESULT_OK with no data URI starts nothing.
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent());
        assertNull(sa.getNextStartedActivity());

        r = press(a, R.id.btn_shape_editor);
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(PhotoShapeBaseActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());

        r = press(a, R.id.btn_grid_collage);
        assertEquals(MultiPhotoPickerActivity.class.getName(), target(r));
        assertEquals("ACTION_MULTIPLE_PICK", r.intent.getAction());
        // The picker returns INTENT_PATHS as a String array; a one-path result is enough to open
        // the grid collage.
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_PATHS", new String[] {photo.getPath()}));
        assertEquals(PhotoCollageBaseActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());

        assertEquals(CameraBlenderActivity.class.getName(), target(press(a, R.id.btn_blender_camera)));
        assertEquals(CameraCollageActivity.class.getName(), target(press(a, R.id.btn_collage_camera)));
        // These four buttons use plain startActivity rather than a for-result request, so they are
        // read straight from the started queue.
        int[] ids = {R.id.btn_blender_editor, R.id.btn_template, R.id.btn_local_gallery, R.id.btn_shape_camera};
        Class[] started = {Photo2ContainerActivity.class, TemplateActivity.class, GalleryActivity.class, CameraShapeActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(started[i].getName(), sa.getNextStartedActivity().getComponent().getClassName());
        }
        String acts = "";
        for (int id : new int[] {R.id.btn_rate, R.id.btn_contact, R.id.btn_share}) {
            a.findViewById(id).performClick();
            // substring(22) removes the "android.intent.action." prefix, leaving the bare action
            // names.
            acts += sa.getNextStartedActivity().getAction().substring(22) + " ";
        }
        assertEquals("VIEW SENDTO SEND ", acts);
    }

    @Test
    public void sharedImageOpensEditor() throws Exception {
        File photo = TestSupport.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), "s.jpg");
        Intent send = new Intent(Intent.ACTION_SEND).setDataAndType(Uri.fromFile(photo), "image/jpeg");
        // An ACTION_SEND launch with an image URI skips the home buttons and opens the editor
        // right away, with the shared file as the only input.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, send).setup().get();
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(MirrorEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertArrayEquals(new File[] {photo}, (Object[]) editor.getSerializableExtra("INTENT_FILES"));
    }

    @Test
    public void libHomeRoutesResults() throws Exception {
        HomeBaseActivity a = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        File photo = TestSupport.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), "h.jpg");
        String[] paths = {photo.getPath()};
        ShadowActivity.IntentForResult r = press(a, R.id.btn_free_collage_ok);
        // The same free-collage request splits by extra: INTENT_FOR_FREE_COLLAGE set to true opens
        // the free collage, while the same paths without it open the regular collage.
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_PATHS", paths).putExtra("INTENT_FOR_FREE_COLLAGE", true));
        assertEquals(PhotoCollageFBaseActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_PATHS", paths));
        assertEquals(PhotoCollageBaseActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        r = press(a, R.id.btn_camera);
        assertEquals(com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity.class.getName(), target(r));
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_FILE", photo));
        assertEquals(PhotoEditorBaseActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
    }
}
