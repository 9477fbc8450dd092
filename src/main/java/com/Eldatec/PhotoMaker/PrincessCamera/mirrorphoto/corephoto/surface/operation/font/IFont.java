/*
 * Font operation contract: it adds access to the font's asset file name.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.font;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

public interface IFont extends IOperation {
	public String getFontName();
}
