/*
 * Gallery screen that opens a selected photo in PhotoActivity and whose camera button starts a
 * camera activity named by a string resource.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;

public class GalleryActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.GalleryActivity {
    private static final String TAG = "GalleryActivity";

    @Override
    protected void goPhotoActivity(int position, boolean isAfterEdit) {
        // The extras INTENT_POSITION and INTENT_IS_AFTER_EDIT carry the photo index and the
        // after-edit flag to PhotoActivity.
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("INTENT_POSITION", position);
        intent.putExtra("INTENT_IS_AFTER_EDIT", isAfterEdit);
        startActivity(intent);
    }

    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_gallery_camera: {
                String pkg = AppUtils.getPackageInfo(this).packageName;
                Intent intent = new Intent();
                // The component name is the app package name, a dot and the camera_class string,
                // so that string must hold a class name relative to the package; the gallery
                // finishes after the launch.
                intent.setComponent(new ComponentName(pkg, pkg + "." + getString(R.string.camera_class)));
                startActivity(intent);
                finish();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End of onDestroy()
}
