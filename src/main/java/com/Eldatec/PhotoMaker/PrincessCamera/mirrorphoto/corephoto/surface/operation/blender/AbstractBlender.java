/*
 * Base for every blender: it holds the camera and half-effect flags that subclasses read while
 * building shader text, and answers the other IOperation getters with defaults: null name and
 * shader parts, an empty texture array, texture id 0 and a thumbnail under the blender folder.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

import android.graphics.Bitmap;

public class AbstractBlender implements IBlender {

	/**
	 * Read afresh on each getShaderContent call, so they must be set before the shader string is
	 * requested.
	 */
	protected boolean isCamera;
	protected boolean halfEffect;

	public AbstractBlender() {

	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String getFullPath() {
		return null;
	}

	@Override
	public String getShaderHeader() {
		return null;
	}

	@Override
	public String getShaderContent() {
		return null;
	}

	@Override
	public String[] getTexturePaths() {
		// Empty array, not null as in OriginalOperation.
		return new String[0];
	}

	@Override
	public int getStartTextId() {
		return 0;
	}

	@Override
	public Bitmap getThumb() {
		return null;
	}

	@Override
	public void setCamera(boolean tf) {
		this.isCamera = tf;
		
	}

	@Override
	public void setHalfEffect(boolean tf) {
		
		this.halfEffect=tf;
		
	}

	@Override
	public String getThumbPath() {
		// IBlender.THUMB_PATH is "thumbs/blenders/", giving "thumbs/blenders/0.jpg".
		return IBlender.THUMB_PATH+"0.jpg";
	}

	@Override
	public String getCategoryName() {

		return null;
	}

	@Override
	public String getCategoryImageUrl() {
		return null;
	}

	

}
