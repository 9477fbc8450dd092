/*
 * Draws the same red frame as BorderOverlay through the FBOOverlay base. The thickness set by
 * setBorderThickness becomes per-axis fractions of the scaled image, and updateParams uploads them
 * as w and h.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage;

import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.FBOOverlay;

public class FBOBgOverlay extends FBOOverlay {
	protected static String SHADER_EDIT_FRAG = "precision mediump float;\n varying vec2 textureCoordinate;\n uniform float w;\n uniform float h;\n "
			+ "void main() { \n"
			+ "  float ds=abs(textureCoordinate.s-0.5);\n"
			+ "  float dt=abs(textureCoordinate.t-0.5);\n"
			+ "  if(ds>(0.5-w) || dt>(0.5-h)){gl_FragColor=vec4(1.0, 0.0, 0.0, 1.0); }else{discard;}}\n";

	private float w;

	private float h;

	public FBOBgOverlay() {
		super("", -1, 0, 0, 0, 0);
	}

	@Override
	public void load() {

	}

	/**
	 * Returns BorderOverlay's shader string, whose text matches this class's own constant.
	 */
	@Override
	protected String getFragmentShader() {
		return BorderOverlay.SHADER_EDIT_FRAG;
	}

	/**
	 * Example: 8 with imageHeight 400 at scaleY 2 gives h = 0.01, a band one percent of the height
	 * at top and bottom.
	 */
	public void setBorderThickness(float bwidth) {
		w = bwidth / (imageWidth * scaleX);
		h = bwidth / (imageHeight * scaleY);
	}

	@Override
	protected void updateParams() {
		int loc = GLES20.glGetUniformLocation(mProgram, "w");
		GLES20.glUniform1f(loc, w);
		loc = GLES20.glGetUniformLocation(mProgram, "h");
		GLES20.glUniform1f(loc, h);
	}

	@Override
	public void unload() {
	}
}
