// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served pre-AndroidX by Maven Central.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
