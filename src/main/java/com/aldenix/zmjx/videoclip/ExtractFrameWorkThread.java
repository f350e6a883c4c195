/*
 * Samples frames on its own thread: run opens the video through ExtractVideoInfoUtil, walks
 * frameCount time points from startMs, writes each scaled frame to disk and hands its path and
 * time to the caller's Handler, so the UI receives frames one by one. stopExtract may be called
 * from any thread; the volatile flag is checked before each frame and before each post, so at most
 * the frame in progress is still saved after it. The retriever is released on every exit from the
 * loop.
 */
package com.aldenix.zmjx.videoclip;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Extracts frameCount evenly spaced frames between startMs and endMs of a video, scales each to
 * width x height, saves it as a JPEG in outDir and posts it to the handler as a message with
 * what 0 and a VideoEditInfo. The first frame is also saved full size in coverDir as the
 * video's cover and reported to the OnCoverExtractedListener (on this worker thread).
 */
public class ExtractFrameWorkThread extends Thread {

    public static final int MSG_SAVE_SUCCESS = 0;

    public interface OnCoverExtractedListener {
        void onCoverExtracted(String path);
    }

    private final int width;
    private final int height;
    private final Handler handler;
    private final String videoPath;
    private final String outDir;
    private final String coverDir;
    private final long startMs;
    private final long endMs;
    private final int frameCount;
    private volatile boolean stopped;
    private OnCoverExtractedListener onCoverExtractedListener;

    public ExtractFrameWorkThread(int width, int height, Handler handler, String videoPath, String outDir,
                                  String coverDir, long startMs, long endMs, int frameCount) {
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.coverDir = coverDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.frameCount = frameCount;
    }

    public void setOnCoverExtractedListener(OnCoverExtractedListener listener) {
        this.onCoverExtractedListener = listener;
    }

    public void stopExtract() {
        stopped = true;
    }

    @Override
    public void run() {
        // Guards the division below against zero frames.
        if (frameCount <= 0) {
            return;
        }
        ExtractVideoInfoUtil util;
        // An unreadable path makes the retriever throw a runtime exception; the thread then ends
        // without posting anything.
        try {
            util = new ExtractVideoInfoUtil(videoPath);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        try {
            // Integer division; for 0 to 10000 ms with 10 frames, step is 1000 and the samples are
            // 0, 1000, …, 9000, so endMs itself is never sampled.
            long step = (endMs - startMs) / frameCount;
            // The run's start time prefixes every file name, so frames from separate runs in the
            // same directory do not overwrite each other.
            String prefix = String.valueOf(System.currentTimeMillis());
            for (int i = 0; i < frameCount && !stopped; i++) {
                long time = startMs + step * i;
                Bitmap frame = util.getFrameAt(time);
                // A frame the retriever cannot decode is skipped, so fewer messages than
                // frameCount may arrive; when it is the first one, no cover is made.
                if (frame == null) {
                    continue;
                }
                if (i == 0 && coverDir != null) {
                    String coverPath = save(frame, coverDir, prefix + "_cover.jpg");
                    if (coverPath != null && onCoverExtractedListener != null) {
                        onCoverExtractedListener.onCoverExtracted(coverPath);
                    }
                }
                Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
                String path = save(scaled, outDir, prefix + "_" + time + ".jpg");
                // createScaledBitmap may return the source itself when the size already matches,
                // so it is recycled only once.
                if (scaled != frame) {
                    scaled.recycle();
                }
                frame.recycle();
                if (path != null && !stopped) {
                    VideoEditInfo info = new VideoEditInfo();
                    info.path = path;
                    info.time = time;
                    Message msg = handler.obtainMessage(MSG_SAVE_SUCCESS, info);
                    handler.sendMessage(msg);
                }
            }
        } finally {
            util.release();
        }
    }

    private static String save(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
