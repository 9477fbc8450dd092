/*
 * An IOperation that carries only a name and a thumbnail path; its shader, texture, thumbnail
 * Bitmap and category getters all return null, and its start texture id is 0.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation;

import android.graphics.Bitmap;

public class OriginalOperation implements IOperation {
	private String name;
	private String thumbPath;

	/**
	 * Defaults the name to "Original" and delegates to the two-argument constructor.
	 */
	public OriginalOperation(String thumbPath) {
		this(thumbPath, "Original");
	}

	public OriginalOperation(String thumbPath, String name) {
		this.thumbPath = thumbPath;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getFullPath() {
		// Null here and in the other shader and texture getters, so callers must check for null;
		// AbstractBlender instead returns an empty texture array.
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
		return null;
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
	public String getThumbPath() {
		return thumbPath;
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
