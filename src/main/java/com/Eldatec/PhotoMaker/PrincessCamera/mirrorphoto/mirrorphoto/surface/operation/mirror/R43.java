package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Bottom-left quarter mirrored into the other three. */
public class R43 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return fold(1, 2);
	}
}
