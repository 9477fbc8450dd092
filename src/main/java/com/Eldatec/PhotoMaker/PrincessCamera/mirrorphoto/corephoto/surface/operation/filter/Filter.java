/*
 * Holds a filter whose adjustment values and thumbnail name are fixed when it is constructed; it
 * adds no shader logic of its own.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter;

public class Filter extends AbstractFilter {
	/**
	 * Contrast comes before brightness in this argument order, unlike the field order;
	 * FilterHelper passes its values in this same order.
	 */
	public Filter(float contrast, float brightness, float saturation,
			float vignette, float redShift, float greenShift, float blueShift,
			String thumbPath, String name) {
		this.contrast = contrast;
		this.brightness = brightness;
		this.saturation = saturation;
		this.vignette = vignette;
		this.redShift = redShift;
		this.greenShift = greenShift;
		this.blueShift = blueShift;
		this.thumbPath = thumbPath;
		this.name = name;
	}

	@Override
	public String getCategoryImageUrl() {
		return null;
	}

	@Override
	public String getCategoryName() {
		return null;
	}

	@Override
	public String getFullPath() {
		return null;
	}
}
