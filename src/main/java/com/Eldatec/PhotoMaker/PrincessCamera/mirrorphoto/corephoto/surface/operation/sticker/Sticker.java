package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.sticker;

import android.graphics.Bitmap;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

/**
 * A shape sticker of a category: preview is its thumb, fullImage the image drawn over the photo.
 */
public class Sticker implements IOperation {
	private String categoryName;
	private String categoryPreview;
	private String preview;
	private String fullImage;
	private int index;

	public Sticker(String categoryName, String categoryPreview, String preview, String fullImage, int index) {
		this.categoryName = categoryName;
		this.categoryPreview = categoryPreview;
		this.preview = preview;
		this.fullImage = fullImage;
		this.index = index;
	}

	@Override
	public String getName() {
		return categoryName + "-" + index;
	}

	@Override
	public String getFullPath() {
		return fullImage;
	}

	@Override
	public String getShaderContent() {
		return null;
	}

	@Override
	public String getShaderHeader() {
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
		return preview;
	}

	@Override
	public String getCategoryName() {
		return categoryName;
	}

	@Override
	public String getCategoryImageUrl() {
		return categoryPreview;
	}
}
