package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.overlay;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;

/**
 * Fixed overlay: translate, rotate and scale are turned off after super() runs, so these values
 * replace whatever the base constructor set.
 */
public class MirrorOverlay extends OpenGLOverlay {
    public MirrorOverlay(String dir, int width, int height, int thum) {
        super(dir, 0, width, height, thum, 1);
        enableTranslate = false;
        enableRotate = false;
        enableScale = false;
    }
}
