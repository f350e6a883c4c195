/*
 * Drives one lazily created MediaPlayer through a State value kept in its own field. prepare
 * creates the player if needed and loads asynchronously; the prepared callback then starts
 * playback unless pause or stop cleared startWhenPrepared, or stop set STOP, in the meantime. The
 * TextureView's surface and the player may appear in either order, and whichever comes second
 * attaches the surface. A main-looper handler runs the progress task only while PLAYING, and each
 * change in video or view size reapplies the scaling matrix.
 */
package com.aldenix.zmjx.home.ui.tiktok.videoplay;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * One MediaPlayer rendering into a TextureView, shared by the pages of the video feed. After
 * setDataSource and prepare() the video starts by itself once prepared; the listener hears when
 * the first frame is drawn, the progress (every 100 ms while playing), pause, stop, reset and
 * completion. With crop enabled the video fills the view and is cut at the edges (like a
 * centre-cropped cover image); otherwise it fits inside the view.
 */
public class VideoPlayer {

    private static final String TAG = "VideoPlayer";
    private static final long PROGRESS_INTERVAL_MS = 100;

    public enum State {
        IDLE, PREPARING, PREPARED, PLAYING, PAUSE, STOP, COMPLETE, ERROR
    }

    public interface OnStateChangeListener {
        void onPause();

        void onReset();

        /**
         * Played fraction, 0 to 1.
         */
        void onProgressUpdate(float factor);

        void onRenderingStart();

        void onStop();

        void onComplete();
    }

    /**
     * Main-looper handler, so progress callbacks reach the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;
    private State state = State.IDLE;
    private String dataSource;
    private boolean crop;
    /**
     * Whether the prepared callback should start playback: prepare and start set it, while pause
     * and stop during preparation clear it.
     */
    private boolean startWhenPrepared = true;
    private OnStateChangeListener listener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // With a duration of 15000 ms at position 4500 ms this reports 0.3; a duration of zero
            // or less, such as an unknown one, reports nothing.
            if (state == State.PLAYING && mediaPlayer != null && listener != null) {
                int duration = mediaPlayer.getDuration();
                if (duration > 0) {
                    listener.onProgressUpdate(mediaPlayer.getCurrentPosition() / (float) duration);
                }
            }
            // The task re-posts itself only while PLAYING, so leaving that state ends the loop
            // even without removeCallbacks.
            if (state == State.PLAYING) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoPlayer() {
    }

    public void setTextureView(TextureView view) {
        this.textureView = view;
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
                applyTransform();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                applyTransform();
            }

            // Returning true lets the TextureView release its SurfaceTexture; the player is
            // detached first so it is not left holding the Surface released just after.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public void enableCrop(boolean crop) {
        this.crop = crop;
        applyTransform();
    }

    public void setDataSource(String url) {
        this.dataSource = url;
    }

    /**
     * Loads the data source asynchronously; playback starts when it is ready.
     */
    public void prepare() {
        // With no data source nothing happens and the state stays as it was.
        if (dataSource == null) {
            return;
        }
        MediaPlayer player = ensurePlayer();
        try {
            // MediaPlayer accepts a data source only when idle, so a player that was used before
            // needs reset first; otherwise the IllegalStateException is caught here and the state
            // becomes ERROR.
            player.setDataSource(dataSource);
            startWhenPrepared = true;
            state = State.PREPARING;
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "prepare failed: " + dataSource, e);
            state = State.ERROR;
        }
    }

    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        // From COMPLETE the player plays again from the beginning. IDLE, STOP, ERROR and PLAYING
        // are ignored, so a stopped player must be reset and prepared again.
        switch (state) {
            case PREPARED:
            case PAUSE:
            case COMPLETE:
                mediaPlayer.start();
                state = State.PLAYING;
                // Removing before posting ensures at most one progress loop runs.
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
                break;
            case PREPARING:
                startWhenPrepared = true;
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (state == State.PLAYING) {
            mediaPlayer.pause();
            state = State.PAUSE;
            handler.removeCallbacks(progressTask);
            if (listener != null) {
                listener.onPause();
            }
        } else if (state == State.PREPARING) {
            // Preparation carries on, and the player ends in PREPARED without starting.
            startWhenPrepared = false;
        }
    }

    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        handler.removeCallbacks(progressTask);
        // MediaPlayer.stop is called only in states where it is valid; in PREPARING the state
        // still becomes STOP, which the prepared callback checks.
        if (state == State.PLAYING || state == State.PAUSE || state == State.PREPARED || state == State.COMPLETE) {
            mediaPlayer.stop();
        }
        startWhenPrepared = false;
        state = State.STOP;
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Back to idle with no data source, ready for the next video.
     */
    public void reset() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            // The MediaPlayer object is kept for reuse; only release frees it.
            mediaPlayer.reset();
        }
        state = State.IDLE;
        if (listener != null) {
            listener.onReset();
        }
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            // After this the next prepare builds a new player through ensurePlayer, which
            // re-attaches the current surface; the listener is not told.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = State.IDLE;
    }

    private MediaPlayer ensurePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                // A player stopped while it was preparing stays stopped.
                if (state == State.STOP) {
                    return;
                }
                state = State.PREPARED;
                // The video size is known once prepared, so scaling is applied here as well as on
                // size changes.
                applyTransform();
                if (startWhenPrepared) {
                    start();
                }
            });
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && listener != null) {
                    listener.onRenderingStart();
                }
                return false;
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> applyTransform());
            mediaPlayer.setOnCompletionListener(mp -> {
                state = State.COMPLETE;
                handler.removeCallbacks(progressTask);
                if (listener != null) {
                    listener.onComplete();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "play error what=" + what + " extra=" + extra);
                state = State.ERROR;
                handler.removeCallbacks(progressTask);
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with the completion callback.
                return true;
            });
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
        }
        return mediaPlayer;
    }

    /**
     * Scales the TextureView content so the video keeps its aspect ratio: fit inside the view,
     * or, with crop, fill it.
     */
    private void applyTransform() {
        if (textureView == null || mediaPlayer == null) {
            return;
        }
        int videoW;
        int videoH;
        try {
            videoW = mediaPlayer.getVideoWidth();
            videoH = mediaPlayer.getVideoHeight();
        } catch (IllegalStateException e) {
            return;
        }
        float viewW = textureView.getWidth();
        float viewH = textureView.getHeight();
        if (videoW <= 0 || videoH <= 0 || viewW <= 0 || viewH <= 0) {
            return;
        }
        // TextureView stretches the video to fill the view; dividing by the view size undoes that
        // stretch, and scale then sizes the video by its own aspect ratio.
        float scaleX = videoW / viewW;
        float scaleY = videoH / viewH;
        // For a 1080x1920 view and a 1920x1080 video, scaleX is 1.78 and scaleY 0.5625; fit scale
        // 0.5625 gives 1.0 by 0.316, a centred 1080x607 band; crop scale 1.78 gives 3.16 by 1.0,
        // full height with the sides cut off.
        float scale = crop ? Math.max(viewW / videoW, viewH / videoH) : Math.min(viewW / videoW, viewH / videoH);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX * scale, scaleY * scale, viewW / 2, viewH / 2);
        textureView.setTransform(matrix);
    }
}
