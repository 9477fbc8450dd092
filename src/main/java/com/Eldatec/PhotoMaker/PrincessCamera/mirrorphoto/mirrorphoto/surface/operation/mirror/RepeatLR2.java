package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** As BlenderRepeatLR2's camera code, on the other axis when editing. */
public class RepeatLR2 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return band(false, false);
	}
}
