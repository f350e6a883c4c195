// Stand-in for lzy ImagePicker 0.6.x (com.lzy.imagepicker), not served by Maven Central: only the crop-frame
// shape is named here (cropping itself is not offered).
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
