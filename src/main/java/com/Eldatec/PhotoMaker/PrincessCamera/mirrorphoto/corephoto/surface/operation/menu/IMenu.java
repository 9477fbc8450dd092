/*
 * Menu entry contract: it carries an integer command code and a thumbnail folder.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

public interface IMenu extends IOperation {
	public static final String THUMB_PATH = "thumbs/menus/";
	
	/**
	 * Integer command code tied to the entry; Menu returns the value given at construction.
	 */
	public int getCmd();

}
