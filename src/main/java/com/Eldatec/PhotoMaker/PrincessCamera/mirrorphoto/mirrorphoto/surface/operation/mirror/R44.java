package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Bottom-right quarter mirrored into the other three. */
public class R44 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return fold(2, 2);
	}
}
