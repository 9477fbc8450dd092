/*
 * Gives the editor surface a MirrorOverlay as the overlay for each photo loaded.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface;

import android.content.Context;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.listener.GLSVListener;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.overlay.MirrorOverlay;

/**
 * Editor surface whose photo is a fixed MirrorOverlay.
 */
public class MirrorGLSV extends EditorBaseGLSV {

	public MirrorGLSV(Context context, GLSVListener listener) {
		super(context, listener);
	}

	@Override
	protected Overlay createPhotoOverlay(String path) {
		// As in the base class, the id is the index the overlay will take in overlays.
		return new MirrorOverlay(path, 0, 0, overlays.size());
	}
}
