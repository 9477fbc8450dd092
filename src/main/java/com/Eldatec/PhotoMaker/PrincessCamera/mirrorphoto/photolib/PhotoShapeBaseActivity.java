/*
 * Loads the shape sticker catalogue as JSON and appends it, as ShapeSticker categories, to the
 * inherited shapeStickers list. initAdv sets up ads and starts a network fetch behind a cancelable
 * progress dialog. A Changed reply with a datetime is cached in saved values and shown, and any
 * other non-empty status shows the cached copy. Cancelling, errors and unparseable replies fall
 * back to fetchStickerOffline, which uses the cached reply or else a bundled asset. displayImages
 * parses every source.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.sticker.Sticker;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.model.ShapeSticker;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.PhotoShapeBaseHelper;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoShapeBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.PhotoShapeBaseActivity {

    private static final String TAG = "PhotoShapeBaseActivity";

    /**
     * Created in fetchStickers and stopped in onDestroy.
     */
    private RequestQueue queue;

    @Override
    protected void createHelper() {
        helper = new PhotoShapeBaseHelper(PhotoShapeBaseActivity.this);
    }

    /**
     * Besides setting up ads, this hook starts the sticker download, so the catalogue loads when
     * ads are initialized.
     */
    protected void initAdv() {
        Utils.initAds(this, null);
        fetchStickers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so a reply that arrives later is not handled on a
        // destroyed screen.
        queue.stop();
    }
    ArrayList<String> fullImages = new ArrayList<>();

    /**
     * Cancelling the dialog, any network error or a reply that is not JSON falls through to the
     * offline sources; a reply or error after the dialog was cancelled is dropped.
     */
    private void fetchStickers() {
        // Whether this dialog is still showing is the flag the cancel listener and both network
        // callbacks rely on to decide who loads the stickers.
        ProgressDialog progressDialog = new ProgressDialog(PhotoShapeBaseActivity.this, R.style.MyProgressDialogTheme);
        progressDialog.setTitle("Please wait...");
        progressDialog.setMessage("Getting list of stickers...");
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                fetchStickerOffline();
            }
        });
        progressDialog.show();

        // A new request queue is built on every call and stopped when the screen is destroyed.
        queue = Volley.newRequestQueue(PhotoShapeBaseActivity.this);  // this = context

        String server = Utils.getValue(this, "sticker_server");
        // An empty saved server value selects the built-in host. The saved datetime of the last
        // changed catalogue goes in the query, and the reply's status then says whether the
        // catalogue changed.
        String url = (server.equals("") ? "https://www.collage-stickers.example" : server) + "/api/v16.0/admin/collage/getData.php?datetime=" + Utils.getDateTime(PhotoShapeBaseActivity.this, "datetimeCollage");

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // After a cancel the dialog is gone and onCancel has already loaded
                        // offline data, so returning here keeps the categories from being appended
                        // twice.
                        if (!progressDialog.isShowing()) return;
                        try {
                            // The dialog is dismissed before parsing, so it closes even if the
                            // reply turns out not to be JSON.
                            progressDialog.dismiss();

                            JSONObject obj = new JSONObject(response);
                            String status = obj.optString("status");
                            // optString yields an empty string when status is missing, and then
                            // nothing is shown and no fallback runs.
                            if (status != null && !status.equals("")) {
                                if (status.equals("Changed")) {

                                    String strdatetime = obj.optString("datetime");
                                    // Only a Changed reply with a non-empty datetime saves both
                                    // the datetime for the next request and the raw reply as the
                                    // cache; a Changed reply without a datetime shows nothing.
                                    if (strdatetime != null && !strdatetime.equals("")) {

                                        Utils.saveValue(PhotoShapeBaseActivity.this, "datetimeCollage", strdatetime);
                                        Utils.saveValue(PhotoShapeBaseActivity.this, "StickerJsonResponce", response);
                                        displayImages(response);
                                    }
                                } else {
                                    // If nothing parseable is cached, displayImages catches the
                                    // failure itself and adds no categories.
                                    displayImages(Utils.getValue(PhotoShapeBaseActivity.this, "StickerJsonResponce"));

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached mainly when the reply is not valid JSON, because
                            // displayImages swallows its own errors.
                            fetchStickerOffline();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same guard as the success path: a cancelled dialog means offline data is already
                // loaded.
                if (!progressDialog.isShowing()) return;
                progressDialog.dismiss();
                Utils.printLogException(error);
                fetchStickerOffline();
            }
        });
        // A 5000 ms timeout with zero retries means one failed or slow attempt reaches the offline
        // path after about five seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        queue.add(stringRequest);

    }

    /**
     * Prefers the cached server reply and reads the bundled stickers.json only when that cache is
     * empty. If the asset read throws, the value stays empty and the toast is shown.
     */
    private void fetchStickerOffline() {
        String strResponce = Utils.getValue(PhotoShapeBaseActivity.this, "StickerJsonResponce");
        if (strResponce.equals("")) {
            try {
                strResponce = Utils.readFromAssets(PhotoShapeBaseActivity.this, "stickers.json");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (strResponce != null && !strResponce.equals("")) {
            displayImages(strResponce);
        } else {
            Toast.makeText(this, "Something goes wrong, Please try again", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Only appends to shapeStickers and never clears it, which is why the showing-dialog guards
     * above prevent a second load.
     */
    private void displayImages(String strResponce) {
        try {
            JSONObject object = new JSONObject(strResponce);
            JSONArray jsonArrayCategories = object.optJSONArray("category");
            if (jsonArrayCategories != null) {
                for (int i = 0; i < jsonArrayCategories.length(); i++) {
                    JSONObject jsonCategoryObject = jsonArrayCategories.optJSONObject(i);
                    if (jsonCategoryObject != null) {
                        ShapeSticker category = new ShapeSticker();

                        String tabTitle = jsonCategoryObject.optString("name");
                        category.setCategoryName(tabTitle);

                        String tabThumb = jsonCategoryObject.optString("preview");
                        category.setCategoryImage(tabThumb);

                        String tabColor = jsonCategoryObject.optString("color_code");
                        tabColor = "#" + tabColor;

                        JSONArray arraySubcategories = jsonCategoryObject.optJSONArray("sub_category");


                        ArrayList<IOperation> arrayListThumbURLs = new ArrayList<>();
                        // optString never returns null and tabColor always starts with "#", so
                        // only a missing or non-array sub_category leaves a category with no
                        // stickers; that category is still added.
                        if (tabTitle == null || tabThumb == null || tabColor == null || arraySubcategories == null) {
                        } else {
                            for (int j = 0; j < arraySubcategories.length(); j++) {
                                // getString throws when an item lacks preview or full_image, and
                                // this per-item catch skips only that item.
                                try {
                                    JSONObject obj = arraySubcategories.optJSONObject(j);
                                    if (obj != null) {
                                        arrayListThumbURLs.add(
                                                new Sticker(
                                                        jsonCategoryObject.optString("name"),
                                                        jsonCategoryObject.optString("preview"),
                                                        obj.getString("preview"),
                                                        obj.getString("full_image"),
                                                        i));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        category.setArrayListThumbURLs(arrayListThumbURLs);
                        shapeStickers.add(category);
                    } else {
                        Log.i(TAG, "displayImages: jsonCategoryObject is " + jsonCategoryObject);
                    }

                }
            } else {
                Log.i(TAG, "displayImages: JSONArray is " + jsonArrayCategories);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
