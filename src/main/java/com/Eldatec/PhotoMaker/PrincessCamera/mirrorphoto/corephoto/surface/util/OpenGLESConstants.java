package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util;

/**
 * Shader sources shared by the overlays. A fragment template holds SHADER_HEAD_PLACER and
 * SHADER_BODY_PLACER, which are replaced by the operations' headers and contents in chain order.
 */
public class OpenGLESConstants {
	public static final String VERTEX_SHADER = "attribute vec4 position;\n"
			+ "attribute vec2 inputTextureCoordinate;\n"
			+ "varying vec2 textureCoordinate;\n"
			+ "void main() {\n gl_Position = position;\n textureCoordinate = inputTextureCoordinate;\n}\n";

	/** The visible part of the texture (sX, sY, fW, fH) and the globals the operations share. */
	public static final String HEADERS = " uniform float sX;\n uniform float sY;\n uniform float fW;\n uniform float fH;\n"
			+ " vec3 texel;\n float alpha;\n";

	public static final String SHADER_HEAD_PLACER = "//HEAD_PLACER\n";
	public static final String SHADER_BODY_PLACER = "//BODY_PLACER\n";

	/** Every parameter 0 leaves the colour as it is. */
	public static final String SHADER_PART_METHOD_CSB = "vec3 doContrastSaturationBrightness(vec3 color, float brt, float sat, float con) {\n"
			+ " vec3 c = color * (1.0 + brt);\n"
			+ " float lum = dot(c, vec3(0.2125, 0.7154, 0.0721));\n"
			+ " c = mix(vec3(lum), c, 1.0 + sat);\n"
			+ " c = mix(vec3(0.5), c, 1.0 + con);\n"
			+ " return clamp(c, 0.0, 1.0);\n}\n";

	public static final String SHADER_PART_METHOD_VIGNETTE = "vec3 doVignette(vec3 color, float v) {\n"
			+ " float d = distance(textureCoordinate, vec2(0.5));\n"
			+ " return color * (1.0 - v * smoothstep(0.3, 0.8, d));\n}\n";

	public static final String SHADER_PART_METHOD_COLOR_BALANCE = "vec3 doColorBalance(vec3 color, float r, float g, float b) {\n"
			+ " return clamp(color + vec3(r, g, b), 0.0, 1.0);\n}\n";

	/** The photo at unit 0, a frame or second photo at unit 1 and 2, cropped to (sX, sY, fW, fH). */
	public static final String SHADER_EDIT_FRAG_TEMPLATE = "precision mediump float;\n"
			+ " varying vec2 textureCoordinate;\n"
			+ " uniform sampler2D inputImageTexture;\n"
			+ " uniform sampler2D inputImageTexture1;\n"
			+ " uniform sampler2D inputImageTexture2;\n"
			+ HEADERS + SHADER_HEAD_PLACER
			+ "void main() {\n"
			+ " float coordX = sX + textureCoordinate.s * fW;\n"
			+ " float coordY = sY + textureCoordinate.t * fH;\n"
			+ " texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;\n"
			+ " alpha = texture2D(inputImageTexture, vec2(coordX, coordY)).a;\n"
			+ SHADER_BODY_PLACER
			+ " gl_FragColor = vec4(texel, alpha);\n}\n";

	/** Written when no filter of the chain gives effect(). */
	public static final String EFFECT_IDENTITY = "vec3 effect(vec3 texel) { return texel; }\n";
}
