/*
 * Draws an overlay through a GLES 2 program built from the operations' fragment shader. prepare
 * loads the image and any operation textures the first time they are needed and records each
 * texture id by unit. draw then binds those units, sets the uniforms and fills the placed quad.
 * setOperations and unload drop the program, and unload also drops the textures, so the next
 * prepare rebuilds them.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLESConstants;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

/**
 * Overlay drawn by a GLES 2 program: its image at unit textureId (imgSrc 0 a file, 1 an asset), run
 * through the operations' shader, with the operations' textures from their start units.
 */
public class OpenGLOverlay extends Overlay {
	/**
	 * The texture corners follow the vertex order of getVertices (top left, bottom left, top
	 * right, bottom right), so texture t = 0 lands on the top of the quad.
	 */
	protected static final float[] TEX_COORDS = {0, 0, 0, 1, 1, 0, 1, 1};

	protected int textureId;
	protected int textureCount;
	protected int mProgram;
	protected IOperation[] operations;
	protected String fragmentSource;
	/**
	 * Texture ids indexed by texture unit, with 0 meaning empty. Every unit used must be below 8.
	 */
	protected final int[] textures = new int[8];

	public OpenGLOverlay(String path, int type, int imgSrc, int id) {
		this(path, 0, type, imgSrc, id, 1);
	}

	public OpenGLOverlay(String path, int textureId, int type, int imgSrc, int id, int textureCount) {
		super(path, type, imgSrc, id);
		this.textureId = textureId;
		this.textureCount = textureCount;
	}

	protected String getFragmentShader() {
		return OpenGLESConstants.SHADER_EDIT_FRAG_TEMPLATE;
	}

	/** The composed fragment shader of the current operations. */
	public String getFragmentSource() {
		// The source is cached until setOperations clears it.
		if (fragmentSource == null) fragmentSource = OpenGLUtils.composeShader(getFragmentShader(), operations);
		return fragmentSource;
	}

	public void setOperations(IOperation[] operations) {
		this.operations = operations;
		fragmentSource = null;
		deleteProgram();
	}

	@Override
	public void load() {
		Bitmap bitmap = null;
		if (imagePath != null && !"".equals(imagePath)) {
			// imgSrc 1 reads an asset, and anything else reads a file decoded for the display
			// size. With a null or empty path nothing is uploaded, and the image size keeps its
			// old values.
			bitmap = imgSrc == 1 ? AppUtils.getInstantce().readAssetBitmap(imagePath)
					: AppUtils.readFileBitmap(imagePath, (int) displayWidth, (int) displayHeight);
		}
		if (bitmap != null) {
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();
			OpenGLUtils.loadTexture(textureId + GLES20.GL_TEXTURE0, bitmap);
			// GL now holds its own copy of the pixels, so the bitmap can be recycled right away.
			bitmap.recycle();
		}
		computeRatio();
		initPos();
	}

	@Override
	public void unload() {
		GLES20.glDeleteTextures(textures.length, textures, 0);
		Arrays.fill(textures, 0);
		deleteProgram();
	}

	protected void deleteProgram() {
		if (mProgram != 0) GLES20.glDeleteProgram(mProgram);
		mProgram = 0;
	}

	/** Loads when needed, keeping the texture each unit got, and builds the program. */
	protected void prepare() {
		if (!loaded) {
			// The flag is set before load runs, so the image loads once until reload or
			// setImagePath clears the flag.
			loaded = true;
			load();
			// load does not keep the id that loadTexture returns, so the id is read back from the
			// unit where loadTexture left it bound.
			if (textureId >= 0) textures[textureId] = boundTexture(textureId);
			// The program is dropped after every load, so the operation textures below are loaded
			// again as well.
			deleteProgram();
		}
		if (mProgram == 0) {
			mProgram = OpenGLUtils.createProgram(OpenGLESConstants.VERTEX_SHADER, getFragmentSource());
			if (operations != null) {
				for (IOperation op : operations) {
					if (op == null || op.getTexturePaths() == null) continue;
					String[] paths = op.getTexturePaths();
					for (int i = 0; i < paths.length; i++) {
						Bitmap bitmap = AppUtils.getInstantce().readAssetBitmap(paths[i]);
						if (bitmap == null) continue;
						// Each operation's textures take consecutive units from its start unit.
						// For example, start 1 with two paths fills units 1 and 2.
						int unit = op.getStartTextId() + i;
						textures[unit] = OpenGLUtils.loadTexture(GLES20.GL_TEXTURE0 + unit, bitmap);
						bitmap.recycle();
					}
				}
			}
		}
	}

	protected static int boundTexture(int unit) {
		int[] id = new int[1];
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
		GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, id, 0);
		return id[0];
	}

	protected void bindTextures() {
		for (int i = 0; i < textures.length; i++) {
			if (textures[i] == 0) continue;
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
		}
	}

	protected void updateParams() {
		// 0, 0, 1, 1 selects the whole texture in the template's crop.
		setUniform("sX", 0);
		setUniform("sY", 0);
		setUniform("fW", 1);
		setUniform("fH", 1);
		// A negative textureId has no unit of its own, so the sampler falls back to unit 0.
		GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture"), Math.max(textureId, 0));
		GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture1"), 1);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture2"), 2);
	}

	protected void setUniform(String name, float value) {
		GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, name), value);
	}

	@Override
	public void draw(float outScale) {
		prepare();
		GLES20.glViewport((int) (viewX * outScale), (int) (viewY * outScale),
				(int) (displayWidth * outScale), (int) (displayHeight * outScale));
		GLES20.glUseProgram(mProgram);
		bindTextures();
		updateParams();
		drawQuad(mProgram, getVertices());
	}

	protected static void drawQuad(int program, float[] vertices) {
		int pos = GLES20.glGetAttribLocation(program, "position");
		int tex = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
		GLES20.glEnableVertexAttribArray(pos);
		GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, buffer(vertices));
		GLES20.glEnableVertexAttribArray(tex);
		GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 0, buffer(TEX_COORDS));
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}

	protected static FloatBuffer buffer(float[] values) {
		// GL reads the buffer directly in native byte order. position(0) makes the pointer start
		// at the first value.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values).position(0);
		return fb;
	}
}
