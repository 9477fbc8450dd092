/*
 * In camera mode it blurs pixels lying more than 0.3 above or below the centre row and, with
 * halfEffect, runs effect() on the middle band; otherwise it returns an empty snippet.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderHRect extends AbstractBlender {


	@Override
	public String getShaderContent() {

		if(isCamera){

				String cameraShader=
				"float absV= abs(textureCoordinate.t-0.5);\n"+
				"texel = texture2D(inputImageTexture,vec2(coordX,coordY)).rgb;\n"+
				"if(absV > 0.3){texel=blurPixel();}\n"+
				"else{"+ (halfEffect?"texel=effect(texel);":"") + " }\n"
				;
				return cameraShader;
			}

		return "";
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"hrect.png";
	}

}
