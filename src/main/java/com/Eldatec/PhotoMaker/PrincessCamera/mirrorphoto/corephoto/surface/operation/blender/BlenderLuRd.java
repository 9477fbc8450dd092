/*
 * Gives the same snippet in both modes: rows below 0.4 sample 0.2 further down the image, rows
 * above 0.6 sample 0.2 back up with s mirrored, and rows in between fade from one to the other.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderLuRd extends AbstractBlender {


	@Override
		public String getShaderContent() {
			// For t = 0.5, param = (0.5 - 0.4) / 0.2 = 0.5, an equal mix; only the mirrored sample
			// t2 gets effect() when halfEffect is set.
			String shader=

			 "float s=coordX;\n"+"float t=coordY;\n"+
			"if(t<0.4){texel = texture2D(inputImageTexture, vec2(s,t+0.2)).rgb;}\n"+
			"else if(t>0.6){texel = texture2D(inputImageTexture, vec2(1.0-s,t-0.2)).rgb;"+ (halfEffect?" texel=effect(texel);":"") +" }\n"+
			"else{"+
			"vec3 t1=texture2D(inputImageTexture, vec2(s,t+0.2)).rgb; "+
			"vec3 t2=texture2D(inputImageTexture, vec2(1.0-s,t-0.2)).rgb;"+(halfEffect?"t2=effect(t2);":"")+
			"float param= (t-0.4)/0.2; "+
			"texel= mix(t1,t2,param); "+
			"}\n"
       ;

			return shader;
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"lurd.png";
	}

}
