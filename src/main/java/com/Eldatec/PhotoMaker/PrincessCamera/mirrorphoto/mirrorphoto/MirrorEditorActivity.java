/*
 * Editor screen for mirror photos: it installs MirrorEditorHelper as the editor helper and, after
 * the base onCreate, shows the random and change actions.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.helper.MirrorEditorHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.PhotoEditorBaseActivity;

public class MirrorEditorActivity extends PhotoEditorBaseActivity {

  @Override
  protected void createHelper() {
    helper = new MirrorEditorHelper(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both views are cast to LinearLayout, so changing their layout type would make these casts
    // throw.
    LinearLayout random = (LinearLayout)findViewById(R.id.action_random);
    LinearLayout change = (LinearLayout)findViewById(R.id.action_change);
    random.setVisibility(View.VISIBLE);
    change.setVisibility(View.VISIBLE);
  }
}
