/*
 * Round blend: texels are chosen by their distance from a centre point, with an inner disc, an
 * outer ring and a linear fade across the 0.1-wide band between them.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderRC2 extends AbstractBlender {


	@Override
	public String getShaderContent() {

		// Centre is fixed at 0.5; the inner disc samples coordinates scaled by 1.43 about the
		// centre, and in the band param runs from 1 at radius 0.25 to 0 at 0.35, so radius 0.3
		// gives 0.5.
		if(isCamera){
				// outer ring is blurred, inner circle shows the zoomed image, the band between mixes both
				String cameraShader=
				" float radius=length(textureCoordinate-0.5);\n "+
				"if(radius>0.35){"
				+ "texel = texture2D(inputImageTexture, vec2(coordX,coordY)).rgb; "
				+"texel=blurPixel();}\n"+
				"else if(radius<0.25){"
				+"texel = texture2D(inputImageTexture, vec2((coordX-0.5)*1.43+0.5, (coordY-0.5)*1.43+0.5)).rgb; "+ (halfEffect?"texel=effect(texel);":"") +" }\n"+
				"else {"+
				"       vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX,coordY)).rgb; "+
				"       vec3 desTexel=texture2D(inputImageTexture, vec2((coordX-0.5)*1.43+0.5, (coordY-0.5)*1.43+0.5)).rgb;"+
				(halfEffect?"desTexel=effect(desTexel);":"")+
				"       float param= 1.0 - (radius-0.25)/0.1; "+
				"       texel= mix(srcTexel,desTexel,param); "+
				"}\n";
				return cameraShader;

		}else{
			// Subtracting the float splitV from the vec2 puts the centre at (splitV, splitV);
			// blurV shifts both radii, so blurV 0.05 shows desTexel inside 0.30 and srcTexel
			// beyond 0.40.
			String shader= " float radius=length(textureCoordinate-splitV);\n "+
			"if(radius>0.35+blurV){texel = srcTexel; }\n"+
			"else if(radius<0.25+blurV){texel = desTexel;  }\n"+
			"else {"+
			"       float param= 1.0 - (radius-0.25-blurV)/0.1; "+
			"       texel= mix(srcTexel,desTexel,param); "+
			"}\n"
       ;

			return shader;
	}
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"rc2.png";
	}

}
