package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Top-left quarter mirrored into the other three. */
public class R41 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return fold(1, 1);
	}
}
