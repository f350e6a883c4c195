// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served pre-AndroidX by Maven Central: the picker's options.
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {

    static final String EXTRA_MIME_TYPE = "mime_type";
    static final String EXTRA_MAX_SELECT_NUM = "max_select_num";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_MIN_COMPRESS_SIZE = "minimum_compress_size";

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean compress;
    private int minimumCompressSize = 100;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    /** No camera tile is offered: only media already in the media store can be picked. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** Pictures larger than minimumCompressSize (KB) are compressed before they are returned. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /** Quality of cropped pictures; cropping is not offered, so this has no effect. */
    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class)
                .putExtra(EXTRA_MIME_TYPE, mimeType)
                .putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum)
                .putExtra(EXTRA_COMPRESS, compress)
                .putExtra(EXTRA_MIN_COMPRESS_SIZE, minimumCompressSize);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
