/*
 * Font choice shown as a generated preview rather than a stored image. The face is loaded from the
 * "fonts/" asset folder by file name. Every shader, texture and path method returns null, so this
 * operation adds nothing to rendering.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.font;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public class Font implements IFont {
	private String fontName;
	private Context context;

	public Font(String fontName, Context context) {
		this.fontName = fontName;
		this.context = context;
	}

	@Override
	public String getFontName() {
		return fontName;
	}

	@Override
	public String getThumbPath() {
		return null;
	}

	@Override
	public Bitmap getThumb() {
		// RGB_565 has no alpha channel, so the tile is fully opaque at 120 by 120 pixels.
		Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		TextPaint textPaint = new TextPaint(TextPaint.LINEAR_TEXT_FLAG
				| TextPaint.ANTI_ALIAS_FLAG);
		// Loads the typeface from assets again on every call; a name that is not in fonts/ makes
		// this call fail.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"
				+ fontName);
		textPaint.setTypeface(tf);
		textPaint.setTextSize(60.0f);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		// drawPaint fills the whole bitmap white, giving a background before the colour is
		// switched to black.
		canvas.drawPaint(textPaint);
		textPaint.setColor(Color.BLACK);
		// The y value is the text baseline, so with size 60 the glyphs rise from about y=0 to 60,
		// starting 20 pixels in.
		canvas.drawText("Aa", 20.0f, 60.0f, textPaint);

		return bitmap;
	}

	@Override
	public String[] getTexturePaths() {
		return null;
	}

	@Override
	public int getStartTextId() {
		return 0;
	}

	@Override
	public String getName() {
		// Returns an empty string; the face name is available only through getFontName.
		return "";
	}

	@Override
	public String getShaderHeader() {
		return null;
	}

	@Override
	public String getShaderContent() {
		return null;
	}

	@Override
	public String getCategoryImageUrl() {
		return null;
	}

	@Override
	public String getCategoryName() {
		return null;
	}

	@Override
	public String getFullPath() {
		return null;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

}
