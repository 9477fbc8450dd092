/*
 * Shows a stack of overlays on a GL surface and lets a touch pick, move, pinch and turn the
 * topmost editable one. Photos come in through loadImages, and the first photo's overlay becomes
 * the photo overlay that operations and image readback refer to. Each change calls requestRender,
 * and onDrawFrame on the GL thread draws every overlay in list order. When an image has been
 * requested, that frame also draws again into an offscreen framebuffer, framed on the photo's
 * drawn area, and reads the pixels back. Every listener callback that starts on the GL thread is
 * posted to the main thread through uiHandler.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.listener.GLSVListener;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL surface that draws its overlays in order, lets the touched overlay be moved, pinched and
 * turned where it allows it, and reads the drawn photo (or, with none, the whole surface) back at an
 * output width on request.
 */
public class EditorBaseGLSV extends GLSurfaceView implements GLSurfaceView.Renderer {
	protected final GLSVListener listener;
	/**
	 * Renderer callbacks run on the GL thread, so each listener call they make goes through this
	 * main-thread handler.
	 */
	protected final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * The list order is the draw order, so later overlays cover earlier ones. The UI thread reads
	 * the list for touches while the GL thread draws it, and the copy-on-write list lets both
	 * iterate without a ConcurrentModificationException.
	 */
	protected final List<Overlay> overlays = new CopyOnWriteArrayList<>();
	protected Overlay photoOverlay;
	protected Overlay selected;
	protected int viewWidth, viewHeight;
	/**
	 * 0 means no readback is pending. requestImage sets it, and the next onDrawFrame uses it and
	 * clears it.
	 */
	private int requestedWidth;
	/**
	 * These hold the values from the previous event, so each move applies only the change since
	 * then.
	 */
	private float lastX, lastY, lastDist, lastAngle;

