/*
 * Adds the GL camera surface into camera_surface_rl on init and routes the camera buttons by id.
 * The buttons open the effect list, the frame grid, shoot, switch camera, settings and the
 * gallery. Each change of choice sets the surface operations to the effect followed by the frame.
 * A finished shot arrives in onImageReady and is written to a new time-stamped JPEG in the root
 * folder. It is then either returned to a calling activity or shown in the gallery.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraSettingsActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.CfManager;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.CameraGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

import java.io.File;

/**
 * Camera screen logic: the preview surface, effect and frame panels, switch camera, and the shot,
 * saved as a JPEG in the root folder at the width of the camera settings.
 */
public class CameraBaseHelper extends BaseHelper {
    /**
     * Null until init runs, so getSurfaceView and updateOperations need init to have been called
     * first.
     */
    protected CameraGLSV mSurfaceView;
    /**
     * Null until the first shot is saved, so the gallery button before then passes a null
     * INTENT_FILE.
     */
    protected File lastFile;

    public CameraBaseHelper(CameraBaseActivity activity) {
        super(activity);
    }

    public void init() {
        mSurfaceView = new CameraGLSV(activity, this);
        ((ViewGroup) activity.findViewById(R.id.camera_surface_rl)).addView(mSurfaceView);
    }

    public CameraGLSV getSurfaceView() {
        return mSurfaceView;
    }

    public void onBtnClick(int btnId) {
        if (btnId == R.id.camera_back_btn) activity.finish();
        else if (btnId == R.id.camera_effect_btn) showOps(effects, curEffect, OP_TYPE_EFFECT, false);
        else if (btnId == R.id.camera_frame_btn) showOps(frames, curFrame, OP_TYPE_FRAME, true);
        else if (btnId == R.id.camera_shoot_btn)
            mSurfaceView.requestImage(CfManager.getInstantce().getPrefValue(CameraSettingsActivity.PREF_PHOTO_WIDTH, 1024));
        else if (btnId == R.id.camera_switch_btn) mSurfaceView.switchCamera();
        else if (btnId == R.id.camera_settings_btn) goCameraSettings();
        else if (btnId == R.id.btn_gallery) goGallery(lastFile);
    }

    @Override
    public void updateOperations() {
        // Effect first, then frame; the surface receives both as one new array on every change.
        mSurfaceView.setOperation(new IOperation[] {curEffect, curFrame});
    }

    protected void goCameraSettings() {
        Intent intent = new Intent(activity, com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraSettingsActivity.class);
        intent.putExtra("INTENT_CAMERA_SETTINGS", 1);
        activity.startActivity(intent);
    }

    protected void goGallery(File file) {
        Intent intent = new Intent(activity, com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity.class);
        intent.putExtra("INTENT_FILE", file);
        activity.startActivity(intent);
    }

    protected File newFile() {
        return new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + ".jpg");
    }

    /** Started for a result it returns the photo, else it opens the gallery with it. */
    protected void onPhotoTaken(File file) {
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult.
        if (activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("INTENT_FILE", file));
            activity.finish();
        } else {
            goGallery(file);
        }
    }

    @Override
    public void onImageReady(Bitmap photo) {
        File file = newFile();
        try {
            AppUtils.getInstantce().copyImageToFile(photo, file);
        } catch (Exception e) {
            AppUtils.showToast(activity, "Error: " + e.getMessage());
            // On failure a toast shows the error and lastFile keeps its old value.
            return;
        }
        // Set only after a successful write.
        lastFile = file;
        onPhotoTaken(file);
    }

}
