/*
 * Robolectric tests for the multi-photo picker. start() inserts four MediaStore image rows, one of
 * them a PNG. It then launches the picker with an action and min/max counts and waits for the grid
 * to fill. tap() clicks grid items, and the result intent or toasts are checked.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.GridView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.MultiPhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private MultiPhotoPickerActivity start(String action, int min, int max) throws Exception {
        for (String name : new String[] {"old.jpg", "mid.jpg", "skip.png", "new.jpg"}) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            // The PNG row is excluded by the picker, which is why the grid shows three items.
            v.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith("png") ? "image/png" : "image/jpeg");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        Intent i = new Intent(action).putExtra("INTENT_MULTIPLE_PICK_MIN_NUM", min).putExtra("INTENT_MULTIPLE_PICK_MAX_NUM", max);
        MultiPhotoPickerActivity a = Robolectric.buildActivity(MultiPhotoPickerActivity.class, i).setup().get();
        GridView grid = a.findViewById(R.id.grid_gallery);
        // Loading runs off the main thread, so this polls up to 100 times, 50 ms apart, draining
        // the looper until the adapter has items.
        for (int n = 0; n < 100 && grid.getAdapter().getCount() == 0; n++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        return a;
    }

    private static void tap(Activity a, int pos) {
        GridView grid = a.findViewById(R.id.grid_gallery);
        // Passes a real item view so the click handler can update its selection state.
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
    }

    @Test
    public void multiplePickLimitsAndResult() throws Exception {
        MultiPhotoPickerActivity a = start("ACTION_MULTIPLE_PICK_WITH_OK_BTN", 2, 2);
        GridView grid = a.findViewById(R.id.grid_gallery);
        assertEquals(3, grid.getAdapter().getCount());
        tap(a, 0);
        // With min 2, pressing OK after one pick shows the minimum toast and keeps the picker
        // open.
        a.findViewById(R.id.btn_galley_ok).performClick();
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.str_min_selected_photos, 2), ShadowToast.getTextOfLatestToast());
        tap(a, 1);
        // With max 2 the third tap is refused with a toast, leaving new and mid selected.
        tap(a, 2);
        assertEquals(a.getString(R.string.str_exceed_max_selected_photos), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btn_galley_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String[] paths = shadowOf(a).getResultIntent().getStringArrayExtra("INTENT_PATHS");
        assertEquals(2, paths.length);
        // Items are listed newest insert first, so positions 0 and 1 are new and mid, returned in
        // tap order.
        assertTrue(paths[0] + paths[1], paths[0].contains("/new") && paths[1].contains("/mid"));
    }

    @Test
    public void singlePickAndNoAction() throws Exception {
        MultiPhotoPickerActivity a = start("ACTION_PICK", 0, 10);
        tap(a, 1);
        // ACTION_PICK returns on the first tap, with the path under "single_path", and closes the
        // picker.
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("single_path").contains("/mid"));
        assertTrue(a.isFinishing());
        // An intent with no action makes the picker finish straight away.
        assertTrue(Robolectric.buildActivity(MultiPhotoPickerActivity.class, new Intent()).setup().get().isFinishing());
    }
}
