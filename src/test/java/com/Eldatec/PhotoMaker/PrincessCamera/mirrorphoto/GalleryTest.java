/*
 * Robolectric tests for the local photo gallery, the single-photo viewer, the second home screen
 * and the alert dialog with ads. Each test places JPEGs with TestSupport, builds an activity,
 * clicks its views and reads the next started intent from the activity's shadow. Photos live in
 * the folder from AppUtils, which the gallery and viewer read, so files written in one step show
 * up in the next. Env redirects public external directories so camera photos can be seeded under
 * external storage.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.support.v4.view.ViewPager;
import android.widget.*;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MirrorCameraActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryTest.Env.class)
public class GalleryTest {

    /** As on a device; the stock one maps "/DCIM/.." to the host's /DCIM. */
    @Implements(Environment.class)
    public static class Env extends ShadowEnvironment {
        /**
         * Joins the requested type onto external storage as a child path, so "/DCIM/Camera/"
         * becomes a folder under the external storage root.
         */
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            return new File(getExternalStorageDirectory(), type);
        }
    }

    private File root() {
        return AppUtils.getInstantce().getRootFolder();
    }

    /**
     * Names the files 0.jpg, 1.jpg and so on, and sets each one's modification time one minute
     * (60000 ms) earlier than the one before, so index 0 is the newest; galleryJob expects the
     * grid to list f[0] first.
     */
    private File[] photos(int n) throws Exception {
        File[] f = new File[n];
        for (int i = 0; i < n; i++) {
            f[i] = TestSupport.jpeg(root(), i + ".jpg");
            f[i].setLastModified(1600000000000L - i * 60000);
        }
        return f;
    }

    private Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Fails with a null pointer if the click starts no activity, because next() then returns null.
     */
    private String cls(Activity a, int id) {
        a.findViewById(id).performClick();
        return next(a).getComponent().getClassName();
    }

    /**
     * Takes the first file only; the filters screen is expected to receive a one-element
     * INTENT_FILES array.
     */
    private File filtersSource(Activity a) {
        Intent e = next(a);
        assertEquals(PhotoFiltersBaseActivity.class.getName(), e.getComponent().getClassName());
        return ((File[]) e.getSerializableExtra("INTENT_FILES"))[0];
    }

    @Test
    public void galleryJob() throws Exception {
        File[] f = photos(3);
        var c = Robolectric.buildActivity(GalleryActivity.class).setup();
        GridView grid = c.get().findViewById(R.id.gallery_grid);
        assertEquals(f[0], grid.getAdapter().getItem(0));
        // Position 1 is passed on as INTENT_POSITION, so the viewer opens on the second-newest
        // photo.
        grid.performItemClick(null, 1, 1);
        Intent i = next(c.get());
        assertEquals(PhotoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("INTENT_POSITION", -1));
        TestSupport.jpeg(root(), "new.jpg");
        // Pausing and resuming makes the grid reload, so the file written above raises the count
        // from 3 to 4.
        c.pause().resume();
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(MirrorCameraActivity.class.getName(), cls(c.get(), R.id.btn_gallery_camera));
        assertTrue(c.get().isFinishing());
        // With four files in the folder, f[2] is the last item, so the forwarded position is 3; a
        // gallery opened with INTENT_FILE hands off to the viewer and marks it as after-edit.
        i = next(Robolectric.buildActivity(GalleryActivity.class, new Intent().putExtra("INTENT_FILE", f[2])).setup().get());
        assertEquals(3, i.getIntExtra("INTENT_POSITION", -1));
        assertTrue(i.getBooleanExtra("INTENT_IS_AFTER_EDIT", false));
    }

    @Test
    public void photoJob() throws Exception {
        File[] f = photos(3);
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class,
                new Intent().putExtra("INTENT_POSITION", 1).putExtra("INTENT_IS_AFTER_EDIT", true)).setup().get();
        // The after-edit flag makes the viewer show the saved toast when it opens.
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
        ViewPager pager = a.findViewById(R.id.photo_pager);
        assertTrue(a.findViewById(R.id.btn_photo_delete).getWidth() > 0);
        a.findViewById(R.id.btn_photo_edit).performClick();
        Intent i = next(a);
        assertEquals("com.pixr.photo.collage.mirrorphoto.mirrorphoto.MirrorEditorActivity", i.getComponent().getClassName());
        // The edit button names its target by a literal class name, so this check only passes if
        // the manifest declares an activity under that name.
        assertNotNull(a.getPackageManager().resolveActivity(i, 0));
        assertEquals(f[1], i.getSerializableExtra("INTENT_FILE"));
        assertEquals(PhotoShapeBaseActivity.class.getName(), cls(a, R.id.btn_photo_shape));
        assertEquals(PhotoAdjustBaseActivity.class.getName(), cls(a, R.id.btn_photo_adjust));
        // Sharing starts a chooser; the ACTION_SEND intent with the file URI is wrapped inside it
        // as EXTRA_INTENT.
        a.findViewById(R.id.btn_photo_share).performClick();
        Intent s = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals(Uri.fromFile(f[1]), s.getParcelableExtra(Intent.EXTRA_STREAM));
        a.findViewById(R.id.btn_photo_delete).performClick();
        assertFalse(f[1].exists());
        assertEquals(2, pager.getAdapter().getCount());
        // After f[1] is deleted, the current page shows the next photo, so edit now targets f[2].
        a.findViewById(R.id.btn_photo_edit).performClick();
        i = next(a);
        assertEquals(f[2], i.getSerializableExtra("INTENT_FILE"));
        // Rewrites f[2] in place before returning RESULT_OK; the pager keeps two pages and moves
        // back to the first.
        TestSupport.jpeg(root(), f[2].getName());
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void photoLastDeletedCloses() throws Exception {
        photos(1);
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        a.findViewById(R.id.btn_photo_delete).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void home2Job() throws Exception {
        // Runs AsyncTask work inline, so the photo loading started during setup has finished
        // before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File cam = TestSupport.jpeg(Environment.getExternalStoragePublicDirectory("/DCIM/Camera/"), "c.jpg");
        Home2BaseActivity h = Robolectric.buildActivity(Home2BaseActivity.class).setup().get();
        assertNotNull(h.findViewById(R.id.home_rl).getBackground());
        // The only photo in the camera folder is the one written above, so the pager has one page.
        assertEquals(1, ((ViewPager) h.findViewById(R.id.photos_pager)).getAdapter().getCount());
        // The first launch leaves 0001.jpg in the root folder; after it is deleted, a second
        // launch does not recreate it.
        File b1 = new File(root(), "0001.jpg");
        assertTrue(b1.delete());
        Robolectric.buildActivity(Home2BaseActivity.class).setup();
        assertFalse(b1.exists());
        assertEquals(CameraCollageSActivity.class.getName(), cls(h, R.id.bt_home_camera));
        assertEquals(GalleryActivity.class.getName(), cls(h, R.id.bt_home_more));
        h.findViewById(R.id.bt_home_gallery).performClick();
        // Answers the gallery pick with the camera file's URI, which is routed on to the filters
        // screen.
        shadowOf(h).receiveResult(next(h), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cam)));
        assertEquals(cam, filtersSource(h));
        h.findViewById(R.id.bt_home_gift).performClick();
        int[] ids = {R.id.btn_rate, R.id.btn_contact, R.id.btn_instagram, R.id.btn_share, R.id.btn_more_apps};
        String acts = "";
        for (int id : ids) {
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0);
            // substring(22) strips the 22-character "android.intent.action." prefix, leaving VIEW,
            // SEND and the like; the five menu items give the actions in the asserted order.
            acts += next(h).getAction().substring(22) + " ";
        }
        assertEquals("VIEW SENDTO VIEW SEND VIEW ", acts);
    }

    @Test
    public void home2SharedImageAndBack() throws Exception {
        File src = TestSupport.jpeg(root(), "s.jpg");
        Home2BaseActivity h = Robolectric.buildActivity(Home2BaseActivity.class,
                new Intent(Intent.ACTION_SEND).setDataAndType(Uri.fromFile(src), "image/jpeg")).setup().get();
        assertTrue(h.findViewById(R.id.adView).isShown());
        assertEquals(src, filtersSource(h));
        // The first back press only shows the toast. After three idle seconds the next press again
        // counts as a first press, and only the third press, still inside the window, finishes the
        // activity.
        h.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        h.onBackPressed();
        assertFalse(h.isFinishing());
        h.onBackPressed();
        assertTrue(h.isFinishing());
    }

    @Test
    public void alertDialogJob() {
        int[] got = {0};
        AppAlertDialogWithAds d = new AppAlertDialogWithAds(Robolectric.setupActivity(Activity.class), 0, R.string.str_saved,
                R.string.back, R.string.menu_ok, new Handler(Looper.getMainLooper(), m -> (got[0] = m.arg1) != 0).obtainMessage());
        d.show();
        assertEquals("Photo saved", shadowOf(d).getTitle());
        assertEquals("Back", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog sends the message to the main looper, so the looper has to be drained before
        // got is read; the positive button arrives as arg1 = BUTTON_POSITIVE.
        TestSupport.idle();
        assertEquals(AlertDialog.BUTTON_POSITIVE, got[0]);
        assertFalse(d.isShowing());
    }
}
