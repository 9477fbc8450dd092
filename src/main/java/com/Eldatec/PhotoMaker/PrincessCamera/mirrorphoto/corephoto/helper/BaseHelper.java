/*
 * Holds the state shared by the camera and editor helpers: the effect list from the filters array,
 * a frame list of a none entry plus three frames, and the chosen effect and frame. showOps closes
 * any open panel, then builds one thumbnail view per operation into a grid or a horizontal list in
 * modal_container. A tap updates the choice, re-marks the views and calls updateOperations, which
 * subclasses fill in to push the choices to their surface. onSurfaceCreated also calls it, so the
 * first frame uses the defaults.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.listener.GLSVListener;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.OriginalOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter.FilterHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.frame.Frame;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the camera and editor helpers: the effect and frame lists, the current choices, and a
 * panel of operation thumbnails (a grid or a list) in the layout's modal_container. As the
 * surface's listener it sets the operations once the surface is made.
 */
public class BaseHelper implements GLSVListener {
    /**
     * Tells onOperationClick which choice a tapped item replaces.
     */
    protected static final int OP_TYPE_EFFECT = 1;
    protected static final int OP_TYPE_FRAME = 2;

    protected Activity activity;
    /**
     * Raw lists of IOperation; items are cast where they are read.
     */
    protected List effects;
    protected List frames;
    protected IOperation curEffect;
    protected IOperation curFrame;
    /**
     * Points to effects or frames, whichever panel is open. curOpIndex indexes into it, and
     * curOpType says which choice a tap changes.
     */
    protected List curOps;
    protected int curOpIndex;
    protected int curOpType;
    /**
     * When false, the half-effect check box is left out of the panel. halfEffect is only handed on
     * through updateOperations.
     */
    protected boolean enableHalfEffect;
    protected boolean halfEffect;
    protected View modalView;
    /**
     * One view per item of curOps, in the same order, rebuilt each time a panel opens.
     */
    protected List<View> opViews = new ArrayList<>();

    public BaseHelper(Activity activity) {
        this.activity = activity;
        // effects.get(0) below needs the array to yield at least one filter.
        effects = new FilterHelper(activity).getFilters(R.array.filters);
        frames = new ArrayList();
        frames.add(new OriginalOperation("thumbs/frames/none.png", "None"));
        // Index 0 is the none entry, followed by three Frame items named "1" to "3".
        for (int i = 1; i <= 3; i++) frames.add(new Frame(String.valueOf(i)));
        curEffect = (IOperation) effects.get(0);
        curFrame = (IOperation) frames.get(0);
    }

    public void updateOperations() {
    }

