/*
 * Hosts a camera helper and hands resume, pause and button clicks to it. Subclasses swap the
 * helper by overriding createHelper.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraBaseHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;

/**
 * Camera screen: the preview with effects and frames, and a helper made by createHelper() that
 * gets the button clicks.
 */
public class CameraBaseActivity extends Activity {
    protected CameraBaseHelper helper;

    protected void createHelper() {
        helper = new CameraBaseHelper(this);
    }

    protected void initAdv() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init(this);
        // The layout must be set before helper.init(), which adds the surface into a view of this
        // layout.
        setContentView(R.layout.activity_camera);
        createHelper();
        helper.init();
        initAdv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.getSurfaceView().onResume();
    }

    @Override
    protected void onPause() {
        helper.getSurfaceView().onPause();
        super.onPause();
    }

    /**
     * Passes on only the view id, which the helper matches against its button ids.
     */
    public void onBtnClick(View view) {
        helper.onBtnClick(view.getId());
    }
}
