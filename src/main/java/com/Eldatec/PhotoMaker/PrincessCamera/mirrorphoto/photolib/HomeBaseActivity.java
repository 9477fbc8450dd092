/*
 * Binds the core home screen to this package's activities: each camera mode is launched for a
 * result with CAMERA_PIC_REQUEST, and gallery, templates, blender and collage entries open local
 * screens. Multi-photo picks come back through onActivityResult and go to a free or grid collage
 * editor, while single edits go to PhotoEditorBaseActivity or PhotoShapeBaseActivity according to
 * curEditorType.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class HomeBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.HomeBaseActivity {
    private String TAG = "HomeBaseActivity";

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End of onDestroy()

    @Override
    protected void goCamera() {
        // Launches the core package's camera class, whereas the shape, collage and blender
        // launches below use this package's subclasses.
        Intent intent = new Intent(this, com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CameraBaseActivity.class);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    @Override
    protected void goShapeCamera() {
        Intent intent = new Intent(this, CameraShapeActivity.class);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    @Override
    protected void goCollageCamera() {
        Intent intent = new Intent(this, CameraCollageActivity.class);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    @Override
    protected void goBlenderCamera() {
        Intent intent = new Intent(this, CameraBlenderActivity.class);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    /**
     * Handles GALLERY_PIC_MULTIPLE_REQUEST_FOR_COLLAGE here and passes every other code, including
     * CAMERA_PIC_REQUEST from the camera launches, to the core class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;

        // Result of picking multiple photos for a collage
        if (requestCode == GALLERY_PIC_MULTIPLE_REQUEST_FOR_COLLAGE) {
            String[] paths = data.getStringArrayExtra("INTENT_PATHS");

            boolean forFreeCollage = data.getBooleanExtra("INTENT_FOR_FREE_COLLAGE", false);
            if (forFreeCollage) {
                // Calls the superclass directly so PhotoCollageFBaseActivity is kept; going
                // through this class's goCollageEditor would replace it with
                // PhotoCollageBaseActivity.
                super.goCollageEditor(paths, PhotoCollageFBaseActivity.class);
            } else {
                // Passes through the override below, which sends PhotoCollageBaseActivity whatever
                // class is given here.
                goCollageEditor(paths, PhotoCollageBaseActivity.class);
            }
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void pickMultiplePhotos(int photoNumbers, Class openCameraClass) {
        // The class argument is replaced, so the picker is always MultiPhotoPickerActivity;
        // photoNumbers is passed through unchanged.
        super.pickMultiplePhotos(photoNumbers, MultiPhotoPickerActivity.class);
    }

    @Override
    protected void goLocalGallery() {
        Intent intent = new Intent(this, GalleryActivity.class);
        startActivity(intent);
    }

    @Override
    protected void goEditorActivity(File file) {
        Class editDestination;
        // EDITOR_TYPE_DEFAULT opens PhotoEditorBaseActivity; EDITOR_TYPE_SHAPE and every other value
        // open PhotoShapeBaseActivity.
        switch (curEditorType) {
            case EDITOR_TYPE_DEFAULT:
                editDestination = PhotoEditorBaseActivity.class;
                break;

            case EDITOR_TYPE_SHAPE:
                editDestination = PhotoShapeBaseActivity.class;
                break;

            default:
                editDestination = PhotoShapeBaseActivity.class;
                break;
        }

        // Delegates to the two-argument core method with the editor class chosen above.
        goEditorActivity(file, editDestination);
    }

    @Override
    protected void goCollageEditor(String[] paths, Class collageEditorClass) {
        // Ignores collageEditorClass and always opens PhotoCollageBaseActivity; a caller needing
        // another editor must call super.goCollageEditor.
        super.goCollageEditor(paths, PhotoCollageBaseActivity.class);
    }

    @Override
    protected void goTemplates() {
        Intent intent = new Intent(this, TemplateActivity.class);
        startActivity(intent);
    }

    @Override
    protected void goBlenderEditor() {
        Intent intent = new Intent(this, Photo2ContainerActivity.class);
        startActivity(intent);
    }


}
