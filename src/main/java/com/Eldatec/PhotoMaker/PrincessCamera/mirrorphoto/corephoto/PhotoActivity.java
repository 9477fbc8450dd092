/*
 * Pages through the root folder's .jpg files in a ViewPager of PhotoFragments, starting at
 * INTENT_POSITION. Each button acts on the photo showing when it is clicked, kept in file. A
 * delete or a successful editor result reloads the list, and an empty folder closes the screen.
 * The three editing hooks are empty here.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.view.PhotoFragment;

import java.io.File;
import java.util.List;

/**
 * Pages the root folder's photos; the buttons edit, share or delete the one shown.
 */
public class PhotoActivity extends FragmentActivity {
    protected File file;
    private List<File> files;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        AppUtils.init(this);
        pager = (ViewPager) findViewById(R.id.photo_pager);
        // Defaults to 0. A position past the end is lowered in load.
        load(getIntent().getIntExtra("INTENT_POSITION", 0));
        if (getIntent().getBooleanExtra("INTENT_IS_AFTER_EDIT", false)) {
            AppUtils.showToast(this, getString(R.string.str_saved));
        }
    }

    /** Reads the photos again and shows the one at position; none left closes the screen. */
    private void load(int position) {
        files = AppUtils.readFiles(AppUtils.getInstantce().getRootFolder(), ".jpg");
        if (files.isEmpty()) {
            finish();
            return;
        }
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Fragment getItem(int position) {
                return PhotoFragment.newInstance(files.get(position));
            }
        });
        // For example, after deleting the last of 5 photos at index 4, the list holds 4 and min(4,
        // 3) shows index 3.
        pager.setCurrentItem(Math.min(position, files.size() - 1));
    }

    public void onBtnClick(View view) {
        // Kept in a field so onActivityResult can find the same photo again after the reload.
        file = files.get(pager.getCurrentItem());
        switch (view.getId()) {
            case R.id.btn_photo_edit:
                editPhoto();
                break;
            case R.id.btn_photo_shape:
                shapeEditPhoto();
                break;
            case R.id.btn_photo_adjust:
                adjustPhoto();
                break;
            case R.id.btn_photo_share:
                Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(intent, "Share"));
                break;
            case R.id.btn_photo_delete:
                file.delete();
                // Reloads at the same index, which now shows the next photo, or the previous one
                // when the last photo was removed.
                load(pager.getCurrentItem());
                break;
        }
    }

    /** An editor saved the photo: show the changed list at the edited photo. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Reloads first so the list holds any new or changed file, then moves to file's
            // position in that new list.
            load(pager.getCurrentItem());
            pager.setCurrentItem(files.indexOf(file));
        }
    }

    protected void editPhoto() {
    }

    protected void shapeEditPhoto() {
    }

    protected void adjustPhoto() {
    }
}
