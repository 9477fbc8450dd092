/*
 * Paints a red frame along the edges of its quad and discards the inside. setBorderThickness turns
 * a thickness into fractions of the scaled image size, which updateParams sends to the shader as w
 * and h.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage;

import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;

public class BorderOverlay extends OpenGLOverlay {
	protected static String SHADER_EDIT_FRAG = "precision mediump float;\n varying vec2 textureCoordinate;\n uniform float w;\n uniform float h;\n "
			+ "void main() { \n"
			+ "  float ds=abs(textureCoordinate.s-0.5);\n"
			+ "  float dt=abs(textureCoordinate.t-0.5);\n"
			+ "  if(ds>(0.5-w) || dt>(0.5-h)){gl_FragColor=vec4(1.0, 0.0, 0.0, 1.0); }else{discard;}}\n";

	private float w;

	private float h;

	public BorderOverlay() {
		super("", -1, 0, 0);
	}

	@Override
	public void load() {

	}

	@Override
	protected String getFragmentShader() {
		return SHADER_EDIT_FRAG;
	}

	/**
	 * Needs imageWidth, imageHeight and the scale set first. A thickness of 10 with width 500 at
	 * scale 1 gives w = 0.02, so fragments with s below 0.02 or above 0.98 turn red.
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
