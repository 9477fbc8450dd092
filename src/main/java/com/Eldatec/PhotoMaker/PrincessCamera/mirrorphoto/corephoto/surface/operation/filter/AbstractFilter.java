/*
 * Describes a colour filter as GLSL fragment-shader source. getShaderHeader bakes the seven
 * adjustment fields into local float declarations and appends the helper functions from
 * OpenGLESConstants. getShaderContent then calls those helpers on a variable named texel, so the
 * header must be placed before the content in the same shader. Thumbnails resolve under the filter
 * thumbnail folder.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter;

import android.graphics.Bitmap;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLESConstants;

public abstract class AbstractFilter implements IFilter {
	protected float brightness;
	protected float contrast;
	protected float saturation;
	protected float vignette;
	protected float redShift;
	protected float greenShift;
	protected float blueShift;
	/**
	 * Defaults to 4 and changes only through setSatValue; neither shader method here reads it.
	 */
	protected float uSat = 4f;
	
	protected String thumbPath;
	protected String name;	

	@Override
	public int getStartTextId() {
		return 0;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Each value is written using Java float formatting, so 1 becomes "1.0", which is a valid GLSL
	 * float literal. With all fields at their default zero, each declaration reads "= 0.0;".
	 */
	public String getShaderHeader() {
		String shader = "";
		shader += "  float brightness=" + brightness + "; \n";
		shader += "  float contrast=" + contrast + ";\n";
		shader += "  float saturation=" + saturation + ";\n";
		shader += "  float vignette=" + vignette + ";\n";
		shader += "  float redShift=" + redShift + ";\n";
		shader += "  float greenShift=" + greenShift + ";\n";
		shader += "  float blueShift=" + blueShift + ";\n";
		shader += OpenGLESConstants.SHADER_PART_METHOD_CSB;
		shader += OpenGLESConstants.SHADER_PART_METHOD_VIGNETTE;
		shader += OpenGLESConstants.SHADER_PART_METHOD_COLOR_BALANCE;
		return shader;
	}

	
	public String getThumbPath() {
		return THUMB_PATH+thumbPath;
	}

	@Override
	public Bitmap getThumb() {
		return null;
	}

	@Override
	public String[] getTexturePaths() {
		return null;
	}
	
	public void setSatValue(float v){
		uSat = v;
	}
	
	/**
	 * Runs contrast/saturation/brightness first, then colour balance, then vignette, so the
	 * vignette darkens already balanced colours.
	 */
	public String getShaderContent() {
		String shaderContent = "";
		shaderContent += " texel = doContrastSaturationBrightness(texel, brightness,saturation,contrast);\n";
		shaderContent += " texel = doColorBalance(texel, redShift, greenShift, blueShift);\n";
		shaderContent += " texel = doVignette(texel, vignette); \n";
		return shaderContent;
	}
}