	public EditorBaseGLSV(Context context, GLSVListener listener) {
		super(context);
		this.listener = listener;
		setEGLContextClientVersion(2);
		setRenderer(this);
		// With this mode a frame is drawn only after requestRender, which is why each change of
		// state calls it.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	/** The photo overlay of a source file; the first one is the one operations apply to. */
	protected Overlay createPhotoOverlay(String path) {
		// The id is the list size at creation, which is the index the overlay gets when addOverlay
		// appends it.
		return new OpenGLOverlay(path, 0, 0, overlays.size());
	}

	public void loadImages(String[] paths) {
		for (String path : paths) {
			Overlay overlay = createPhotoOverlay(path);
			// Only the first photo loaded becomes photoOverlay; later calls to loadImages leave it
			// as it is.
			if (photoOverlay == null) photoOverlay = overlay;
			addOverlay(overlay);
		}
	}

	public void addOverlay(Overlay overlay) {
		// Before the first onSurfaceChanged the size is still 0, so the overlay gets no size here;
		// onSurfaceChanged gives every listed overlay its size later.
		if (viewWidth > 0) overlay.updateWH(viewWidth, viewHeight);
		overlays.add(overlay);
		requestRender();
	}

	public void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
		if (selected == overlay) selected = null;
		// unload deletes GL objects, so it has to run on the GL thread, where the context is
		// current.
		queueEvent(new Runnable() {
			@Override
			public void run() {
				overlay.unload();
			}
		});
		listener.onOverlayRemoved(overlay);
		requestRender();
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Overlay getPhotoOverlay() {
		return photoOverlay;
	}

	public void setOperation(IOperation[] operations) {
		// Other overlay types ignore operations. setOperations drops the program, so the composed
		// shader is built again on the next draw.
		if (photoOverlay instanceof OpenGLOverlay) ((OpenGLOverlay) photoOverlay).setOperations(operations);
		requestRender();
	}

	/** Reads the image area of the next frame back at this width (the height keeps the area's aspect). */
	public void requestImage(int outputWidth) {
		requestedWidth = outputWidth;
		requestRender();
	}

	/** x, y, width, height (GL pixels from the bottom left) of the photo as drawn, or of the whole surface. */
	protected float[] getImageArea() {
		Overlay p = photoOverlay;
		if (p == null) return new float[] {0, 0, viewWidth, viewHeight};
		// These are absolute values, so w and h give the bounding box of the turned image. For
		// example, a 400x300 image turned 90 degrees at scale 1 gives w = 300 and h = 400.
		float c = Math.abs((float) Math.cos(p.angle));
		float s = Math.abs((float) Math.sin(p.angle));
		float w = p.imageWidth * p.scaleX * c + p.imageHeight * p.scaleY * s;
		float h = p.imageWidth * p.scaleX * s + p.imageHeight * p.scaleY * c;
		// The image is centred in its display area and then offset by centerX and centerY, so x =
		// viewX + (displayWidth - w) / 2 + centerX.
		return new float[] {p.viewX + (p.displayWidth - w) / 2 + p.centerX, p.viewY + (p.displayHeight - h) / 2 + p.centerY, w, h};
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new context has none of the old GL objects. unload clears the ids each overlay holds,
		// and reload marks it to load again, so textures and programs are rebuilt on the next
		// draw.
		for (Overlay overlay : overlays) overlay.unload();
		for (Overlay overlay : overlays) overlay.reload();
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onSurfaceCreated();
			}
		});
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		viewWidth = width;
		viewHeight = height;
		for (Overlay overlay : overlays) {
			overlay.updateWH(width, height);
			// After the size changes, reload makes the next draw decode the image again and fit it
			// to the new display area.
			overlay.reload();
		}
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onSurfaceChanged(width, height);
				listener.onViewReady();
			}
		});
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		drawOverlays(1);
		if (requestedWidth > 0) {
			float[] area = getImageArea();
			// The height keeps the area's aspect. For example, an area 540 wide and 720 high,
			// requested at 1080, gives h = round(1080 * 720 / 540) = 1440.
			int w = requestedWidth, h = Math.round(w * area[3] / area[2]);
			// The request is cleared before the readback, so one request gives exactly one image.
			requestedWidth = 0;
			int[] ids = new int[2];
			GLES20.glGenFramebuffers(1, ids, 0);
			GLES20.glGenTextures(1, ids, 1);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[1]);
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA,
					GLES20.GL_UNSIGNED_BYTE, null);
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[0]);
			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
					GLES20.GL_TEXTURE_2D, ids[1], 0);
			// Moving every overlay back by the area's corner puts that corner at the framebuffer's
			// origin. The outScale of w / area[2] then stretches the area's width to w, for
			// example 1080 / 540 = 2. The shift is undone right after, so the on-screen placement
			// does not change.
			for (Overlay overlay : overlays) {
				overlay.centerX -= area[0];
				overlay.centerY -= area[1];
			}
			drawOverlays(w / area[2]);
			for (Overlay overlay : overlays) {
				overlay.centerX += area[0];
				overlay.centerY += area[1];
			}
			ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 4);
			// The read comes from the offscreen framebuffer, which is still bound at this point.
			GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
			GLES20.glDeleteFramebuffers(1, ids, 0);
			GLES20.glDeleteTextures(1, ids, 1);
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			bitmap.copyPixelsFromBuffer(pixels);
			// glReadPixels returns rows from the bottom up, so the bitmap is flipped vertically to
			// put the top row first.
			Matrix flip = new Matrix();
			flip.preScale(1, -1);
			Bitmap photo = Bitmap.createBitmap(bitmap, 0, 0, w, h, flip, false);
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onImageReady(photo);
				}
			});
		}
	}

	protected void drawOverlays(float outScale) {
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		boolean loading = false;
		for (Overlay overlay : overlays) {
			// Overlay draws load any overlay that is not loaded yet. If any overlay started this
			// frame unloaded, the listener hears onImagesLoaded once the frame is drawn.
			loading |= !overlay.isLoaded();
			overlay.draw(outScale);
		}
		if (loading) {
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onImagesLoaded();
				}
			});
		}
	}

	/** Touch point in the overlay's display area, from its centre with y up. */
	protected float[] toOverlay(Overlay o, float x, float y) {
		// Subtracting y from the view height turns the screen's downward y into the GL upward y
		// that overlays use.
		return new float[] {x - o.viewX - o.displayWidth / 2, getHeight() - y - o.viewY - o.displayHeight / 2};
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				selected = null;
				// The loop walks from the last drawn overlay to the first, so the one on top wins,
				// and it stops at the first hit.
				for (int i = overlays.size() - 1; i >= 0 && selected == null; i--) {
					Overlay o = overlays.get(i);
					float[] p = toOverlay(o, e.getX(), e.getY());
					if (o.isEditable() && o.contains(p[0], p[1])) selected = o;
				}
				if (selected != null) listener.onOverlaySelect(selected);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// This sets the baseline for a pinch, so the first two-finger move does not jump.
				lastDist = distance(e);
				lastAngle = angle(e);
				break;
			case MotionEvent.ACTION_MOVE:
				if (selected == null) break;
				if (e.getPointerCount() > 1) {
					float d = distance(e), a = angle(e);
					// The guard on lastDist avoids dividing by zero. For example, fingers going
					// from 200 to 220 pixels apart multiply the scale by 1.1.
					if (selected.enableScale && lastDist > 0) {
						selected.scaleX *= d / lastDist;
						selected.scaleY *= d / lastDist;
					}
					if (selected.enableRotate) selected.angle += a - lastAngle;
					lastDist = d;
					lastAngle = a;
				} else if (selected.enableTranslate) {
					selected.centerX += e.getX() - lastX;
					// Screen y grows downward but centerY grows upward, so the y change is
					// subtracted.
					selected.centerY -= e.getY() - lastY;
				}
				listener.onOverlayMove(selected);
				requestRender();
				break;
		}
		// These update after every event, including the touch-down, so the first one-finger move
		// measures from the point where the finger went down.
		lastX = e.getX();
		lastY = e.getY();
		return true;
	}

	private static float distance(MotionEvent e) {
		return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
	}

	private static float angle(MotionEvent e) {
		// Screen y points down, so the angle is negated to make a counter-clockwise turn positive,
		// matching the y-up rotation in getVertices.
		return (float) -Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0));
	}
}
