/*
 * Fills its quad with a solid colour or, once operations are set, with the texture on unit 0 tiled
 * four times per axis. A float flag picks the mode: setColor clears it and setOperations raises
 * it, so the later call wins. updateParams sends the flag, the colour and sampler unit 0 to the
 * shader. Scale, rotation and translation are turned off, so the quad stays put.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage;

import android.graphics.Color;
import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;

public class BackgroundOverlay extends OpenGLOverlay {
	protected static String SHADER_EDIT_FRAG = "precision mediump float;\n varying vec2 textureCoordinate;\n"
			+ " uniform float isPatternF;\n uniform vec3 color;\n"
			+ " uniform sampler2D inputImageTexture;\n void main() { \n "
			+ " if(isPatternF>0.5){gl_FragColor = texture2D(inputImageTexture, fract(textureCoordinate*4.0));}else{gl_FragColor =vec4(color, 1.0);}\n}\n";

	protected float isPatternF;

	protected float r, g, b;

	public BackgroundOverlay() {
		super("", -1, 0, 0);
		enableScale = enableRotate = enableTranslate = false;
		setColor(Color.GRAY);
		isPatternF = 0;
	}

	@Override
	public void load() {

	}

	@Override
	protected String getFragmentShader() {
		return SHADER_EDIT_FRAG;
	}

	/**
	 * Takes the low three bytes of a packed colour, ignoring alpha, and divides each by 256;
	 * Color.GRAY gives 136/256 = 0.53125 per channel.
	 */
	public void setColor(int color) {
		b = color & 255;
		g = (color >> 8) & 255;
		r = (color >> 16) & 255;
		r /= 256;
		g /= 256;
		b /= 256;
		isPatternF = 0;
	}

	@Override
	public void setOperations(IOperation[] operations) {
		super.setOperations(operations);
		isPatternF = 1;
	}

	@Override
	protected void updateParams() {
		super.updateParams();
		int loc = GLES20.glGetUniformLocation(mProgram, "isPatternF");
		GLES20.glUniform1f(loc, isPatternF);
		loc = GLES20.glGetUniformLocation(mProgram, "inputImageTexture");
		GLES20.glUniform1i(loc, 0);
		loc = GLES20.glGetUniformLocation(mProgram, "color");
		GLES20.glUniform3f(loc, r, g, b);

	}

	@Override
	public void unload() {

	}
}
