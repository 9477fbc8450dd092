/*
 * Shows one photo file center-cropped in a bare ImageView. newInstance stores the File in the
 * argument bundle under "file", and onCreateView builds the view and calls updateImage.
 * updateImage reads the file back from the arguments and decodes it on every call, so a later call
 * shows the file as it is on disk then.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;

import java.io.File;

/**
 * One page of the home pager: a photo file shown in an ImageView.
 */
public class PhotoFragment extends Fragment {
    private ImageView imageView;

    public static PhotoFragment newInstance(File file) {
        PhotoFragment f = new PhotoFragment();
        Bundle args = new Bundle();
        args.putSerializable("file", file);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated; the ImageView itself is the fragment's whole view.
        imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        updateImage();
        return imageView;
    }

    /** Decodes the file again into the view, once it exists. */
    public void updateImage() {
        // Calls made before onCreateView do nothing, since the view does not exist yet.
        if (imageView != null) {
            File file = (File) getArguments().getSerializable("file");
            imageView.setImageBitmap(AppUtils.readFileBitmap(file.getPath(), 480, 480));
        }
    }
}
