/*
 * Fullscreen player: it scales the video to the largest size that fits the display without
 * changing its aspect ratio and, on back or when the video ends, returns its position, playing
 * state and done flag to the calling screen as a result.
 */
package com.aldenix.zmjx.media;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

@Service(path = "/media/fullVideo")
public class FullPlayVideoActivity extends AbsPlayVideoActivity implements IService {
    private int maxHeight;
    private int maxWidth;
    private float screenRatio;
    private int fixedHeight;
    private int fixedWidth;
    private boolean playDone;

    @Override
    protected int getLayoutId() {
        return R.layout.play_video_full_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        maxHeight = displayMetrics.heightPixels;
        maxWidth = displayMetrics.widthPixels;
        // Screen aspect ratio, against which calculate compares the video's ratio.
        screenRatio = (float) maxWidth / maxHeight;
    }

    @Override
    protected int getFixedHeight(int width, int height) {
        calculate(width, height);
        return fixedHeight;
    }

    @Override
    protected int getFixedWidth(int width, int height) {
        calculate(width, height);
        return fixedWidth;
    }

    /**
     * Fits the video to the display. On a 1080x1920 screen (ratio 0.5625), a 1280x720 video (ratio
     * 1.78) is wider, so its width becomes 1080 and its height 1080*720/1280 = 607.
     */
    private void calculate(int width, int height) {
        float ratio = (float) width / height;
        if (ratio > screenRatio) {
            fixedWidth = maxWidth;
            fixedHeight = fixedWidth * height / width;
        } else {
            fixedHeight = maxHeight;
            fixedWidth = fixedHeight * width / height;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null) mMediaPlayer.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The playing state is read before finishing, so the caller can decide whether to resume.
        boolean playing = false;
        if (mMediaPlayer != null) playing = mMediaPlayer.isPlaying();
        Intent intent = new Intent();
        intent.putExtra(KEY_VIDEO_PROGRESS, mProgress);
        intent.putExtra(KEY_VIDEO_RESUME, playing);
        intent.putExtra(KEY_VIDEO_DONE, playDone);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playDone = true;
        onBackPressed();
    }
}
