// Stand-in for lzy ImagePicker 0.6.x (com.lzy.imagepicker), not served by Maven Central: one picked picture.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Path of the picture file. */
    public String path;
}
