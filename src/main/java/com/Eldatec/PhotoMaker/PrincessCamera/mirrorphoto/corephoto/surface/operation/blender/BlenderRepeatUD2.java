/*
 * Counterpart of BlenderRepeatLR2 with the axes swapped: the camera snippet works along s and the
 * other splits along t at splitV.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderRepeatUD2 extends AbstractBlender {


	@Override
	public String getShaderContent() {


		if(isCamera){

			// Columns below 0.4 sample 0.2 to the right and above 0.6 sample 0.2 to the left with
			// optional effect(); s = 0.5 gives param 0.5.
			return "float s=coordX;\n"+"float t=coordY;\n"+
			"if(s<0.4){texel = texture2D(inputImageTexture, vec2(s+0.2,t)).rgb;}\n"+
			"else if(s>0.6){texel = texture2D(inputImageTexture, vec2(s-0.2,t)).rgb;"+ (halfEffect?" texel=effect(texel);":"") +" }\n"+
			"else{"+
			"vec3 t1=texture2D(inputImageTexture, vec2(s+0.2,t)).rgb; "+
			"vec3 t2=texture2D(inputImageTexture, vec2(s-0.2,t)).rgb;"+(halfEffect?"t2=effect(t2);":"")+
			"float param= (s-0.4)/0.2; "+
			"texel= mix(t1,t2,param); "+
			"}\n" ;

		}else{
		// t below splitV - blurV keeps srcTexel, t beyond splitV + blurV takes desTexel, and the
		// ramp between runs from 0 to 1.
		return  "if(t<(splitV-blurV)){\n"+
			"\t\ttexel=srcTexel;\n"+
			"}else if(t< (splitV+blurV)){\n" +
			" \tfloat param= (t-splitV+blurV)/(2.0*blurV);\n"+
        	" \ttexel= mix(srcTexel, desTexel, param);\n"+
			"}else{\n" +
			"\t\ttexel=desTexel;\n" +
			"}" ;

		 }
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"ud2.png";
	}

}
