/*
 * Camera-only horizontal version of BlenderHRect: columns more than 0.3 from the centre are
 * blurred and the middle band optionally gets effect(); otherwise the snippet is empty.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderVRect extends AbstractBlender {


	@Override
	public String getShaderContent() {

		if(isCamera){

				String cameraShader=
				"float absV= abs(textureCoordinate.s-0.5);\n"+
				"texel = texture2D(inputImageTexture,vec2(coordX,coordY)).rgb;\n"+
				"if(absV > 0.3){texel=blurPixel();}\n"+
				"else{"+ (halfEffect?"texel=effect(texel);":"") + " }\n" 
				;
				return cameraShader;
			}else{
				
			return "";
		 }
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"vrect.png";
	}

}
