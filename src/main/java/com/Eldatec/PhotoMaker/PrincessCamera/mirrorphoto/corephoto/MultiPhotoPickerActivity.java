/*
 * Shows the device's jpg images from MediaStore in a grid and returns the user's choice to the
 * caller. The intent action picks a mode. In single-pick mode, a tap returns that photo's path as
 * "single_path". In the two multi-pick modes, taps toggle selection up to a maximum, and an OK
 * button returns all selected paths as "INTENT_PATHS". In ACTION_MULTIPLE_PICK mode, a second
 * button returns the same paths along with an INTENT_FOR_FREE_COLLAGE flag. onCreate reads the
 * limits, then sets up the image loader, then builds the grid. The photo list is loaded through a
 * Handler post, so it fills the adapter on the main thread after setup finishes.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.view.GalleryAdapter;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Collections;

public class MultiPhotoPickerActivity extends Activity {

    protected GalleryAdapter adapter;
    protected String action;
    protected ImageView imgNoMedia;
    protected Button btnGalleryOk;
    private Button freeCollageBtn;

    protected ImageLoader imageLoader;
    protected GridView gridGallery;
    protected Handler handler;

    /**
     * Count of selected items, shown in the title; kept equal to the adapter's selection after
     * every multi-pick tap.
     */
    protected int currentNumOfSelected;
    /**
     * Limits come from the intent extras, with defaults of 0 and 10 when they are absent.
     */
    protected int maxNumOfSelected;
    protected int minNumOfSelected;

    protected AdapterView.OnItemClickListener mItemMulClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            final int selectedCount = adapter.getSelected().size();
            boolean isAlreadySelected = adapter.isSelected(position);
            // Blocks only new selections at the limit; an already selected item can still be
            // deselected. For example, with max 10 and 10 selected, tapping a selected photo
            // leaves 9.
            if ((selectedCount >= maxNumOfSelected) && (!isAlreadySelected)) {
                AppUtils.showToast(MultiPhotoPickerActivity.this, getString(R.string.str_exceed_max_selected_photos));
            } else {
                adapter.changeSelection(v, position);
            }
            // Recounted from the adapter rather than adjusted by one, so the title stays right
            // whether the tap selected, deselected or was refused.
            currentNumOfSelected = adapter.getSelected().size();
            updateActionbarTitle();
        }
    };
    protected View.OnClickListener mOkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final ArrayList<GalleryAdapter.CustomGallery> selected = adapter.getSelected();
            // With a minimum of 0, an empty selection is accepted and returns an empty path array.
            // With a minimum of 1 and nothing selected, only the toast appears.
            if (selected.size() >= minNumOfSelected) {
                // Set result
                String[] allPath = new String[selected.size()];
                // Paths are returned in the order the adapter's getSelected list holds them.
                for (int i = 0; i < allPath.length; i++) {
                    allPath[i] = selected.get(i).sdcardPath;
                }
                Intent data = new Intent().putExtra("INTENT_PATHS", allPath);
                setResult(RESULT_OK, data);
                finish();
            } else {
                AppUtils.showToast(MultiPhotoPickerActivity.this, getString(R.string.str_min_selected_photos, minNumOfSelected));
            }
        }
    };

    /**
     * Same check and result as the OK listener, plus a true INTENT_FOR_FREE_COLLAGE flag. init
     * attaches it only in ACTION_MULTIPLE_PICK mode.
     */
    View.OnClickListener mOkFreeCollageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final ArrayList<GalleryAdapter.CustomGallery> selected = adapter.getSelected();
            if (selected.size() >= minNumOfSelected) {
                // Set result
                String[] allPath = new String[selected.size()];
                for (int i = 0; i < allPath.length; i++) {
                    allPath[i] = selected.get(i).sdcardPath;
                }
                Intent data = new Intent().putExtra("INTENT_PATHS", allPath);
                data.putExtra("INTENT_FOR_FREE_COLLAGE", true);
                setResult(RESULT_OK, data);
                finish();
            } else {
                AppUtils.showToast(MultiPhotoPickerActivity.this, getString(R.string.str_min_selected_photos, minNumOfSelected));
            }
        }
    };

    /**
     * Runs in the posted runnable, after init has assigned imgNoMedia, so the view is already
     * there when the list is loaded.
     */
    private void checkImageStatus() {
        if (adapter.isEmpty()) {
            imgNoMedia.setVisibility(View.VISIBLE);
        } else {
            imgNoMedia.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the shared ImageLoader singleton with a disc cache and RGB_565 bitmaps, which use 2
     * bytes per pixel instead of 4. It must run before init, because the adapter is built with
     * this loader.
     */
    private void initImageLoader() {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * managedQuery ties the cursor to the activity's lifecycle, which is why it is never closed
     * here. The LIKE pattern keeps only paths ending in jpg, and SQLite's LIKE ignores ASCII case,
     * so .JPG matches too. The cursor is sorted by ascending _ID before the reversal below. An
     * exception while reading stops the loop and returns the items read so far.
     */
    protected ArrayList getGalleryPhotos() {
        ArrayList galleryList = new ArrayList();

        final String[] columns = { MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID };
        final String orderBy = MediaStore.Images.Media._ID;

        Cursor imagecursor = managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Images.Media.DATA + " like ?", new String[] {"%jpg"},
                orderBy);

        if (imagecursor != null) {
            try {
                if (imagecursor.getCount() > 0) {
                    while (imagecursor.moveToNext()) {
                        GalleryAdapter.CustomGallery item = new GalleryAdapter.CustomGallery();
                        int dataColumnIndex = imagecursor
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                        item.sdcardPath = imagecursor.getString(dataColumnIndex);
                        galleryList.add(item);
                    }
                }
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
        // show newest photo at beginning of the list
        Collections.reverse(galleryList);
        return galleryList;
    }

    protected void init() {

        // Created on the thread running init, the main thread, so posts to it run there.
        handler = new Handler();
        gridGallery = (GridView) findViewById(R.id.grid_gallery);
        gridGallery.setFastScrollEnabled(true);
        adapter = new GalleryAdapter(getApplicationContext(), imageLoader);
        btnGalleryOk = (Button) findViewById(R.id.btn_galley_ok);
        // Action matching ignores case. An action that matches none of the three branches gets no
        // item click listener, so taps do nothing, though the OK button still works.
        if (action.equalsIgnoreCase("ACTION_MULTIPLE_PICK")) {
            freeCollageBtn = (Button) findViewById(R.id.btn_free_collage_ok);
            freeCollageBtn.setOnClickListener(mOkFreeCollageClickListener);
            findViewById(R.id.bottom_ll).setVisibility(View.VISIBLE);
            // Selection toggling goes through mItemMulClickListener, which enforces
            // maxNumOfSelected.
            gridGallery.setOnItemClickListener(mItemMulClickListener);
            adapter.setMultiplePick(true);

        } else if (action.equalsIgnoreCase("ACTION_PICK")) {
            findViewById(R.id.bottom_ll).setVisibility(View.GONE);
            // A single tap finishes the screen at once, so the bottom button bar is hidden.
            gridGallery.setOnItemClickListener(mItemSingleClickListener);
            adapter.setMultiplePick(false);

        } else if (action.equalsIgnoreCase("ACTION_MULTIPLE_PICK_WITH_OK_BTN")) {
            freeCollageBtn = (Button) findViewById(R.id.btn_free_collage_ok);
            freeCollageBtn.setVisibility(View.GONE);
            btnGalleryOk.setText(getString(R.string.menu_ok));
            findViewById(R.id.bottom_ll).setVisibility(View.VISIBLE);
            gridGallery.setOnItemClickListener(mItemMulClickListener);
            adapter.setMultiplePick(true);
        }

        // The adapter is attached empty; photos arrive later through the handler post.
        gridGallery.setAdapter(adapter);
        imgNoMedia = (ImageView) findViewById(R.id.img_no_media);
        btnGalleryOk.setOnClickListener(mOkClickListener);

        // The handler was created on the main thread in init, so the posted runnable runs there,
        // not on this thread. That includes the MediaStore query and the adapter update, which
        // keeps the adapter confined to the main thread. This thread's looper quits at once.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        adapter.addAll(getGalleryPhotos());
                        checkImageStatus();
                    }
                });
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_photo_picker);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without extras, the screen allows 0 to 10 selections.
        if (getIntent().getExtras() != null) {
            minNumOfSelected = getIntent().getExtras().getInt("INTENT_MULTIPLE_PICK_MIN_NUM", 0);
            maxNumOfSelected = getIntent().getExtras().getInt("INTENT_MULTIPLE_PICK_MAX_NUM", 10);

        } else {
            minNumOfSelected = 0;
            maxNumOfSelected = 10;
        }

        currentNumOfSelected = 0;
        // Sets a title such as "0 / 10" before the action check, so it is set even when the screen
        // closes at once.
        updateActionbarTitle();

        initAdv();

        action = getIntent().getAction();
        // With no action there is no mode to set up, so the screen finishes before the image
        // loader and grid are created.
        if (action == null) {
            finish();
            return;
        }
        // Order matters: init passes imageLoader to the adapter, so the loader must be set up
        // first.
        initImageLoader();
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    protected void updateActionbarTitle() {
        // Renders the count in bold after five non-breaking spaces, for example "3 / 10".
        setTitle(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>" +
                currentNumOfSelected + " / " + maxNumOfSelected + "</strong>"));
    }

    protected void initAdv() {

    }

    /**
     * A field initializer, so it is already assigned when init runs, even though it is declared
     * below it.
     */
    AdapterView.OnItemClickListener mItemSingleClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            final GalleryAdapter.CustomGallery item = adapter.getItem(position);
            // Returns only the tapped item's path under "single_path", not the INTENT_PATHS array
            // used by the multi-pick buttons.
            final Intent data = new Intent().putExtra("single_path", item.sdcardPath);
            setResult(RESULT_OK, data);
            finish();
        }
    };
}
