/*
 * Draws the overlay in two passes when it has at least two texture units: first through its
 * operations' shader into a framebuffer sized to the fitted image, then that result placed in the
 * display area with a plain program. The caller's framebuffer binding is saved and restored around
 * the offscreen pass, so the draw still lands in EditorBaseGLSV's readback framebuffer when one is
 * bound.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay;

import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLESConstants;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;

/**
 * Draws its image through its operations into a framebuffer texture of its own (unit textureId +
 * 1), then draws that texture placed, scaled and turned. With fewer than two textures it draws
 * as a plain OpenGLOverlay.
 */
public class FBOOverlay extends OpenGLOverlay {
	private static final float[] FULL = {-1, 1, -1, -1, 1, 1, 1, -1};
	private int fbo;
	private int placeProgram;

	public FBOOverlay(String path, int textureId, int type, int imgSrc, int id, int textureCount) {
		super(path, textureId, type, imgSrc, id, textureCount);
	}

	@Override
	public void draw(float outScale) {
		if (textureCount < 2) {
			super.draw(outScale);
			return;
		}
		prepare();
		// The offscreen result lives at the unit just after the source image, which is why this
		// path needs textureCount of at least 2.
		int outUnit = textureId + 1;
		if (fbo == 0) {
			int[] ids = new int[1];
			GLES20.glGenFramebuffers(1, ids, 0);
			fbo = ids[0];
			GLES20.glGenTextures(1, ids, 0);
			textures[outUnit] = ids[0];
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + outUnit);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
			OpenGLUtils.setTextureParams(GLES20.GL_TEXTURE_2D);
			// The texture is sized once, from the fitted image size at first creation. unload
			// clears fbo, and only then is it rebuilt.
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, (int) imageWidth, (int) imageHeight, 0,
					GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
			placeProgram = OpenGLUtils.createProgram(OpenGLESConstants.VERTEX_SHADER,
					OpenGLUtils.composeShader(OpenGLESConstants.SHADER_EDIT_FRAG_TEMPLATE, null));
		}
		int[] target = new int[1];
		// The current binding may be the screen (0) or the readback framebuffer, and the second
		// pass must go back to that same target.
		GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, target, 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo);
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
				textures[outUnit], 0);
		// FULL covers the whole framebuffer, so the viewport sets the offscreen image to the
		// fitted image's size.
		GLES20.glViewport(0, 0, (int) imageWidth, (int) imageHeight);
		GLES20.glUseProgram(mProgram);
		bindTextures();
		updateParams();
		drawQuad(mProgram, FULL);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target[0]);
		GLES20.glViewport((int) (viewX * outScale), (int) (viewY * outScale),
				(int) (displayWidth * outScale), (int) (displayHeight * outScale));
		GLES20.glUseProgram(placeProgram);
		int saved = textureId;
		// textureId points at the output unit only for this updateParams call and is restored
		// afterwards, so prepare and the next offscreen pass keep using the source unit.
		textureId = outUnit;
		super.updateParams();
		textureId = saved;
		drawQuad(placeProgram, getVertices());
	}

	@Override
	public void unload() {
		super.unload();
		if (fbo != 0) GLES20.glDeleteFramebuffers(1, new int[] {fbo}, 0);
		fbo = 0;
		if (placeProgram != 0) GLES20.glDeleteProgram(placeProgram);
		placeProgram = 0;
	}
}
