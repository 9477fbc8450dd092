/*
 * Contract for an image operation: a name, a shader header and body, texture paths numbered from a
 * start texture id, a thumbnail as Bitmap or asset path, and a category.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation;

import android.graphics.Bitmap;

public interface IOperation {

	/**
	 * Relative folder prefixes; IBlender declares its own THUMB_PATH, which hides this one for
	 * every blender.
	 */
	public String TEXTURE_PATH="textures/";
	public String THUMB_PATH="thumbs/";
	
	public String getName();
	public String getFullPath();
	public String getShaderContent();
	public String getShaderHeader();
	public String[] getTexturePaths();
	public int getStartTextId();
	public Bitmap getThumb();
	public String getThumbPath();
	public String getCategoryName();
	public String getCategoryImageUrl();
}