    /** Opens ops as a grid or list once the open panel is gone, marking the current one. */
    protected void showOps(final List ops, final Object current, final int type, final boolean grid) {
        dismissViewModal(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                curOps = ops;
                // indexOf gives -1 when current is not in ops, and then no view is marked.
                curOpIndex = ops.indexOf(current);
                if (grid) showOperationGrid(type);
                else showOperationList(type);
            }
        });
    }

    @Override
    public void onSurfaceCreated() {
        updateOperations();
    }

    @Override
    public void onImageReady(Bitmap photo) {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @Override
    public void onOverlaySelect(Overlay overlay) {
    }

    @Override
    public void onOverlayMove(Overlay overlay) {
    }

    @Override
    public void onOverlayRemoved(Overlay overlay) {
    }

    @Override
    public void onImagesLoaded() {
    }

    @Override
    public void onViewReady() {
    }

    protected int getMenuBgColor() {
        return android.R.color.background_dark;
    }

    protected void showOperationGrid(int type) {
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() { return curOps.size(); }
            public Object getItem(int i) { return curOps.get(i); }
            public long getItemId(int i) { return i; }
            // Returns the prebuilt view for each position and ignores the recycled one, so the
            // grid shows the same views that markCurrent colours.
            public View getView(int i, View v, ViewGroup parent) { return opViews.get(i); }
        });
        showOperations(type, grid, grid);
    }

    protected void showOperationList(int type) {
        LinearLayout list = new LinearLayout(activity);
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(list);
        showOperations(type, scroll, list);
    }

    private void showOperations(int type, View content, ViewGroup items) {
        curOpType = type;
        opViews.clear();
        for (int i = 0; i < curOps.size(); i++) {
            View v = createOpView((IOperation) curOps.get(i), i);
            opViews.add(v);
            // A GridView takes its children only from its adapter, and adding them directly
            // throws; the list layout takes them directly.
            if (!(items instanceof GridView)) items.addView(v);
        }
        markCurrent();
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(activity.getResources().getColor(getMenuBgColor()));
        if (enableHalfEffect) {
            CheckBox half = new CheckBox(activity);
            half.setText("Half effect");
            half.setTextColor(Color.WHITE);
            half.setChecked(halfEffect);
            half.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onHalfEffectChange(isChecked);
                }
            });
            panel.addView(half);
        }
        // Height 0 with weight 1 lets the content fill whatever the check box leaves of the panel.
        // The panel itself gets 140 dp, for example 280 px at density 2.
        panel.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // a fixed height, about two rows of thumbnails; the content scrolls inside
        int height = (int) (140 * activity.getResources().getDisplayMetrics().density);
        ((ViewGroup) activity.findViewById(R.id.modal_container)).addView(panel, LinearLayout.LayoutParams.MATCH_PARENT, height);
        // Set last. isModalShown and dismissViewModal treat it as the only record of the open
        // panel.
        modalView = panel;
    }

    private View createOpView(IOperation op, int pos) {
        LinearLayout item = new LinearLayout(activity);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(6, 6, 6, 6);
        ImageView thumb = new ImageView(activity);
        String path = op.getThumbPath();
        // Paths with a scheme go to Universal Image Loader and other paths are read from assets. A
        // null path falls back to the operation's own bitmap.
        if (path != null && path.contains("://")) ImageLoader.getInstance().displayImage(path, thumb);
        else thumb.setImageBitmap(path != null ? AppUtils.getInstantce().readAssetBitmap(path) : op.getThumb());
        item.addView(thumb, new LinearLayout.LayoutParams(120, 120));
        TextView name = new TextView(activity);
        name.setText(op.getName());
        name.setTextColor(Color.WHITE);
        item.addView(name);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is the index into curOps when the view was built, so the views must be
                // rebuilt whenever curOps changes.
                onOperationClick(pos);
            }
        });
        return item;
    }

    protected void markCurrent() {
        for (int i = 0; i < opViews.size(); i++)
            opViews.get(i).setBackgroundColor(i == curOpIndex ? Color.rgb(255, 152, 0) : Color.TRANSPARENT);
    }

    public boolean isModalShown() {
        return modalView != null;
    }

    /** Hides the open panel, then calls the listener; at once when none is open. */
    protected void dismissViewModal(Animator.AnimatorListener listener) {
        final View view = modalView;
        // Cleared before the fade, so a second call during the animation finds no panel and does
        // not start a second fade.
        modalView = null;
        if (view == null) {
            // Passes null as the animator, so listeners must not rely on that argument.
            if (listener != null) listener.onAnimationEnd(null);
            return;
        }
        // Fades to transparent over 150 ms and removes the view from its parent only when the fade
        // ends.
        view.animate().alpha(0).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) view.getParent()).removeView(view);
                // Runs after the removal, so a new panel from showOps is added once the old one is
                // gone.
                if (listener != null) listener.onAnimationEnd(animation);
            }
        });
    }

    protected void onOperationClick(int pos) {
        curOpIndex = pos;
        IOperation op = (IOperation) curOps.get(pos);
        // For any other type, the click only moves the index and the mark.
        if (curOpType == OP_TYPE_EFFECT) curEffect = op;
        else if (curOpType == OP_TYPE_FRAME) curFrame = op;
        markCurrent();
        // Subclasses apply the new choice here; the base method does nothing.
        updateOperations();
    }

    protected void onHalfEffectChange(boolean e) {
        halfEffect = e;
        updateOperations();
    }
}
