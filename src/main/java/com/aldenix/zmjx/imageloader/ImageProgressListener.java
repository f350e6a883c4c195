/*
 * Callback that receives integer progress values; the image options carry one through their
 * builder.
 */
package com.aldenix.zmjx.imageloader;

public interface ImageProgressListener {

    /**
     * 监听进度
     */
    void onProgress(int progress);

}
