/*
 * Source-retained annotation type whose constants hold MIME type strings for text, image, video,
 * audio and any-file shares.
 */
package com.aldenix.zmjx.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享类型
 */
@Retention(RetentionPolicy.SOURCE)
@SuppressWarnings("all")
public @interface ShareContentType {
    String TEXT = "text/plain";//纯文本
    String IMAGE = "image/*";//图片
    String VIDEO = "video/*";//视屏
    String AUDIO = "audio/*";//音频
    String FILE = "*/*";//文件
}
