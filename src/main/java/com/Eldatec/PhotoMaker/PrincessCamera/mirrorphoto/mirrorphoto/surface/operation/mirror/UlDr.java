package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** As BlenderUlDr's camera code, on the other axis when editing. */
public class UlDr extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return band(true, true);
	}
}
