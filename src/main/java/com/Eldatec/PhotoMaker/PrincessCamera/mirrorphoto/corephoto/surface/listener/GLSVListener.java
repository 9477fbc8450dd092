/*
 * Callbacks a listener implements to hear of surface creation and resize, overlay selection,
 * movement and removal, a finished Bitmap, loaded images and a ready view.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.listener;

import android.graphics.Bitmap;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;

public interface GLSVListener {
	public void onSurfaceCreated();
	public void onSurfaceChanged(int width, int height);
	public void onOverlaySelect(Overlay overlay);
	public void onOverlayMove(Overlay overlay);
	public void onOverlayRemoved(Overlay overlay);
	public void onImageReady(Bitmap photo);
	public void onImagesLoaded();
	public void onViewReady();
}
