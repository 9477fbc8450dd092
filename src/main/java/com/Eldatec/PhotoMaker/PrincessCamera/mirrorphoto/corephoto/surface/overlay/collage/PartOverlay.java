/*
 * Holds one collage cell's picture path plus a stored index and background colour, and sizes the
 * image to cover the display. computeRatio scales the image, keeping its aspect, until it fills
 * the display with 10 extra units on the matching side. It then stores the new size and its ratios
 * to the display. Rotation is off.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage;

import android.graphics.Color;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;

public class PartOverlay extends OpenGLOverlay {

	private int bgColor = Color.GRAY;

	private int curIndex;

	public PartOverlay(String filePath, int type, int imgSrc, int id) {
		super(filePath, type, imgSrc, id);
		enableRotate = false;
	}

	@Override
	public void computeRatio() {
		float imgPartWidth, imgPartHeight;
		if (displayHeight >= displayWidth) {
			// For a 600x1000 display and an 800x600 image, 1.67 >= 0.75, so the height becomes
			// 1010 and the width 800*1010/600 = 1346.7.
			if (displayHeight / displayWidth >= imageHeight / imageWidth) {
				imgPartHeight = displayHeight + 10.0F;
				imgPartWidth = imageWidth * imgPartHeight / imageHeight;
			} else {
				imgPartWidth = displayWidth + 10.0F;
				imgPartHeight = imageHeight * imgPartWidth / imageWidth;
			}
		} else {
			if (displayWidth / displayHeight >= imageWidth / imageHeight) {
				imgPartWidth = displayWidth + 10.0F;
				imgPartHeight = imageHeight * imgPartWidth / imageWidth;
			} else {
				imgPartHeight = displayHeight + 10.0F;
				imgPartWidth = imageWidth * imgPartHeight / imageHeight;
			}
		}
		widthRatio = imgPartWidth / displayWidth;
		heightRatio = imgPartHeight / displayHeight;
		// The fitted size replaces the image size; because the aspect is kept, a repeat call gives
		// the same result.
		imageWidth = imgPartWidth;
		imageHeight = imgPartHeight;
	}

	public int getBgColor() {
		return bgColor;
	}

	public int getCurIndex() {
		return curIndex;
	}

	@Override
	public String getImagePath() {
		return imagePath;
	}

	public boolean imageAttached() {
		return imagePath != null;
	}

	public void resetPos() {
		firstLoad = true;
		super.initPos();
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}

	@Override
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
