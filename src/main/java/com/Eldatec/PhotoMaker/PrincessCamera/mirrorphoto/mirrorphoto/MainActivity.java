package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.HomeBaseActivity;

import java.io.File;

public class MainActivity extends HomeBaseActivity {

  @Override
  protected void goCamera() {
    // Request code 101 starts the mirror camera for a result.
    startActivityForResult(new Intent(this, MirrorCameraActivity.class), 101);
  }

  @Override
  protected void goEditorActivity(File inFile) {
    // Editor type 101 opens the mirror editor. Any other type falls back to the base editor.
    switch(curEditorType) {
      case 101:
        goEditorActivity(inFile, MirrorEditorActivity.class);
        break;
      default:
        super.goEditorActivity(inFile);
        break;
    }
  }
}
