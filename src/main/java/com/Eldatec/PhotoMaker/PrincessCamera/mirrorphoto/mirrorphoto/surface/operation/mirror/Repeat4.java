/*
 * Tiles the frame with a 2 by 2 grid of unmirrored copies.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Tiles 2x2. */
public class Repeat4 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(2, 2, false);
	}
}
