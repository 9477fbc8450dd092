/*
 * Tiles the frame with a 4 by 4 grid of unmirrored copies.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Tiles 4x4. */
public class Repeat16 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(4, 4, false);
	}
}
