package com.aldenix.zmjx.videoclip;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Reads a local video's metadata and frames with MediaMetadataRetriever. Call release() when
 * done.
 */
public class ExtractVideoInfoUtil {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /**
     * @throws IllegalArgumentException when the file cannot be opened
     */
    public ExtractVideoInfoUtil(String path) {
        retriever.setDataSource(path);
    }

    /**
     * Duration in milliseconds, as a decimal string ("0" when the file reports none).
     */
    public String getVideoLength() {
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? "0" : duration;
    }

    /**
     * The frame nearest to timeMs, or null.
     */
    public Bitmap getFrameAt(long timeMs) {
        return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
