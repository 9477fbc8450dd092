/*
 * Extends the operation contract with setters for a catalogue index and a camera-mode flag.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

public interface IMirror extends IOperation {

	public void setIndex(int index);

	public void setIsCamera(boolean tf);
}
