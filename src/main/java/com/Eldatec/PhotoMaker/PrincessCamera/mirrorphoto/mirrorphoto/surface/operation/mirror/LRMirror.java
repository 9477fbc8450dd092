package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Left half shown again mirrored on the right. */
public class LRMirror extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return fold(1, 0);
	}
}
