/*
 * Serves as a home screen that sends the user to camera, editor, collage, template and gallery
 * screens, and routes returned photos into an editor. Buttons go through onBtnClick, which either
 * starts a screen directly or starts one for a result. onActivityResult turns each result into
 * File objects and hands them to goEditorActivity or goCollageEditor. Those build an intent
 * carrying the input files plus a fresh timestamped output file. curEditorType is set before a
 * single-photo pick and read when its result arrives, so it is kept across recreation through the
 * saved instance state. onCreate also opens the default editor for an image shared into the app
 * with ACTION_SEND.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupMenu;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.FileUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.HomeUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraBlenderActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraCollageActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.CameraShapeActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.Photo2ContainerActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.PhotoCollageBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.PhotoEditorBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.PhotoShapeBaseActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.TemplateActivity;

import java.io.File;

public class HomeBaseActivity extends AppCompatActivity {
    protected final static String TAG = "HomeBaseActivity";

    /**
     * Editor-type values live apart from the request codes below, even though 101 and 102 appear
     * in both sets; they are compared only against curEditorType.
     */
    protected static final int EDITOR_TYPE_DEFAULT = 101;
    protected static final int EDITOR_TYPE_SHAPE = 102;
    /**
     * Chooses which editor a single returned photo opens in; it is read in goEditorActivity(File),
     * so it must be set before the pick or camera screen returns.
     */
    protected int curEditorType = EDITOR_TYPE_DEFAULT;

    /**
     * Request codes matched in onActivityResult; every camera screen started for a result shares
     * CAMERA_PIC_REQUEST, so all their photos take the same editor path.
     */
    protected static final int CAMERA_PIC_REQUEST = 101;
    protected static final int GALLERY_PIC_REQUEST = 102;
    protected static final int GALLERY_PIC_MULTIPLE_REQUEST_FOR_COLLAGE = 103;

    protected boolean doubleBackToExitPressedOnce;
    private PopupMenu popupMenu;

    /**
     * The result comes back as CAMERA_PIC_REQUEST and opens the editor picked by curEditorType.
     */
    protected void goBlenderCamera() {
        Intent intent = new Intent(this, CameraBlenderActivity.class);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    protected void goBlenderEditor() {
        Intent photoAppIntent = new Intent(this, Photo2ContainerActivity.class);
        startActivity(photoAppIntent);
    }

    /**
     * The camera is expected to return its photo as a File in the INTENT_FILE extra, which
     * onActivityResult reads.
     */
    protected void goCamera() {
        Intent cameraIntent = new Intent(this, CameraBaseActivity.class);
        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
    }

    protected void goCollageCamera() {
        Intent intent = new Intent(this, CameraCollageActivity.class);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    /**
     * A null or empty path array starts nothing. Each path becomes a File in the same order; for
     * example, three paths give a three-element INTENT_FILES array, plus one new output file named
     * from the timestamp with a .jpg suffix in the app root folder.
     */
    protected void goCollageEditor(String[] paths, Class activityClass) {
        if (paths == null || paths.length <= 0) return;

        Intent intent = new Intent(this, activityClass);
        File[] files = new File[paths.length];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(paths[i]);
        }
        File outputFile = new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + ".jpg");
        intent.putExtra("INTENT_FILE", outputFile);
        intent.putExtra("INTENT_FILES", files);
        startActivity(intent);
    }

    /**
     * Maps curEditorType to an editor class: 101 gives the default editor and 102 the shape
     * editor. Any other value leaves the class null, and that null is passed on.
     */
    protected void goEditorActivity(File selectedPhotoFile) {
        if (selectedPhotoFile == null) return;
        Class editorClass = null;
        switch (curEditorType) {
            case EDITOR_TYPE_DEFAULT:
                editorClass = PhotoEditorBaseActivity.class;
                break;
            case EDITOR_TYPE_SHAPE:
                editorClass = PhotoShapeBaseActivity.class;
                break;
        }
        goEditorActivity(selectedPhotoFile, editorClass);
    }

    /**
     * A null file starts nothing. The editor receives it as a one-element INTENT_FILES array, plus a
     * fresh timestamped output file in INTENT_FILE.
     */
    protected void goEditorActivity(File selectedPhotoFile, Class editorClass) {
        if (selectedPhotoFile == null) return;
        Intent intent = new Intent(this, editorClass);
        File outputFile = new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + ".jpg");
        intent.putExtra("INTENT_FILES", new File[] {selectedPhotoFile});
        intent.putExtra("INTENT_FILE", outputFile);
        startActivity(intent);
    }

    /**
     * Builds the same extras as goEditorActivity, but it has no null check, so a null file is sent
     * as the array's single element.
     */
    protected void goBlenderActivity(File selectedPhotoFile, Class editorClass) {
        Intent intent = new Intent(this, editorClass);
        File outputFile = new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + ".jpg");
        intent.putExtra("INTENT_FILES", new File[] {selectedPhotoFile});
        intent.putExtra("INTENT_FILE", outputFile);
        startActivity(intent);
    }

    protected void goLocalGallery() {
        startActivity(new Intent(this, com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity.class));
    }

    /**
     * The system chooser returns a content Uri with GALLERY_PIC_REQUEST; onActivityResult resolves
     * it to a file path.
     */
    public void goPickPhoto() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Photo"), GALLERY_PIC_REQUEST);
    }

    /**
     * Started without a result, so nothing from this screen reaches onActivityResult.
     */
    protected void goShapeCamera() {
        Intent intent = new Intent(this, CameraShapeActivity.class);
        startActivity(intent);
    }

    protected void goTemplates() {
        Intent intent = new Intent(this, TemplateActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped here, before data is read.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case CAMERA_PIC_REQUEST: {
                // The extra is read as a Serializable and cast to File, so the camera screen must
                // put a File under this key.
                File tmpFile = (File) data.getExtras().getSerializable("INTENT_FILE");
                goEditorActivity(tmpFile);
                break;
            }
            case GALLERY_PIC_REQUEST: {
                // When the Uri cannot be resolved to a path, or is null, selectedPhotoFile stays
                // null, and goEditorActivity then returns without starting anything.
                Uri selectedImageUri = data.getData();
                File selectedPhotoFile = null;
                String selectedPhotoPath = null;
                if (selectedImageUri != null) {
                    selectedPhotoPath = FileUtils.getPath(this, selectedImageUri);
                    if (selectedPhotoPath != null) {
                        selectedPhotoFile = new File(selectedPhotoPath);
                    }
                } else {
                    AppUtils.showToast(this, "Error: Uri is empty, Please email us to fix it");
                }

                goEditorActivity(selectedPhotoFile);
                break;
            }
            case GALLERY_PIC_MULTIPLE_REQUEST_FOR_COLLAGE: {
                String[] selectedPhotoPaths = data.getStringArrayExtra("INTENT_PATHS");
                goCollageEditor(selectedPhotoPaths, PhotoCollageBaseActivity.class);
                break;
            }
            // Request code 104 is handled exactly like 103 and opens the same collage editor.
            case GALLERY_PIC_MULTIPLE_REQUEST_FOR_COLLAGE + 1: {
                String[] selectedPhotoPaths = data.getStringArrayExtra("INTENT_PATHS");
                goCollageEditor(selectedPhotoPaths, PhotoCollageBaseActivity.class);
                break;
            }

        }
    }

    /**
     * Dispatches on the clicked view's id. The gallery and shape-editor buttons set curEditorType
     * before picking, so the later result opens the matching editor. The camera buttons leave
     * curEditorType as it is.
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                goCamera();
                break;
            case R.id.btn_shape_camera:
                goShapeCamera();
                Utils.trackEvent("ChooserActivity", "Shape_Camera");
                break;
            case R.id.btn_blender_camera:
                goBlenderCamera();
                Utils.trackEvent("ChooserActivity", "Blender_Camera");
                break;
            case R.id.btn_collage_camera:
                goCollageCamera();
                break;
            case R.id.btn_gallery:
                curEditorType = EDITOR_TYPE_DEFAULT;
                goPickPhoto();
                break;
            case R.id.btn_shape_editor:
                curEditorType = EDITOR_TYPE_SHAPE;
                Utils.trackEvent("ChooserActivity", "Shape_Editor");
                goPickPhoto();
                break;
            case R.id.btn_blender_editor:
                goBlenderEditor();
                Utils.trackEvent("ChooserActivity", "Blender_Editor");
                break;
            // Both collage buttons start the same picker with the same request code, so their
            // results are handled the same way.
            case R.id.btn_grid_collage:
                pickMultiplePhotos(GALLERY_PIC_MULTIPLE_REQUEST_FOR_COLLAGE,
                        com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.MultiPhotoPickerActivity.class);
                break;
            case R.id.btn_free_collage_ok:
                pickMultiplePhotos(GALLERY_PIC_MULTIPLE_REQUEST_FOR_COLLAGE,
                        com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.MultiPhotoPickerActivity.class);
                break;
            case R.id.btn_template:
                goTemplates();
                break;
            case R.id.btn_local_gallery:
                goLocalGallery();
                break;
            case R.id.btn_rate:
                HomeUtils.goRate(this);
                break;
            case R.id.btn_contact:
                HomeUtils.goFeedback(this);
                break;
            case R.id.btn_share:
                HomeUtils.goShare(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Runs before anything below that asks AppUtils for the root folder or timestamp.
        AppUtils.init(this);

        // Restores the editor type so a pick result that arrives after recreation still opens the
        // chosen editor.
        if (savedInstanceState != null) {
            curEditorType = savedInstanceState.getInt("curEditorType", EDITOR_TYPE_DEFAULT);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Handles only an ACTION_SEND whose MIME type contains "image/", such as "image/jpeg".
            if (intent.getAction() != null &&
                    Intent.ACTION_SEND.equals(intent.getAction()) &&
                    intent.getType() != null &&
                    intent.getType().indexOf("image/") != -1) {
                File selectedPhotoFile = null;
                Uri selectedImageUri = intent.getData();
                if (selectedImageUri != null) {
                    String selectedPhotoPath = FileUtils.getPath(this, selectedImageUri);
                    if (selectedPhotoPath != null) {
                        selectedPhotoFile = new File(selectedPhotoPath);
                    }
                }
                // Falls back to the first ClipData item when the data Uri is missing or cannot be
                // resolved. ClipData on intents exists only from Jelly Bean on, which is why the
                // SDK check is there.
                if (selectedPhotoFile == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        if (intent.getClipData() != null) {
                            selectedImageUri = intent.getClipData().getItemAt(0).getUri();
                            String selectedPhotoPath = FileUtils.getPath(this, selectedImageUri);
                            if (selectedPhotoPath != null) {
                                selectedPhotoFile = new File(selectedPhotoPath);
                            }
                        }
                    }
                }
                // Shared images always open the default editor, whatever curEditorType was
                // restored to.
                if (selectedPhotoFile != null) {
                    curEditorType = EDITOR_TYPE_DEFAULT;
                    goEditorActivity(selectedPhotoFile);
                }
            }
        }

        initAdv();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curEditorType", curEditorType);
    }

    /**
     * Empty hook called last in onCreate, so a subclass override runs after the shared-image
     * handling.
     */
    protected void initAdv() {

    }

    /**
     * Only request code 103 gets the ACTION_MULTIPLE_PICK action and a minimum of one photo. Any
     * other code starts the picker with no action and no minimum.
     */
    protected void pickMultiplePhotos(int code, Class multiplePhotoPickerActivity) {
        Intent photoPickerIntent = new Intent(this, multiplePhotoPickerActivity);
        if (code == GALLERY_PIC_MULTIPLE_REQUEST_FOR_COLLAGE) {
            photoPickerIntent.putExtra("INTENT_MULTIPLE_PICK_MIN_NUM", 1);        //user should pick at least 1 photo to continue.
            photoPickerIntent.setAction("ACTION_MULTIPLE_PICK");
        }
        startActivityForResult(photoPickerIntent, code);
    }
}
