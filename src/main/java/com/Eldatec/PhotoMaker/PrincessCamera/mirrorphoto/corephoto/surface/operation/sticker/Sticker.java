package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.sticker;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.OriginalOperation;

/**
 * A shape sticker of a category: preview is its thumb, fullImage the image drawn over the photo.
 */
public class Sticker extends OriginalOperation {
	private String categoryName;
	private String categoryPreview;
	private String fullImage;

	public Sticker(String categoryName, String categoryPreview, String preview, String fullImage, int index) {
		super(preview, categoryName + "-" + index);
		this.categoryName = categoryName;
		this.categoryPreview = categoryPreview;
		this.fullImage = fullImage;
	}

	@Override
	public String getFullPath() {
		return fullImage;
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
