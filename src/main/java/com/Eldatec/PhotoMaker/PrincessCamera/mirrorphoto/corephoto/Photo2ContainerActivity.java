/*
 * Runs a two-photo flow. On create it asks the picker for exactly two photos and closes if the
 * pick is cancelled. Tapping a slot sends its photo to the filters editor, and the edited file
 * replaces that slot. Blend starts the blender with both files and a new output path in the root
 * folder. files holds the two current sources, and showSlots redraws them after each result.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;

import java.io.File;

/**
 * Two photo slots filled by the picker; a slot opens the filters editor for its photo, and blend
 * opens the blender with both.
 */
public class Photo2ContainerActivity extends Activity {
    protected static final int REQUEST_PICK = 2001;
    protected static final int REQUEST_SLOT = 2010;
    /**
     * Positions 0 and 1 match files[0] and files[1].
     */
    protected static final int[] SLOTS = {R.id.photo2_slot1, R.id.photo2_slot2};

    /**
     * Null entries until the pick result arrives.
     */
    protected File[] files = new File[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo2);
        goPick2Photos(MultiPhotoPickerActivity.class);
    }

    protected void showSlots() {
        for (int i = 0; i < 2; i++)
            ((ImageView) findViewById(SLOTS[i])).setImageBitmap(AppUtils.readFileBitmap(files[i].getPath(), 400, 400));
    }

    protected File newFile() {
        return new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + ".jpg");
    }

    public void onBtnClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_blend) {
            goBlenderEditor(PhotoBlenderBaseActivity.class);
        } else {
            // Any click other than blend or the first slot is treated as slot 2.
            int i = id == SLOTS[0] ? 0 : 1;
            // The request code carries the slot: 2010 for slot 1 and 2011 for slot 2. The output
            // goes to a cache file named by the current milliseconds, so each edit gets a fresh
            // name.
            goProcPhoto(REQUEST_SLOT + i, files[i], new File(getCacheDir(), "slot_" + System.currentTimeMillis() + ".jpg"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // A cancelled pick leaves no photos, so the screen closes. A cancelled edit keeps the
            // slot's old file.
            if (requestCode == REQUEST_PICK) finish();
            return;
        }
        if (requestCode == REQUEST_PICK) {
            // Reads exactly two paths, because the picker was asked for a minimum and maximum of
            // 2.
            String[] paths = data.getStringArrayExtra("INTENT_PATHS");
            for (int i = 0; i < 2; i++) files[i] = new File(paths[i]);
        } else {
            // For example, requestCode 2011 minus REQUEST_SLOT 2010 gives slot index 1.
            files[requestCode - REQUEST_SLOT] = (File) data.getSerializableExtra("INTENT_FILE");
        }
        showSlots();
    }

    /** Starts the class with INTENT_FILES {slot 1, slot 2} and a new INTENT_FILE. */
    protected void goBlenderEditor(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("INTENT_FILES", files);
        intent.putExtra("INTENT_FILE", newFile());
        startActivity(intent);
    }

    /** Asks the picker for exactly two photos. */
    protected void goPick2Photos(Class activityClass) {
        Intent intent = new Intent(this, activityClass).setAction("ACTION_MULTIPLE_PICK_WITH_OK_BTN");
        intent.putExtra("INTENT_MULTIPLE_PICK_MIN_NUM", 2);
        intent.putExtra("INTENT_MULTIPLE_PICK_MAX_NUM", 2);
        startActivityForResult(intent, REQUEST_PICK);
    }

    /** Edits the source into the processed file; the result comes back under requestCode. */
    protected void goProcPhoto(int requestCode, File filePathSubject, File filePathProcessed) {
        Intent intent = new Intent(this, FiltersEditorBaseActivity.class);
        intent.putExtra("INTENT_FILES", new File[] {filePathSubject});
        intent.putExtra("INTENT_FILE", filePathProcessed);
        intent.putExtra("INTENT_DONE_TO_FINISH", true);
        startActivityForResult(intent, requestCode);
    }
}
