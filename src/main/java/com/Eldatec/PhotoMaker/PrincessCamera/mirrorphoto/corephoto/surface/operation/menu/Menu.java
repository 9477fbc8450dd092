/*
 * Plain menu entry that returns its constructor values. It has no shader or texture role, and
 * every such method returns null or 0.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu;

import android.graphics.Bitmap;

public class Menu implements IMenu {
	private String name;
	private String thumbPath;
	private int cmd;
	
	private String categoryUrl;

	public Menu(String name, String thumbPath, String categoryUrl, int cmd) {
		this.name = name;
		this.thumbPath = thumbPath;
		this.cmd = cmd;
		this.categoryUrl = categoryUrl;
	}

	@Override
	public int getCmd() {
		return cmd;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getThumbPath() {
		// Returned as given, without prefixing IMenu.THUMB_PATH.
		return thumbPath;
	}

	@Override
	public Bitmap getThumb() {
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
	public String getShaderHeader() {
		return null;
	}

	@Override
	public String getShaderContent() {
		return null;
	}

	@Override
	public String getCategoryImageUrl() {
		// Returns the categoryUrl value from the constructor.
		return categoryUrl;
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
