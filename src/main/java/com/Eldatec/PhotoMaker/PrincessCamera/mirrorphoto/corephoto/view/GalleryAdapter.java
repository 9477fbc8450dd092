/*
 * Adapts a list of photo paths for a grid. Each cell is a FrameLayout holding the thumbnail at
 * child 0 and a tint view at child 1. The tint shows only when multiple-pick is on and the item is
 * selected. changeSelection flips an item's flag and updates the tint on the view it is given, and
 * getSelected collects the flagged items in list order.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Photo grid of the picker: a thumbnail per photo, with a tint over the selected ones in
 * multiple-pick mode.
 */
public class GalleryAdapter extends BaseAdapter {

    public static class CustomGallery {
        public String sdcardPath;
        /**
         * Selection is kept on the item, not on the view, so it stays correct when a recycled view
         * is bound to another position.
         */
        boolean isSeleted;
    }

    private Context context;
    private ImageLoader imageLoader;
    private ArrayList<CustomGallery> data = new ArrayList<CustomGallery>();
    private boolean isMultiplePick;

    public GalleryAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setMultiplePick(boolean isMultiplePick) {
        this.isMultiplePick = isMultiplePick;
    }

    public void addAll(ArrayList<CustomGallery> files) {
        data.addAll(files);
        notifyDataSetChanged();
    }

    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> selected = new ArrayList<CustomGallery>();
        for (CustomGallery item : data) {
            if (item.isSeleted) {
                selected.add(item);
            }
        }
        return selected;
    }

    public boolean isSelected(int position) {
        return data.get(position).isSeleted;
    }

    /** Toggles the item and its marker in v, the item's view. */
    public void changeSelection(View v, int position) {
        CustomGallery item = data.get(position);
        item.isSeleted = !item.isSeleted;
        // v must be a view built by getView, because showMark reads child 1 as the tint.
        showMark((FrameLayout) v, item);
    }

    private void showMark(FrameLayout v, CustomGallery item) {
        // With multiple-pick off the flag still changes, but the tint stays hidden.
        v.getChildAt(1).setVisibility(isMultiplePick && item.isSeleted ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout v = (FrameLayout) convertView;
        if (v == null) {
            v = new FrameLayout(context);
            ImageView img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Both children are 100 dp high, scaled by the screen density, so the tint covers the
            // thumbnail exactly.
            int size = (int) (100 * context.getResources().getDisplayMetrics().density);
            v.addView(img, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size));
            View mark = new View(context);
            mark.setBackgroundColor(0x880099FF);
            // The alpha byte 0x88 makes the tint about half transparent, so the photo shows
            // through it.
            v.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size));
        }
        CustomGallery item = data.get(position);
        imageLoader.displayImage("file://" + item.sdcardPath, (ImageView) v.getChildAt(0));
        showMark(v, item);
        return v;
    }
}
