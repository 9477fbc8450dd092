package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.HomeBaseActivity;

import java.io.File;

public class MainActivity extends HomeBaseActivity {

  @Override
  protected void goCamera() {
    startActivityForResult(new Intent(this, MirrorCameraActivity.class), CAMERA_PIC_REQUEST);
  }

  @Override
  protected void goEditorActivity(File inFile) {
    // The default editor type opens the mirror editor. Any other type falls back to the base editor.
    switch(curEditorType) {
      case EDITOR_TYPE_DEFAULT:
        goEditorActivity(inFile, MirrorEditorActivity.class);
        break;
      default:
        super.goEditorActivity(inFile);
        break;
    }
  }
}
