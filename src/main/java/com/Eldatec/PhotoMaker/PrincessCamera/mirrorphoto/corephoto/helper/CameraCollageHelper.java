/*
 * Collects four camera shots for a collage. newFile names each shot from a timestamp and the
 * number taken so far, and onPhotoTaken keeps each saved file. On the fourth shot, it opens
 * PhotoCollageBaseActivity with the four files in INTENT_FILES and a new timestamped output path
 * in INTENT_FILE, then closes the camera.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.PhotoCollageBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Takes 4 shots, then opens the grid collage with them. */
public class CameraCollageHelper extends CameraBaseHelper {
    protected List<File> files = new ArrayList<>();

    public CameraCollageHelper(CameraBaseActivity activity) {
        super(activity);
    }

    @Override
    protected File newFile() {
        // The count suffix keeps names apart even within one timestamp; for example, the third
        // shot sees files.size() of 2 and ends in "_2.jpg".
        return new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + "_" + files.size() + ".jpg");
    }

    @Override
    protected void onPhotoTaken(File file) {
        files.add(file);
        // Shots one to three stop here. files is never cleared, so the fourth shot always leads
        // out of the camera.
        if (files.size() < 4) return;
        Intent intent = new Intent(activity, PhotoCollageBaseActivity.class);
        intent.putExtra("INTENT_FILES", files.toArray(new File[0]));
        intent.putExtra("INTENT_FILE", new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + ".jpg"));
        activity.startActivity(intent);
        // The camera screen is finished, so going back from the collage does not return to it.
        activity.finish();
    }
}
