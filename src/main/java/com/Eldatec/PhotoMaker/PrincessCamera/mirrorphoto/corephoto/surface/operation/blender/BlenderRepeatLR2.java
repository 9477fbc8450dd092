/*
 * Blends along one axis: camera mode works along t with fixed offsets, while the other mode splits
 * along s at splitV.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderRepeatLR2 extends AbstractBlender {

	@Override
	public String getShaderContent() {
		if(isCamera){
			// Rows below 0.4 sample 0.2 lower and rows above 0.6 sample 0.2 higher with optional
			// effect(); between them param = (t - 0.4) / 0.2 fades t1 into t2, unlike BlenderLuRd
			// without mirroring s.
			return "float s=coordX;\n"+"float t=coordY;\n"+
			"if(t<0.4){texel = texture2D(inputImageTexture, vec2(s,t+0.2)).rgb;}\n"+
			"else if(t>0.6){texel = texture2D(inputImageTexture, vec2(s,t-0.2)).rgb;"+ (halfEffect?" texel=effect(texel);":"") +" }\n"+
			"else{"+
			"vec3 t1=texture2D(inputImageTexture, vec2(s,t+0.2)).rgb; "+
			"vec3 t2=texture2D(inputImageTexture, vec2(s,t-0.2)).rgb;"+(halfEffect?"t2=effect(t2);":"")+
			"float param= (t-0.4)/0.2; "+
			"texel= mix(t1,t2,param); "+
			"}\n" ;

		}else{
				// The ramp spans splitV - blurV to splitV + blurV; with splitV 0.5 and blurV 0.1,
				// s = 0.5 gives param (0.5 - 0.5 + 0.1) / 0.2 = 0.5.
				return "if(s<(splitV-blurV)){\n"+
				"\t\ttexel=srcTexel;\n"+
				"}else if(s<(splitV+blurV)){\n" +
				" \tfloat param= (s-splitV+blurV)/(2.0*blurV);\n"+
        		"     texel= mix(srcTexel, desTexel, param);\n"+
				"}else{\n" +
				"\t\ttexel=desTexel;\n" +
				"}\n" ;

		}
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"lr2.png";
	}

}
