/*
 * Collage cell that loads its picture from a file or an asset into a texture, then recomputes
 * ratios and position. imgSrc 0 reads the file scaled to half the display size, and 1 reads an
 * asset. Any other value, a null or empty path, or a failed read loads nothing and keeps the
 * previous image size before computeRatio and initPos run.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;

public class PartSOverlay extends OpenGLOverlay {
	private int bgColor = Color.GRAY;
	private int curIndex;

	public PartSOverlay(String filePath, int type, int imgSrc, int id) {
		super(filePath, 0, type, imgSrc, id, 1);
		enableRotate = false;
	}

	public int getBgColor() {
		return bgColor;
	}

	public int getCurIndex() {
		return curIndex;
	}

	public boolean imageAttached() {
		return imagePath != null;
	}

	@Override
	public void load() {
		Bitmap bitmap = null;
		if (imagePath != null && !"".equals(imagePath)) {
			if (imgSrc == 0) {
				bitmap = AppUtils.readFileBitmap(imagePath, (int) displayWidth / 2, (int) displayHeight / 2);
			} else if (imgSrc == 1) {
				bitmap = AppUtils.getInstantce().readAssetBitmap(imagePath);
			}
			if (bitmap != null) {
				imageWidth = bitmap.getWidth();
				imageHeight = bitmap.getHeight();
				// The bitmap is recycled right after the loadTexture call, so it cannot be reused.
				OpenGLUtils.loadTexture(textureId + GLES20.GL_TEXTURE0, bitmap);
				bitmap.recycle();
			}
		}
		computeRatio();
		initPos();
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}

}
