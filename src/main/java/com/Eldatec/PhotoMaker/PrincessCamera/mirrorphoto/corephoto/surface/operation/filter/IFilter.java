/*
 * Filter contract: it fixes the asset folders used for filter thumbnails and textures and adds a
 * saturation setter.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

public interface IFilter extends IOperation {
	public static final String THUMB_PATH = "thumbs/filters/";
	public static final String TEXTURE_PATH = "textures/filters/";
	
	/**
	 * AbstractFilter stores this value in uSat.
	 */
	public  void setSatValue(float v);
}
