// Stand-in for FfmpegTool (com.esay.ffmtool), not served by Maven Central: the native ffmpeg library is not
// available here, so every clip reports failure through the result callback.
package com.esay.ffmtool;

import android.app.Activity;

public class FfmpegTool {

    private static FfmpegTool instance;

    private Activity activity;

    private FfmpegTool(Activity activity) {
        this.activity = activity;
    }

    public static synchronized FfmpegTool getInstance(Activity activity) {
        if (instance == null) {
            instance = new FfmpegTool(activity);
        } else {
            instance.activity = activity;
        }
        return instance;
    }

    /**
     * Cuts duration seconds from start out of src into dst. The result goes to videoResult on the
     * activity's UI thread; without ffmpeg it is always a failure (code -1, nothing written).
     */
    public void clipVideo(String src, String dst, int start, int duration, int pos, VideoResult videoResult) {
        if (videoResult == null) {
            return;
        }
        Activity target = activity;
        Runnable fail = () -> videoResult.clipResult(-1, src, dst, false, pos);
        if (target != null) {
            target.runOnUiThread(fail);
        } else {
            fail.run();
        }
    }

    /**
     * Drops the activity; the next getInstance binds a new one.
     */
    public void relase() {
        activity = null;
    }

    public interface VideoResult {
        /**
         * @param code    0 on success, otherwise the ffmpeg error code
         * @param src     the source path
         * @param dst     the output path
         * @param success whether dst was written
         * @param pos     the caller's tag, passed back unchanged
         */
        void clipResult(int code, String src, String dst, boolean success, int pos);
    }
}
