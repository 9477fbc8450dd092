/*
 * An OpenGL overlay built from a path, type, image source and id, with the inherited translate,
 * rotate and scale flags set to false after the superclass constructor runs.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.overlay;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;

public class MirrorOverlay extends OpenGLOverlay {
    public MirrorOverlay(String path, int type, int imgSrc, int id) {
        super(path, 0, type, imgSrc, id, 1);
        enableTranslate = false;
        enableRotate = false;
        enableScale = false;
    }
}
