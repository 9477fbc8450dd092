/*
 * Frame overlay selected by a string index. Its texture and thumbnail paths are built from that
 * index, and its shader blends texture unit 1 over the photo using the frame's own alpha.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.frame;

import android.graphics.Bitmap;

public class Frame implements IFrame {
    private String index;
    
    public Frame(String index ) {
        this.index = index;
    }

    @Override
    public String getName() {
        return "F-" + index;
    }

    @Override
    public String[] getTexturePaths() {
        // For index "3" this gives "textures/frames/3.png".
        return new String[] {TEXTURE_PATH+index+".png"};
    }

    @Override
    public String getThumbPath() {
        return THUMB_PATH+index+".png";
    }

    @Override
    public Bitmap getThumb() {
        return null;
    }

    @Override
    public int getStartTextId() {
        // Starts at 1 to match the inputImageTexture1 sampler read in getShaderContent.
        return 1;
    }

    @Override
    public String getShaderHeader() {
        return null;
    }

    @Override
    public String getShaderContent() {
          // Samples the frame twice, once for RGB and once for alpha. Alpha 0 keeps the photo
          // texel, and alpha 1 replaces it with the frame colour.
          String result = " vec3 frame= texture2D(inputImageTexture1, textureCoordinate).rgb;\n";
          result += " float frameAlpha= texture2D(inputImageTexture1, textureCoordinate).a;\n";
          result += " texel= mix(texel, frame, frameAlpha);\r\n";
          return result;
    }

    @Override
    public String getCategoryImageUrl() {
        return null;
    }

    @Override
    public String getCategoryName() {
        return null;
    }

    @Override
    public String getFullPath() {
        return null;
    }

}
