package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Bottom half shown again mirrored on the top. */
public class DUMirror extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return fold(0, 2);
	}
}
