package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Four bands side by side, neighbours mirrored. */
public class RepeatH4 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(4, 1, true);
	}
}
