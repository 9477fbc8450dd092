/*
 * Outside camera mode it mixes srcTexel and desTexel by splitV, so 0 shows the source, 1 the
 * destination and 0.5 half of each; camera mode gets an empty snippet.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender;

public class BlenderMerge extends AbstractBlender {


	@Override
	public String getShaderContent() {

		if(isCamera){

			return "";
		}else{
				return "texel= mix(srcTexel, desTexel, splitV);\n";
		}
	}

	@Override
	public String getThumbPath() {
		return super.THUMB_PATH+"merge.png";
	}

}
