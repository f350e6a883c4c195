// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served pre-AndroidX by Maven Central: one picked picture or video.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Cropping is not offered, so a pick is never cut. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
