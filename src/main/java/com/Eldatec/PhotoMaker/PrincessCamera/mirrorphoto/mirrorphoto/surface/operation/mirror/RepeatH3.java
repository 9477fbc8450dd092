package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Three bands side by side, neighbours mirrored. */
public class RepeatH3 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(3, 1, true);
	}
}
