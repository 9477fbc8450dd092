package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay;

/**
 * Something drawn on the surface: an image of imageWidth x imageHeight placed in its display area
 * (viewX, viewY, displayWidth, displayHeight; GL pixels from the bottom left) at centerX, centerY
 * from the area's centre (y up), scaled and turned by angle (radians).
 */
public abstract class Overlay {
	public int id;
	public int type;
	protected int imgSrc;
	protected String imagePath;
	public float imageWidth, imageHeight, displayWidth, displayHeight;
	public float scaleX = 1, scaleY = 1, angle, centerX, centerY, widthRatio, heightRatio;
	public int viewX, viewY;
	public boolean enableScale = true, enableRotate = true, enableTranslate = true;
	protected boolean firstLoad = true;
	protected boolean loaded;

	public Overlay(String path, int type, int imgSrc, int id) {
		this.imagePath = path;
		this.type = type;
		this.imgSrc = imgSrc;
		this.id = id;
	}

	public abstract void load();

	public abstract void unload();

	public abstract void draw(float outScale);

	/** Fits the image inside the display area, keeping its aspect. */
	public void computeRatio() {
		if (imageWidth <= 0 || imageHeight <= 0) return;
		float s = Math.min(displayWidth / imageWidth, displayHeight / imageHeight);
		imageWidth *= s;
		imageHeight *= s;
		widthRatio = imageWidth / displayWidth;
		heightRatio = imageHeight / displayHeight;
	}

	protected void computeOriginalRatio() {
		scaleX = scaleY = 1;
		angle = centerX = centerY = 0;
	}

	public void initPos() {
		if (firstLoad) {
			computeOriginalRatio();
			firstLoad = false;
		}
	}

	public void updateWH(int displayWidth, int displayHeight) {
		this.displayWidth = displayWidth;
		this.displayHeight = displayHeight;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
		loaded = false;
	}

	/** Loads again on the next draw, e.g. after the GL context or the display area changed. */
	public void reload() {
		loaded = false;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isEditable() {
		return enableTranslate || enableScale || enableRotate;
	}

	/** x, y from the display area's centre, y up. */
	public boolean contains(float x, float y) {
		double c = Math.cos(-angle), s = Math.sin(-angle);
		double u = (x - centerX) * c - (y - centerY) * s, v = (x - centerX) * s + (y - centerY) * c;
		return Math.abs(u) <= imageWidth * scaleX / 2 && Math.abs(v) <= imageHeight * scaleY / 2;
	}

	/** The four corners (top left, bottom left, top right, bottom right) in device coordinates. */
	public float[] getVertices() {
		float hw = imageWidth * scaleX / 2, hh = imageHeight * scaleY / 2;
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		float[] corners = {-hw, hh, -hw, -hh, hw, hh, hw, -hh};
		float[] v = new float[8];
		for (int i = 0; i < 8; i += 2) {
			v[i] = (corners[i] * c - corners[i + 1] * s + centerX) / (displayWidth / 2);
			v[i + 1] = (corners[i] * s + corners[i + 1] * c + centerY) / (displayHeight / 2);
		}
		return v;
	}
}
