package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** As BlenderRepeatUD2's camera code, on the other axis when editing. */
public class RepeatUD2 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return band(true, false);
	}
}
