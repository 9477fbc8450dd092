package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Three bands stacked vertically, neighbours mirrored. */
public class RepeatV3 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(1, 3, true);
	}
}
