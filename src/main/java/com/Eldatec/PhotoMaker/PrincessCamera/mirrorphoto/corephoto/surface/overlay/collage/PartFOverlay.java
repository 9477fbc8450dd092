/*
 * Loads a picture into a texture and places it once at a random spot and tilt, sized to a third of
 * the display width. load reads the bitmap, uploads it, then runs computeRatio and initPos.
 * computeOriginalRatio fills the placement only on its first call, so later calls keep the same
 * layout.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.FBOOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;

public class PartFOverlay extends FBOOverlay {

	private boolean isComputed;

	public PartFOverlay(String filePath, int type, int imgSrc, int id) {
		super(filePath, 0, type, imgSrc, id, 2);
	}

	@Override
	protected void computeOriginalRatio() {
		if (!isComputed) {
			widthRatio = imageWidth / displayWidth;
			heightRatio = imageHeight / displayHeight;
			// For example, displayWidth 900 and imageWidth 600 give a scale of 0.5, drawing the
			// image 300 wide.
			scaleX = scaleY = displayWidth / 3 / imageWidth;
			angle = (float) (0.25 * Math.random() - 0.125);
			// Centre offsets fall within plus or minus 0.4 of the display size; a width of 1000
			// gives -400 to 400.
			centerX = (float) (displayWidth * (1.6 * Math.random() - 0.8) / 2);
			centerY = (float) (displayHeight * (1.6 * Math.random() - 0.8) / 2);
			isComputed = true;
		}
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
				OpenGLUtils.loadTexture(textureId + GLES20.GL_TEXTURE0, bitmap);
				bitmap.recycle();
			}
		}
		computeRatio();
		initPos();
	}
}
