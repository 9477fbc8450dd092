/*
 * Tiles the frame with a 3 by 3 grid of unmirrored copies.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Tiles 3x3. */
public class Repeat9 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(3, 3, false);
	}
}
