/*
 * Draws only the corner pieces of its quad that lie outside quarter-circle arcs, giving a
 * rounded-corner mask in the background's colour or tiled pattern. It inherits the gray default,
 * fixed placement and colour/pattern switch from BackgroundOverlay. setRadius and setWH set the
 * corner size, and updateParams adds them to the inherited uniforms.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage;

import android.opengl.GLES20;

public class MaskOverlay extends BackgroundOverlay {
	/**
	 * A fragment is kept only inside a corner box radius*w by radius*h, and only where its
	 * distance from the arc centre, scaled by w and h, exceeds radius. For example, radius 10 with
	 * w 0.01 gives a box 0.1 wide. Here the pattern repeats twice per axis.
	 */
	private static final String SHADER_EDIT_FRAG = "precision mediump float;\n varying vec2 textureCoordinate;\n"
			+ " uniform sampler2D inputImageTexture;\n uniform vec3 color;\n"
			+ " uniform float isPatternF;\n uniform float w;\n uniform float h;\n uniform float radius;\n"
			+ " void main() { \n" + " float s=textureCoordinate.s; \n" + " float t=textureCoordinate.t; \n"
			+ " float alpha=0.0;  "
			+ " if(abs(s-0.5)>(0.5-radius*w) && abs(t-0.5)>(0.5-radius*h)){\n   float cx, cy;\n   if(s<0.5){cx=radius*w;}else{cx=1.0-radius*w;}\n"
			+ "   if(t<0.5){cy=radius*h;}else{cy=1.0-radius*h;}\n   if(length(vec2((s-cx)/w, (t-cy)/h))>radius){alpha=1.0;}\n }\n"
			+ " vec3 texel=color;\n if(isPatternF>0.5){texel=texture2D(inputImageTexture, fract(textureCoordinate*2.0)).rgb;}\n  if(alpha==1.0){"
			+ "gl_FragColor = vec4(texel, alpha);}else{discard;}\n}\n";

	private float radius;

	private float h, w;

	public void setRadius(float r) {
		radius = r;
	}

	public void setWH(float ww, float hh) {
		w = ww;
		h = hh;
	}

	@Override
	protected void updateParams() {
		super.updateParams();
		int loc = GLES20.glGetUniformLocation(mProgram, "w");
		GLES20.glUniform1f(loc, w);
		loc = GLES20.glGetUniformLocation(mProgram, "h");
		GLES20.glUniform1f(loc, h);

		loc = GLES20.glGetUniformLocation(mProgram, "radius");
		GLES20.glUniform1f(loc, radius);

		loc = GLES20.glGetUniformLocation(mProgram, "inputImageTexture");
		GLES20.glUniform1i(loc, 0);
	}

	@Override
	protected String getFragmentShader() {
		return SHADER_EDIT_FRAG;
	}
}
