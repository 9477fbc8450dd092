package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Right half shown again mirrored on the left. */
public class RLMirror extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return fold(2, 0);
	}
}
