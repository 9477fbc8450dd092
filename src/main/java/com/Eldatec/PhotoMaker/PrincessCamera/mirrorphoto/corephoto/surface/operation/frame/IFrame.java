/*
 * Frame contract: it fixes the asset folders for frame textures and thumbnails.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.frame;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

public interface IFrame extends IOperation {
	public static final String TEXTURE_PATH = "textures/frames/";
	public static final String THUMB_PATH = "thumbs/frames/";
}
