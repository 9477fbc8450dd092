/*
 * Tiles the frame two copies across and three down, none mirrored.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Tiles 2 wide, 3 high. */
public class Repeat61 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(2, 3, false);
	}
}
