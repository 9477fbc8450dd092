/*
 * Blender with an empty shader body in both modes and its thumbnail at
 * "thumbs/blenders/original.png".
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class B1 extends AbstractBlender {

	public B1(){
	
	}

	@Override
	public String getShaderContent() {

		return "";
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"original.png";
	}
	
}
