/*
 * Square counterpart of BlenderRC2: distance is the larger of the horizontal and vertical offsets
 * from the centre, so the regions are nested squares rather than circles.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderRR2 extends AbstractBlender {


	@Override
	public String getShaderContent() {

		// Beyond 0.35 the pixel is blurred, inside 0.25 the image is sampled at twice the scale
		// about the centre with optional effect(), and between them param fades from 1 to 0, e.g.
		// absV 0.3 gives 0.5.
		if(isCamera){

				String cameraShader=
				"float absV= max(abs(textureCoordinate.s-0.5),abs(textureCoordinate.t-0.5));\n"+
				" if(absV>0.35){texel = texture2D(inputImageTexture, vec2(coordX,coordY)).rgb; "
				+"texel=blurPixel();}\n"+
				" else if(absV<0.25){"
				+ "texel = texture2D(inputImageTexture, vec2((coordX-0.5)*2.0+0.5,(coordY-0.5)*2.0+0.5)).rgb; "+
				 (halfEffect?"texel=effect(texel);":"") +" }\n"+
				" else{"+
				"       float param= 1.0 - (absV-0.25)/0.1; "+
				"       vec3 srcTexel = texture2D(inputImageTexture, vec2(coordX,coordY)).rgb;"+
				"       vec3 desTexel=  texture2D(inputImageTexture, vec2((coordX-0.5)*2.0+0.5,(coordY-0.5)*2.0+0.5)).rgb;"+
				 (halfEffect?"desTexel=effect(desTexel);":"")+
				"       texel= mix(srcTexel,desTexel,param); "+
				" }\n";

				return cameraShader;
		}


			// Same square regions, centred at (splitV, splitV) and pushed out by blurV, choosing
			// between srcTexel and desTexel.
			String shader= "float absV= max(abs(textureCoordinate.s-splitV),abs(textureCoordinate.t-splitV));\n"+
			"if(absV>0.35+blurV){texel=srcTexel;}\n"+
			"else if(absV<0.25+blurV){texel=desTexel; }\n"+
			"else{    float param= 1.0 - (absV-0.25-blurV)/0.1;     texel= mix(srcTexel,desTexel,param); }\n";

			return shader;
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"rr2.png";
	}

}
