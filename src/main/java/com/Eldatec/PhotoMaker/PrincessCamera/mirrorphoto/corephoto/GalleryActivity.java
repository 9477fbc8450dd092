/*
 * Shows the root folder's .jpg files as a grid of thumbnails and rebuilds the list on every
 * resume. A tap, or an INTENT_FILE extra, passes a list position to goPhotoActivity, which is
 * empty here.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;

import java.io.File;
import java.util.List;

/**
 * Grid of the root folder's photos, newest first; a tap opens the photo screen.
 */
public class GalleryActivity extends Activity {
    protected List<File> files;
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        AppUtils.init(this);
        grid = (GridView) findViewById(R.id.gallery_grid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goPhotoActivity(position, false);
            }
        });
        // An incoming file jumps straight to its position. indexOf gives -1 when the file is not
        // in the folder, and that -1 is passed on unchanged.
        File file = (File) getIntent().getSerializableExtra("INTENT_FILE");
        if (file != null) {
            // readFiles also fills files here, before onResume reads the folder again.
            goPhotoActivity(readFiles().indexOf(file), true);
        }
    }

    private List<File> readFiles() {
        files = AppUtils.readFiles(AppUtils.getInstantce().getRootFolder(), ".jpg");
        return files;
    }

    /** Reads the list again, since photos may have been edited or deleted meanwhile. */
    @Override
    protected void onResume() {
        super.onResume();
        // Resource id 0 is never inflated, because getView is overridden and builds its own views.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, readFiles()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only as the ImageView; its bitmap is replaced below.
                ImageView v = (ImageView) convertView;
                if (v == null) {
                    v = new ImageView(getContext());
                    v.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // -1 is MATCH_PARENT, so each cell is the full column width and 240 px tall.
                    v.setLayoutParams(new AbsListView.LayoutParams(-1, 240));
                }
                // Decodes the file again on every bind, with 120 by 120 as the size passed in.
                v.setImageBitmap(AppUtils.readFileBitmap(getItem(position).getPath(), 120, 120));
                return v;
            }
        });
    }

    protected void goPhotoActivity(int position, boolean isAfterEdit) {
    }
}
