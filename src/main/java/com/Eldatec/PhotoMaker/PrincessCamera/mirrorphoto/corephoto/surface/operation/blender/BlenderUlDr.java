/*
 * Same snippet in both modes: columns below 0.4 sample 0.2 to the right, columns above 0.6 sample
 * 0.2 to the left with t flipped to 1.0 - t, and columns between fade by (s - 0.4) / 0.2.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderUlDr extends AbstractBlender {


	@Override
	public String getShaderContent() {

		String shader=
		 "float s=coordX;\n"+"float t=coordY;\n"+
		"if(s<0.4){texel = texture2D(inputImageTexture, vec2(s+0.2,t)).rgb;}\n"+
		"else if(s>0.6){texel = texture2D(inputImageTexture, vec2(s-0.2,1.0-t)).rgb;"+ (halfEffect?" texel=effect(texel);":"") +" }\n"+
		"else{"+
		"vec3 t1=texture2D(inputImageTexture, vec2(s+0.2,t)).rgb; "+
		"vec3 t2=texture2D(inputImageTexture, vec2(s-0.2,1.0-t)).rgb;"+(halfEffect?"t2=effect(t2);":"")+
		"float param= (s-0.4)/0.2; "+
		"texel= mix(t1,t2,param); "+
		"}\n"
       ;

			return shader;
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"uldr.png";
	}

}
