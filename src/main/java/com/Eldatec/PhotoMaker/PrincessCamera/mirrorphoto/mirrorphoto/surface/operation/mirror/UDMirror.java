package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Top half shown again mirrored on the bottom. */
public class UDMirror extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return fold(0, 1);
	}
}
