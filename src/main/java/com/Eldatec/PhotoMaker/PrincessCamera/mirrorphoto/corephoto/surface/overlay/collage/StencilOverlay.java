/*
 * Draws a window of a bitmap texture and discards fragments whose alpha falls below a threshold.
 * updateBitmap only stores the bitmap and load uploads it if one is set, so updateBitmap must come
 * first. setIValue sets the threshold that updateParams sends as iValue. The shader is a template
 * with header and body placeholders from OpenGLESConstants.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLESConstants;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;

public class StencilOverlay extends OpenGLOverlay {
	private final static String TAG = "StencilOverlay";
	/**
	 * Each coordinate maps into the window at sX, sY of size fW, fH: sX 0.25, fW 0.5 and s 0.5
	 * sample at 0.5. A fragment survives when its alpha is no more than 0.00195 below iValue, so
	 * iValue 0.5 keeps 0.499 but drops 0.49.
	 */
	public static String SHADER_EDIT_FRAG_TEMPLATE =
			"precision mediump float;\n"
					+ " varying vec2 textureCoordinate;\n"
					+ " uniform sampler2D inputImageTexture;\n"
					+ " uniform float iValue;\n"
					+ OpenGLESConstants.HEADERS + OpenGLESConstants.SHADER_HEAD_PLACER
					+ "void main() { \n"
					+ "\tfloat coordX= sX+ textureCoordinate.s*fW;\n"
					+ "\tfloat coordY= sY+ textureCoordinate.t*fH;\n"
					+ " texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;\n"
					+ " alpha =  texture2D(inputImageTexture, vec2(coordX, coordY)).a;\n"
					+ OpenGLESConstants.SHADER_BODY_PLACER
					+ " if(iValue-alpha<0.00195){gl_FragColor= vec4(texel, alpha);}else{discard;} \n"
					+ "}\n";

	private Bitmap bitmap;
	private float iValue;

	public StencilOverlay(int id) {
		super("", 0, 0, id);
	}

	@Override
	protected String getFragmentShader() {
		return SHADER_EDIT_FRAG_TEMPLATE;
	}

	@Override
	public void load() {
		if (bitmap != null)
			OpenGLUtils.loadTexture(textureId + GLES20.GL_TEXTURE0, bitmap);
	}

	public void setIValue(float iValue) {
		this.iValue = iValue;
	}

	public void updateBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void updateWH(int displayWidth, int displayHeight) {
		this.displayWidth = displayWidth;
		this.displayHeight = displayHeight;
		imageHeight = displayWidth;
		imageWidth = displayHeight;
	}

	@Override
	protected void updateParams() {
		super.updateParams();
		int loc = GLES20.glGetUniformLocation(mProgram, "iValue");
		GLES20.glUniform1f(loc, iValue);
	}
}
