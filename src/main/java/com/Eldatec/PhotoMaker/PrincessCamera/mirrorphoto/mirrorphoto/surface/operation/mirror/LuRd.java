package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** As BlenderLuRd's camera code, on the other axis when editing. */
public class LuRd extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return band(false, true);
	}
}
