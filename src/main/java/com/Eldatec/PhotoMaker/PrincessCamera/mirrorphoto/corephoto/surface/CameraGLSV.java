/*
 * Shows the camera preview on the editor surface: the camera writes frames into a SurfaceTexture
 * bound to an external OES texture, and a photo overlay made in the constructor draws that texture
 * turned 90 degrees. onSurfaceCreated makes the texture and opens the camera, onResume reopens it
 * once a texture exists, and onPause releases it. Each new frame requests a render, and
 * onDrawFrame latches that frame into the texture before the overlays draw.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.listener.GLSVListener;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLESConstants;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Surface showing the camera preview: the camera feeds a SurfaceTexture on an external OES texture,
 * drawn turned 90 degrees with the operations. The camera opens with the surface (or on resume)
 * and is released on pause.
 */
public class CameraGLSV extends EditorBaseGLSV {
	/** coordX, coordY are globals here, so blurPixel() reads them. */
	public static final String SHADER_CAMERA_FRAG_TEMPLATE = "#extension GL_OES_EGL_image_external : require\n"
			+ "precision mediump float;\n"
			+ " varying vec2 textureCoordinate;\n"
			+ " uniform samplerExternalOES inputImageTexture;\n"
			+ " uniform sampler2D inputImageTexture1;\n"
			+ " uniform sampler2D inputImageTexture2;\n"
			+ OpenGLESConstants.HEADERS + " float coordX;\n float coordY;\n"
			+ "vec3 blurPixel() {\n vec3 c = vec3(0.0);\n"
			+ " for (int i = -1; i <= 1; i++) for (int j = -1; j <= 1; j++)\n"
			+ "  c += texture2D(inputImageTexture, vec2(coordX + float(i) * 0.006, coordY + float(j) * 0.006)).rgb;\n"
			+ " return c / 9.0;\n}\n"
			+ OpenGLESConstants.SHADER_HEAD_PLACER
			+ "void main() {\n"
			+ " coordX = sX + textureCoordinate.s * fW;\n"
			+ " coordY = sY + textureCoordinate.t * fH;\n"
			+ " texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;\n"
			+ " alpha = 1.0;\n"
			+ OpenGLESConstants.SHADER_BODY_PLACER
			+ " gl_FragColor = vec4(texel, alpha);\n}\n";

	protected Camera camera;
	/**
	 * Index of the camera in use; switchCamera cycles it.
	 */
	protected int cameraId;
	protected SurfaceTexture surfaceTexture;
	/**
	 * Texture id made in onSurfaceCreated; both bindTextures and the SurfaceTexture use it.
	 */
	protected int oesTexture;

	public CameraGLSV(Context context, GLSVListener listener) {
		super(context, listener);
		// The preview overlay reads no file; its picture always comes from the camera texture.
		photoOverlay = new OpenGLOverlay(null, -1, 0, 0, 0, 1) {
			@Override
			protected String getFragmentShader() {
				return SHADER_CAMERA_FRAG_TEMPLATE;
			}

			@Override
			public void load() {
			}

			@Override
			public void updateWH(int w, int h) {
				super.updateWH(w, h);
				// Width and height are swapped and the angle set to a quarter turn, so the preview
				// is drawn turned 90 degrees.
				imageWidth = h;
				imageHeight = w;
				angle = (float) (Math.PI / 2);
			}

			@Override
			protected void bindTextures() {
				super.bindTextures();
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
				// Binds after super, so texture unit 0 holds the camera texture that the shader's
				// inputImageTexture reads.
				GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
			}
		};
		// The preview takes no touch transforms.
		photoOverlay.enableScale = photoOverlay.enableRotate = photoOverlay.enableTranslate = false;
		addOverlay(photoOverlay);
	}

	protected void openCamera() {
		// Releasing first means reopening or switching never holds two cameras.
		releaseCamera();
		try {
			camera = Camera.open(cameraId);
			camera.setPreviewTexture(surfaceTexture);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void releaseCamera() {
		if (camera == null) return;
		camera.stopPreview();
		camera.release();
		camera = null;
	}

	/** Opens the next camera of the device. */
	public void switchCamera() {
		// Counts modulo the camera count, so with two cameras the id goes 0, 1, 0.
		cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
		openCamera();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Before the first onSurfaceCreated there is no texture to preview into; onSurfaceCreated
		// opens the camera itself.
		if (surfaceTexture != null) openCamera();
	}

	@Override
	public void onPause() {
		// Releases the camera before the surface pauses, so other apps can open it.
		releaseCamera();
		super.onPause();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		int[] tex = new int[1];
		GLES20.glGenTextures(1, tex, 0);
		oesTexture = tex[0];
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
		OpenGLUtils.setTextureParams(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
		surfaceTexture = new SurfaceTexture(oesTexture);
		surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
			@Override
			public void onFrameAvailable(SurfaceTexture surfaceTexture) {
				// Each camera frame asks for one redraw.
				requestRender();
			}
		});
		openCamera();
		// The texture and camera are ready before the base class sets up its drawing.
		super.onSurfaceCreated(gl, config);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Latches the newest camera frame into the OES texture before the overlays draw it.
		surfaceTexture.updateTexImage();
		super.onDrawFrame(gl);
	}
}
