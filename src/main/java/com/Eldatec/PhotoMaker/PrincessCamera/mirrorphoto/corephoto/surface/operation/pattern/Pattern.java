/*
 * Tiled background pattern selected by an integer index. It uses the index for its name and asset
 * paths, and uses textureId to choose the shader sampler it reads.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.pattern;

import android.graphics.Bitmap;

public class Pattern implements IPattern {
    private int index;
    private int textureId;
    
    public Pattern(int index) {
       // Texture id defaults to 0, so getShaderContent samples inputImageTexture0.
       this(index,0);
    }
    
    public Pattern(int index, int textureId) {
        this.index = index;
        this.textureId = textureId;
     }

    @Override
    public String getName() {
        return "P-" + index;
    }

    @Override
    public String[] getTexturePaths() {
        // Index 5 gives "thumbs/patterns/5.jpg", the same file as the thumbnail.
        return new String[] {TEXTURE_PATH+index+".jpg"};
    }

    @Override
    public String getThumbPath() {
        return THUMB_PATH+index+".jpg";
    }

    @Override
    public Bitmap getThumb() {
        return null;
    }

    @Override
    public int getStartTextId() {
        return textureId;
    }

    @Override
    public String getShaderHeader() {
        return null;
    }
    
    @Override
    public String getShaderContent() {
         // Uses patternColor when isColor is above 0.5, and otherwise samples the texture.
         // fract(coord*4.0) repeats the texture 4 times across each axis; for example textureId 2
         // reads inputImageTexture2.
         return "if(isColor>0.5){patternTexel=patternColor;}else{patternTexel = texture2D(inputImageTexture"+textureId+", fract(textureCoordinate*4.0)).rgb;}\n";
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
