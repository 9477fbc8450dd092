/*
 * An operation whose shader text depends on camera mode and a half-effect flag; its THUMB_PATH
 * hides IOperation's, so blender thumbnails resolve under "thumbs/blenders/".
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

public interface IBlender extends IOperation {

	public String THUMB_PATH="thumbs/blenders/";

	public void setCamera(boolean tf);
	
	public void setHalfEffect(boolean tf);	
}
