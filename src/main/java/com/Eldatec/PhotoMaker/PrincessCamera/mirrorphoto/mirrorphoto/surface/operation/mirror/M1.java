/*
 * Adds no shader code, so no mirror or half-effect step is generated.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** The photo unchanged. */
public class M1 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return "";
	}
}
