/*
 * Pattern contract: textures and thumbnails resolve to the same folder.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.pattern;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;

public interface IPattern extends IOperation {
    public static final String THUMB_PATH = "thumbs/patterns/";
    public static final String TEXTURE_PATH = "thumbs/patterns/";
}
