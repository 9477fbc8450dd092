/*
 * Tiles the frame three copies across and two down, none mirrored.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

/** Tiles 3 wide, 2 high. */
public class Repeat62 extends AbstractMirror {

	@Override
	public String getShaderContent() {
		return tile(3, 2, false);
	}
}
