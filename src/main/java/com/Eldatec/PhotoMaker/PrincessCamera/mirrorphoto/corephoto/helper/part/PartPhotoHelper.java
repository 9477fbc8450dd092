/*
 * Lets the user replace one collage part with a photo from the camera, the gallery, or the editor
 * run on that part's current image. show() stores the part and opens a three-item dialog; each
 * choice starts an activity with its own request code. The owner must pass the result to
 * onActivityResult, which turns it into a file path and reloads only the stored part.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.part;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoCollageBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.FileUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;

import java.io.File;

/**
 * Offers camera, gallery or edit for a part; the photo that comes back replaces that part only.
 */
public class PartPhotoHelper {
    /**
     * Distinct codes, so onActivityResult can ignore results meant for other requests.
     */
    protected static final int REQUEST_CAMERA = 2003, REQUEST_GALLERY = 2004, REQUEST_EDIT = 2005;

    protected PhotoCollageBaseActivity activity;
    protected EditorBaseGLSV surfaceView;
    protected Class cameraClass;
    protected Class editorClass;
    /**
     * The part from the last show() call; each result is applied to it.
     */
    protected Overlay part;

    public PartPhotoHelper(PhotoCollageBaseActivity activity, EditorBaseGLSV surfaceView, Class cameraClass, Class editorClass) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.cameraClass = cameraClass;
        this.editorClass = editorClass;
    }

    public void show(Overlay part) {
        this.part = part;
        new AlertDialog.Builder(activity).setItems(new String[] {"Camera", "Gallery", "Edit"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The camera activity's INTENT_FILE extra is read back as the photo path.
                    activity.startActivityForResult(new Intent(activity, cameraClass), REQUEST_CAMERA);
                } else if (which == 1) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    // The chooser lets the user pick any app that returns an image Uri.
                    activity.startActivityForResult(Intent.createChooser(intent, "Select Photo"), REQUEST_GALLERY);
                } else {
                    Intent intent = new Intent(activity, editorClass);
                    // The editor gets the part's current image as the single input file.
                    intent.putExtra("INTENT_FILES", new File[] {new File(part.getImagePath())});
                    // The output file in the cache folder is named with the current time in
                    // milliseconds, so each edit writes a new file.
                    intent.putExtra("INTENT_FILE", new File(activity.getCacheDir(), "part_" + System.currentTimeMillis() + ".jpg"));
                    intent.putExtra("INTENT_DONE_TO_FINISH", true);
                    activity.startActivityForResult(intent, REQUEST_EDIT);
                }
            }
        }).show();
    }

    /** A photo returned for the part (an OK result): the camera's or editor's INTENT_FILE, or the gallery's Uri. */
    public void onActivityResult(int requestCode, Intent data) {
        String path;
        // A gallery Uri becomes a file path only when FileUtils can resolve it; otherwise path is
        // null.
        if (requestCode == REQUEST_GALLERY) path = FileUtils.getPath(activity, data.getData());
        else if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_EDIT) path = ((File) data.getSerializableExtra("INTENT_FILE")).getPath();
        else return;
        // An unresolved path leaves the part unchanged.
        if (path == null) return;
        part.setImagePath(path);
        part.reload();
        // A redraw is requested after reload so the new image appears on screen.
        surfaceView.requestRender();
    }
}
