/*
 * Camera screen for mirror shots: it installs MirrorCameraHelper as the camera helper and shows
 * the camera_r1_btn button, which that helper turns into opening the mirror grid.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto;

import android.os.Bundle;
import android.view.View;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.helper.MirrorCameraHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBaseActivity;

public class MirrorCameraActivity extends CameraBaseActivity {

  @Override
  protected void createHelper() {
    helper = new MirrorCameraHelper(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Shown here because MirrorCameraHelper.onBtnClick handles this id by opening the mirror
    // picker.
    View r1 = findViewById(R.id.camera_r1_btn);
    r1.setVisibility(View.VISIBLE);
  }
}
