package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MirrorCameraActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** n photos in the root folder, newest first. */
    private File[] photos(int n) throws Exception {
        File[] f = new File[n];
        for (int i = 0; i < n; i++) {
            f[i] = TestSupport.jpeg(AppUtils.getInstantce().getRootFolder(), i + ".jpg");
            f[i].setLastModified(1600000000000L - i * 60000L);
        }
        return f;
    }

    private Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private String cls(Activity a) {
        return next(a).getComponent().getClassName();
    }

    @Test
    public void galleryGridTapCameraAndEditedFile() throws Exception {
        File[] f = photos(3);
        ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class).setup();
        GalleryActivity g = c.get();
        GridView grid = g.findViewById(R.id.gallery_grid);
        assertEquals(f[0], grid.getAdapter().getItem(0));
        grid.performItemClick(null, 1, 1);
        Intent i = next(g);
        assertEquals(PhotoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("INTENT_POSITION", -1));
        assertFalse(i.getBooleanExtra("INTENT_IS_AFTER_EDIT", true));
        TestSupport.jpeg(AppUtils.getInstantce().getRootFolder(), "new.jpg");
        c.pause().resume();
        assertEquals(4, grid.getAdapter().getCount());
        g.findViewById(R.id.btn_gallery_camera).performClick();
        assertEquals(MirrorCameraActivity.class.getName(), cls(g));
        assertTrue(g.isFinishing());

        g = Robolectric.buildActivity(GalleryActivity.class, new Intent().putExtra("INTENT_FILE", f[2])).setup().get();
        i = next(g);
        assertEquals(3, i.getIntExtra("INTENT_POSITION", -1));
        assertTrue(i.getBooleanExtra("INTENT_IS_AFTER_EDIT", false));
    }

    @Test
    public void photoEditShapeAdjustShareDelete() throws Exception {
        File[] f = photos(3);
        Intent in = new Intent().putExtra("INTENT_POSITION", 1).putExtra("INTENT_IS_AFTER_EDIT", true);
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class, in).setup().get();
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
        ViewPager pager = a.findViewById(R.id.photo_pager);
        assertEquals(1, pager.getCurrentItem());
        a.findViewById(R.id.btn_photo_edit).performClick();
        Intent i = next(a);
        assertEquals("com.pixr.photo.collage.mirrorphoto.mirrorphoto.MirrorEditorActivity", i.getComponent().getClassName());
        assertNotNull(a.getPackageManager().resolveActivity(i, 0));
        assertEquals(f[1], i.getSerializableExtra("INTENT_FILE"));
        a.findViewById(R.id.btn_photo_shape).performClick();
        assertEquals(PhotoShapeBaseActivity.class.getName(), cls(a));
        a.findViewById(R.id.btn_photo_adjust).performClick();
        assertEquals(PhotoAdjustBaseActivity.class.getName(), cls(a));
        a.findViewById(R.id.btn_photo_share).performClick();
        Intent s = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals(Uri.fromFile(f[1]), s.getParcelableExtra(Intent.EXTRA_STREAM));

        a.findViewById(R.id.btn_photo_delete).performClick();
        assertFalse(f[1].exists());
        assertEquals(2, pager.getAdapter().getCount());
        a.findViewById(R.id.btn_photo_edit).performClick();
        assertEquals(f[2], next(a).getSerializableExtra("INTENT_FILE"));
    }

    @Test
    public void photoReloadsAfterEditorAndClosesWhenEmpty() throws Exception {
        photos(1);
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.photo_pager);
        a.findViewById(R.id.btn_photo_adjust).performClick();
        Intent i = next(a);
        TestSupport.jpeg(AppUtils.getInstantce().getRootFolder(), "new.jpg");
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        assertEquals(2, pager.getAdapter().getCount());
        a.findViewById(R.id.btn_photo_delete).performClick();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_photo_delete).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void home2PagerCopyButtonsAndMenu() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File cam = TestSupport.jpeg(Environment.getExternalStoragePublicDirectory("/DCIM/Camera/"), "c.jpg");
        Home2BaseActivity h = Robolectric.buildActivity(Home2BaseActivity.class).setup().get();
        assertNotNull(h.findViewById(R.id.home_rl).getBackground());
        ViewPager p = h.findViewById(R.id.photos_pager);
        assertEquals(View.VISIBLE, p.getVisibility());
        assertEquals(1, p.getAdapter().getCount());
        assertEquals(View.GONE, h.findViewById(R.id.adView).getVisibility());
        File b1 = new File(AppUtils.getInstantce().getRootFolder(), "0001.jpg");
        assertTrue(b1.length() > 0 && new File(b1.getParent(), "0003.jpg").exists());
        b1.delete();
        Robolectric.buildActivity(Home2BaseActivity.class).setup();
        assertFalse(b1.exists());

        h.findViewById(R.id.bt_home_camera).performClick();
        assertEquals(CameraCollageSActivity.class.getName(), cls(h));
        h.findViewById(R.id.bt_home_more).performClick();
        assertEquals(GalleryActivity.class.getName(), cls(h));
        h.findViewById(R.id.bt_home_gallery).performClick();
        Intent ch = next(h);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) ch.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(h).receiveResult(ch, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cam)));
        Intent e = next(h);
        assertEquals(PhotoFiltersBaseActivity.class.getName(), e.getComponent().getClassName());
        assertEquals(cam, ((File[]) e.getSerializableExtra("INTENT_FILES"))[0]);

        h.findViewById(R.id.bt_home_gift).performClick();
        PopupMenu m = ShadowPopupMenu.getLatestPopupMenu();
        int[] ids = {R.id.btn_rate, R.id.btn_contact, R.id.btn_instagram, R.id.btn_share, R.id.btn_more_apps};
        String[] acts = {Intent.ACTION_VIEW, Intent.ACTION_SENDTO, Intent.ACTION_VIEW, Intent.ACTION_SEND, Intent.ACTION_VIEW};
        for (int k = 0; k < ids.length; k++) {
            m.getMenu().performIdentifierAction(ids[k], 0);
            assertEquals(acts[k], next(h).getAction());
        }
    }

    @Test
    public void home2SharedImageAdAndBackTwice() throws Exception {
        File src = TestSupport.jpeg(Environment.getExternalStorageDirectory(), "s.jpg");
        Intent in = new Intent(Intent.ACTION_SEND).setDataAndType(Uri.fromFile(src), "image/jpeg");
        Home2BaseActivity h = Robolectric.buildActivity(Home2BaseActivity.class, in).setup().get();
        assertEquals(View.VISIBLE, h.findViewById(R.id.adView).getVisibility());
        Intent e = next(h);
        assertEquals(PhotoFiltersBaseActivity.class.getName(), e.getComponent().getClassName());
        assertEquals(src, ((File[]) e.getSerializableExtra("INTENT_FILES"))[0]);
        h.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        h.onBackPressed();
        assertFalse(h.isFinishing());
        h.onBackPressed();
        assertTrue(h.isFinishing());
    }

    @Test
    public void alertDialogSendsPressedButton() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        int[] got = {0};
        Handler hd = new Handler(Looper.getMainLooper(), m -> (got[0] = m.arg1) != 0);
        AppAlertDialogWithAds d = new AppAlertDialogWithAds(a, 0, R.string.str_saved, R.string.back, R.string.menu_ok,
                hd.obtainMessage());
        d.show();
        assertEquals("Photo saved", shadowOf(d).getTitle());
        assertEquals("Back", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(AlertDialog.BUTTON_POSITIVE, got[0]);
        assertFalse(d.isShowing());
    }
}
