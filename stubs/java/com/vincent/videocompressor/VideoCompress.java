// Stand-in for VideoCompressor (com.vincent.videocompressor), not served by Maven Central: no video encoder is
// available here, so every compression reports failure through the listener.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

public class VideoCompress {

    /**
     * Compresses srcPath into destPath at low quality. onStart runs at once; the result is then
     * delivered on the main thread, and here it is always onFail (nothing is written to destPath).
     */
    public static void compressVideoLow(String srcPath, String destPath, final CompressListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(listener::onFail);
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
