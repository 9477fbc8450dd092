/*
 * Holds the GL helpers the overlays share: uploading a bitmap to a texture unit, setting a
 * texture's filtering and wrapping, filling a shader template with the operations' code, and
 * compiling and linking a program. Compile errors are logged under TAG.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter.IFilter;

public class OpenGLUtils {
	private static final String TAG = "OpenGLUtils";

	/**
	 * Uploads the bitmap to a new texture bound at the given unit (GL_TEXTUREn) and returns its id.
	 */
	public static int loadTexture(int unit, Bitmap bitmap) {
		int[] tex = new int[1];
		GLES20.glGenTextures(1, tex, 0);
		GLES20.glActiveTexture(unit);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
		setTextureParams(GLES20.GL_TEXTURE_2D);
		// The new texture stays bound at that unit, which OpenGLOverlay.prepare relies on when it
		// reads the binding back.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		return tex[0];
	}

	public static void setTextureParams(int target) {
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
	}

	/**
	 * Fills the template's placers with the operations' headers and contents in chain order, nulls
	 * skipped. The first filter of the chain also gives effect(); without one it returns its input.
	 */
	public static String composeShader(String template, IOperation[] operations) {
		StringBuilder head = new StringBuilder(), body = new StringBuilder();
		String effect = null;
		if (operations != null) {
			for (IOperation op : operations) {
				if (op == null) continue;
				if (op.getShaderHeader() != null) head.append(op.getShaderHeader());
				if (op.getShaderContent() != null) body.append(op.getShaderContent());
				// Only the first filter's content is wrapped as effect(); the contents of later
				// filters go into the body only. For example, [null, A, B] with both filters gives
				// the headers A+B, then effect() from A, and the body A+B.
				if (op instanceof IFilter && effect == null)
					effect = "vec3 effect(vec3 texel) {\n" + op.getShaderContent() + " return texel;\n}\n";
			}
		}
		// Some effect() is always defined, because it falls back to the identity version when the
		// chain has no filter.
		head.append(effect != null ? effect : OpenGLESConstants.EFFECT_IDENTITY);
		return template.replace(OpenGLESConstants.SHADER_HEAD_PLACER, head)
				.replace(OpenGLESConstants.SHADER_BODY_PLACER, body);
	}

	public static int loadShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		// A failed compile is only logged, and the shader id is returned either way.
		if (status[0] == 0) Log.e(TAG, "compile: " + GLES20.glGetShaderInfoLog(shader));
		return shader;
	}

	public static int createProgram(String vertex, String fragment) {
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertex));
		GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragment));
		GLES20.glLinkProgram(program);
		return program;
	}
}
