/*
 * Filter that leaves every adjustment at zero and has a fixed thumbnail; its name is null because
 * nothing assigns it.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter;

public class ReturnFilter extends AbstractFilter{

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
	
	/**
	 * Ignores the inherited thumbPath field, which is never set here.
	 */
	public String getThumbPath() {
		return THUMB_PATH+"return.png";
	}
	
}
