/*
 * Home screen that shows a random background from the bgImages array and, when the public
 * DCIM/Camera folder holds .jpg files, a pager of those photos; otherwise it reveals the ad view.
 * On first start a background task copies every background image into the app root folder. Buttons
 * open the camera, a system image chooser, the local gallery or a popup menu of rate, contact,
 * share and similar links. A chosen or shared image is resolved to a File through
 * FileUtils.getPath and handed to PhotoFiltersBaseActivity with a new timestamped output path.
 * Back must be pressed twice within two seconds to leave.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.CfManager;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.FileUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.HomeUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.view.PhotoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Home2BaseActivity extends FragmentActivity  implements
        PopupMenu.OnMenuItemClickListener {
    /**
     * Preference key that stays true until CopyPhotosTask finishes copying all background images,
     * so the copy is retried on each launch until it succeeds once.
     */
    private static final String PREF_IS_FIRST_START = "PREF_IS_FIRST_START";
    /**
     * Passed to getExternalStoragePublicDirectory as the folder whose .jpg files fill the home
     * pager.
     */
    private static final String CAMERA_FOLDER = "/DCIM/Camera/";
    /**
     * Request code for the system chooser started in goGallery; onActivityResult acts only on this
     * code.
     */
    private static final int ACTION_GALLERY_PIC_REQUEST = 101;
    public static final int ACTION_CAMERA_PIC_REQUEST = 103;

    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later; a second press
     * while it is true leaves the activity.
     */
    protected boolean doubleBackToExitPressedOnce;
    private PopupMenu popupMenu;
    private ViewPager vPager;
    private PhotoAdapter adapter;
    /**
     * Raw list of File objects filled once in onCreate; PhotoAdapter reads its size and items
     * directly, so the list must not change while the pager is attached.
     */
    protected List files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);

        AppUtils.init(this);

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.home_rl);
        // Picks one background at random: with an array of 6 entries nextInt(6) gives an index
        // from 0 to 5, whose resource id is applied before the TypedArray is recycled.
        TypedArray ta = getResources().obtainTypedArray(R.array.bgImages);
        Random rd = new Random();
        rl.setBackgroundResource(ta.getResourceId(rd.nextInt(ta.length()), -1));
        ta.recycle();

        files = searchPhotos();

        // The pager is shown only when at least one photo was found; with an empty list the ad
        // view is shown instead and vPager and adapter stay null.
        if (files != null && files.size() > 0) {
            findViewById(R.id.photos_pager).setVisibility(View.VISIBLE);
            vPager = (ViewPager) findViewById(R.id.photos_pager);
            adapter = new PhotoAdapter(getSupportFragmentManager());
            vPager.setAdapter(adapter);
            // Starts on a random page: Math.random() is below 1, so with 5 files the product is
            // truncated to an index from 0 to 4.
            vPager.setCurrentItem((int) (Math.random() * files.size()));
        } else {
            findViewById(R.id.adView).setVisibility(View.VISIBLE);
        }

        // Defaults to true when the key was never stored, so a fresh install runs the copy task.
        if (CfManager.getInstantce().getPrefValue(PREF_IS_FIRST_START, true)) {
            CopyPhotosTask copyPhotoTask = new CopyPhotosTask();
            copyPhotoTask.execute();
        }

        // The menu is anchored to the gift button, whose click in onClick shows it.
        popupMenu = new PopupMenu(this, findViewById(R.id.bt_home_gift));
        popupMenu.inflate(R.menu.activity_main_popup);
        popupMenu.setOnMenuItemClickListener(this);

        Intent intent = getIntent();
        if(intent != null) {
            // A single image sent with ACTION_SEND is opened straight in the editor; any MIME type
            // containing image/ qualifies.
            if(intent.getAction() != null && Intent.ACTION_SEND.equals(intent.getAction()) && intent.getType() != null) {
                if (intent.getType().indexOf("image/") != -1) {
                    try {
                        File file = null;
                        // First tries the intent's data Uri, converted to a file system path.
                        Uri uri = intent.getData();
                        if(uri != null) {
                            String uriPath = FileUtils.getPath(this, uri);
                            if(uriPath != null) {
                                file = new File(uriPath);
                            }
                        }

                        // If the data Uri gave no file, falls back to the first ClipData item on
                        // API 16 and later.
                        if (file == null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            if (intent.getClipData() != null) {
                                ClipData.Item item = intent.getClipData().getItemAt(0);
                                uri = item.getUri();
                                String uriPath = FileUtils.getPath(this, uri);
                                if(uriPath != null) {
                                    file = new File(uriPath);
                                }
                            }
                        }

                        // Nothing is opened when neither source resolves to a path, and any
                        // exception during resolution is discarded so the home screen still shows.
                        if (file != null) {
                            goEditorActivity(file);
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End of onDestroy()

    /**
     * Opens this package's GalleryActivity; a non-null Uri is passed under INTENT_FILE as a File
     * built from its path, while the home button passes null.
     */
    protected void goMore(Uri uri) {
        Intent intent = new Intent(this, GalleryActivity.class);
        if (uri != null) {
            intent.putExtra("INTENT_FILE", new File(uri.getPath()));
        }
        startActivity(intent);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_home_camera:
                goCamera();
                break;

            case R.id.bt_home_gallery:
                goGallery();
                break;

            case R.id.bt_home_more:
                goMore(null);
                break;

            case R.id.bt_home_gift:
                popupMenu.show();
                break;
        }
    }

    /**
     * Lets the user pick any image through the system chooser; the result comes back to
     * onActivityResult with ACTION_GALLERY_PIC_REQUEST.
     */
    protected void goGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Photo"), ACTION_GALLERY_PIC_REQUEST);
    }

    /**
     * Does nothing for a null file. Otherwise the source goes in a one-element INTENT_FILES array
     * and INTENT_FILE names a new .jpg in the app root folder, named by AppUtils.getTimeStamp, for
     * the editor's output.
     */
    public void goEditorActivity(File file) {
        if (file != null) {
            Intent intent = new Intent(this, PhotoFiltersBaseActivity.class);
            intent.putExtra("INTENT_FILES", new File[]{file});
            intent.putExtra("INTENT_FILE",
                    new File(AppUtils.getInstantce().getRootFolder(), AppUtils.getTimeStamp() + ".jpg"));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return here before data is read.
        if (resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == ACTION_GALLERY_PIC_REQUEST) {
            Uri uri = data.getData();
            File file = null;
            if (uri != null) {
                String path = FileUtils.getPath(this, uri);
                if (path != null) {
                    file = new File(path);
                }
            } else {
                // With no Uri a toast is shown and file stays null, so the goEditorActivity call
                // below opens nothing.
                AppUtils.showToast(this, "Error: Uri is empty, Please email us to fix it");
            }

            goEditorActivity(file);
        }
    }

    /**
     * Always returns a list, empty when readFiles finds nothing or returns null, so onCreate can
     * test its size directly.
     */
    protected List searchPhotos() {
        File dir = Environment.getExternalStoragePublicDirectory(CAMERA_FOLDER);
        List files = new ArrayList();
        List jpgFiles = AppUtils.readFiles(dir, ".jpg");
        if (jpgFiles != null) {
            files.addAll(jpgFiles);
        }

        return files;
    }

    /**
     * The home camera button opens the CameraCollageSActivity camera.
     */
    protected void goCamera() {
        Intent intent = new Intent(this, CameraCollageSActivity.class);
        startActivity(intent);
    }

    /**
     * The first press arms the flag and shows a centered toast; only a press within the next 2000
     * ms reaches super.onBackPressed and leaves.
     */
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast toast = Toast.makeText(this, R.string.str_twice_to_exit, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // The Handler is created on the main thread here, so the reset runs on the UI thread
        // alongside onBackPressed.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Each recognised item hands off to a HomeUtils action; true is returned for every item,
     * unknown ids included, marking the click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.btn_rate) {
            HomeUtils.goRate(this);
        } else if (id == R.id.btn_contact) {
            HomeUtils.goFeedback(this);
        } else if (id == R.id.btn_instagram) {
            HomeUtils.goInstagram(this);
        } else if (id == R.id.btn_share) {
            HomeUtils.goShare(this);
        } else if (id == R.id.btn_more_apps) {
            HomeUtils.goMoreApps(this);
        }

        return true;
    }

    /**
     * Feeds the pager one PhotoFragment per found file, reading the outer files list for both
     * count and items.
     */
    class PhotoAdapter extends FragmentStatePagerAdapter  implements ViewPager.OnPageChangeListener{
        public PhotoAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return PhotoFragment.newInstance((File) files.get(position));
        }

        /**
         * Asks the fragment to refresh its image whenever the pager re-queries positions, such as
         * after notifyDataSetChanged, then returns the default position so no page is rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            PhotoFragment fragment = (PhotoFragment)object;
            fragment.updateImage();
            return super.getItemPosition(object);
        }
    }

    /**
     * Runs on a background thread: decodes each bgImages resource and saves it into the root
     * folder named by index, so i = 0 gives 0001.jpg and i = 11 gives 00012.jpg.
     */
    private class CopyPhotosTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            TypedArray ta = getResources().obtainTypedArray(R.array.bgImages);
            File dir = AppUtils.getInstantce().getRootFolder();
            try {
                for (int i=0; i<ta.length(); i++) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), ta.getResourceId(i, -1));
                    File file = new File(dir, "000" + (i + 1) + ".jpg");
                    AppUtils.getInstantce().copyImageToFile(bmp, file);
                }

                // Reached only when every image was written; a throw at any step skips it, so the
                // copy repeats on the next launch.
                CfManager.getInstantce().setPrefValue(PREF_IS_FIRST_START, false);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Recycled after the try so the TypedArray is released whether or not copying failed.
            ta.recycle();

            return null;
        }
    }
}
