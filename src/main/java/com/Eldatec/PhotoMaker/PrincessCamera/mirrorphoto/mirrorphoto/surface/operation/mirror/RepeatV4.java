package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Four bands stacked vertically, neighbours mirrored. */
public class RepeatV4 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(1, 4, true);
	}
}
