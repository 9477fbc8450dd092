package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Top-right quarter mirrored into the other three. */
public class R42 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return fold(2, 1);
	}
}
