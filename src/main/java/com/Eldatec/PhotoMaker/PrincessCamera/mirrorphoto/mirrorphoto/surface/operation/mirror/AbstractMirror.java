package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.OriginalOperation;

/**
 * Base mirror. Subclasses write GLSL with s across and t down; in camera mode the preview is
 * turned 90 degrees (coordX runs up the screen), so s reads coordY and t 1.0-coordX, and px()
 * turns the sample back.
 */
public class AbstractMirror extends OriginalOperation implements IMirror {

	protected int index;
	protected boolean isCamera;
	protected boolean halfEffect;

	public AbstractMirror() {
		super(null);
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public void setIsCamera(boolean tf) {
		this.isCamera = tf;
	}

	public void setHalfEffect(boolean tf) {
		this.halfEffect = tf;
	}

	/** The texel at (x, y) in s/t terms. */
	protected String px(String x, String y) {
		return "texture2D(inputImageTexture, vec2(" + (isCamera ? "1.0-(" + y + ")," + x : x + "," + y) + ")).rgb";
	}

	protected String fx(String v) {
		return halfEffect ? v + "=effect(" + v + ");" : "";
	}

	protected String wrap(String body) {
		return "{float s=" + (isCamera ? "coordY;float t=1.0-coordX;" : "coordX;float t=coordY;") + "\n" + body + "}\n";
	}

	/**
	 * Per axis 0 keeps it, 1 copies the low half mirrored onto the high one, 2 the reverse. Both
	 * parts are sampled again, so an effect run before the mirror stays only on the copied part.
	 */
	protected String fold(int h, int v) {
		String c = h == 0 ? "" : h == 1 ? "s>0.5" : "s<0.5";
		if (v != 0) c += (h == 0 ? "" : "||") + (v == 1 ? "t>0.5" : "t<0.5");
		return wrap("texel=" + px(h == 0 ? "s" : h == 1 ? "min(s,1.0-s)" : "max(s,1.0-s)",
				v == 0 ? "t" : v == 1 ? "min(t,1.0-t)" : "max(t,1.0-t)") + ";\n"
				+ (halfEffect ? "if(" + c + "){" + fx("texel") + "}\n" : ""));
	}

	/** nx by ny copies of the image; m mirrors every other one so seams meet. */
	protected String tile(int nx, int ny, boolean m) {
		return wrap("vec2 p=vec2(s,t)*vec2(" + nx + ".0," + ny + ".0);vec2 i=floor(p);vec2 l=fract(p);\n"
				+ (m ? "l=mix(l,1.0-l,mod(i,2.0));" : "") + "texel=" + px("l.x", "l.y") + ";\n"
				+ (halfEffect ? "if(mod(i.x+i.y,2.0)>0.5){texel=effect(texel);}\n" : ""));
	}

	/** Two shifted copies split on t (v) or s, blended between 0.4 and 0.6; f flips the far one. */
	protected String band(boolean v, boolean f) {
		String a = v ? "t" : "s", o = v ? "s" : "t", o2 = f ? "1.0-" + o : o;
		String n = v ? px(o, a + "+0.2") : px(a + "+0.2", o), r = v ? px(o2, a + "-0.2") : px(a + "-0.2", o2);
		return wrap("if(" + a + "<0.4){texel=" + n + ";}\nelse if(" + a + ">0.6){texel=" + r + ";" + fx("texel")
				+ "}\nelse{vec3 t1=" + n + ";vec3 t2=" + r + ";" + fx("t2") + "texel=mix(t1,t2,(" + a + "-0.4)/0.2);}\n");
	}

	@Override
	public String getName() {
		return "M-" + index;
	}

	@Override
	public String getThumbPath() {
		return THUMB_PATH + "mirrors/" + index + ".png";
	}
}
