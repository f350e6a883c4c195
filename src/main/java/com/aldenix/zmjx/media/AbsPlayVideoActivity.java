/*
 * Plays one video from a URL given in the launching intent on a SurfaceView, with play and pause,
 * a seek bar, a buffering spinner, a hand-off to fullscreen and an optional download into the
 * device media store. The MediaPlayer is created on a worker thread once the network warning is
 * passed, and onPrepared then attaches the surface and starts playback. A Handler polls the
 * position every 200 ms to drive the seek bar and the time labels. The UI playing state lives in
 * mPlaying, which only togglePlayingView flips. Subclasses supply the layout and the surface size
 * for a given video size.
 */
package com.aldenix.zmjx.media;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.permission.PermissionHelper;
import com.aldenix.baseservices.permission.PermissionListener;
import com.aldenix.baseservices.receive.NetworkTypeBroadcastReceiver;
import com.aldenix.baseservices.utils.DownloadHelper;
import com.aldenix.services.ILogger;
import com.aldenix.widget.toast.ToastUtil;

import java.io.File;

/**
 * The activity is its own listener for clicks, the seek bar, handler messages, player callbacks
 * and Wi-Fi changes, so every callback below shares the fields of one instance.
 */
public abstract class AbsPlayVideoActivity extends AppCompatActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        Handler.Callback,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener,
        NetworkTypeBroadcastReceiver.WifiStatusListener {
    private static final String TAG = "AbsPlayVideoActivity";
    /**
     * Intent extra keys shared with the fullscreen subclass: the URL and start position go in, and
     * the position, resume flag and done flag come back in the result.
     */
    public static final String KEY_VIDEO_URL = "media.url";
    public static final String KEY_VIDEO_PROGRESS = "media.seek";
    public static final String KEY_VIDEO_RESUME = "media.resume";
    public static final String KEY_VIDEO_DONE = "media.done";
    /**
     * Handler message codes: 1 drives the periodic position update, and 2 hides the controls after
     * SHOW_PLAY_DELAY, which is 3000 ms.
     */
    private static final int WHAT_VIDEO_PROGRESS = 1;
    private static final int WHAT_VIDEO_DISMISS_PLAY = 2;
    private static final int SHOW_PLAY_DELAY = 3 * 1000;
    /**
     * Request code for the fullscreen activity; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_CODE = 1;

    @Service
    protected ILogger logger = ServicePool.getService(ILogger.class);
    private WifiStatusManager wifiStatusManager;

    private String mUrl;
    private boolean playDone;
    /**
     * Playback position in milliseconds. It seeds the first seek, follows the player while
     * polling, and is passed to and back from the fullscreen screen.
     */
    protected int mProgress;
    /**
     * Set when playback should restart once the surface is created again, either because the
     * activity paused while playing or because fullscreen returned while playing.
     */
    private boolean pendingResume;
    /**
     * Guards player creation; it is written on the worker thread and read on the main thread,
     * hence volatile.
     */
    private volatile boolean mCreating;
    /**
     * Duration in milliseconds; it stays 0 until the player is prepared and serves as the seek bar
     * maximum.
     */
    private int mDuration;
    private boolean inBackground;
    protected MediaPlayer mMediaPlayer;
    private Handler mHandler;
    private TextView timeView;
    private TextView totalTimeView;
    private SeekBar seekView;
    private View fullView;
    protected SurfaceView mSurfaceView;
    private View frameView;
    private ProgressBar waitView;
    /**
     * UI playing state, flipped by togglePlayingView rather than read from the player.
     */
    private boolean mPlaying;
    /**
     * Last buffering percentage reported by the player, from 0 to 100.
     */
    private int mBufferPercent;
    private ImageView playView;
    private View backView;
    private View downloadView;
    private View layout1;
    private View layout2;
    /**
     * Id of the download started from this screen, used to pick out its completion broadcast.
     */
    private long downloadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int maxHeight = displayMetrics.heightPixels;
        int maxWidth = displayMetrics.widthPixels;

        // The manager gets this activity as its listener, so it drives onWifiConnected and
        // onWifiDisconnected below; its onDestroy is paired in this class's onDestroy.
        wifiStatusManager = new WifiStatusManager(this, this);
        wifiStatusManager.onCreate();

        logger.log("maxWidth: " + maxWidth);
        logger.log("maxHeight: " + maxHeight);
        // The Handler is bound to handleMessage and created on the main thread, so progress and
        // dismiss messages run there.
        mHandler = new Handler(this);
        backView = findViewById(R.id.media_video_player_back);
        downloadView = findViewById(R.id.media_video_player_download);
        playView = findViewById(R.id.media_video_player_play);
        timeView = findViewById(R.id.media_video_player_time);
        totalTimeView = findViewById(R.id.media_video_player_total_time);
        seekView = findViewById(R.id.media_video_player_progress);
        fullView = findViewById(R.id.media_video_player_full);
        mSurfaceView = findViewById(R.id.media_video_player_surface);
        frameView = findViewById(R.id.media_video_player_play_frame);
        waitView = findViewById(R.id.media_video_player_play_progress);
        layout1 = findViewById(R.id.media_video_player_layout1);
        layout2 = findViewById(R.id.media_video_player_layout2);

        Intent intent = getIntent();
        if (intent != null) {
            mUrl = intent.getStringExtra(KEY_VIDEO_URL);
            mProgress = intent.getIntExtra(KEY_VIDEO_PROGRESS, 0);
        }

        backView.setOnClickListener(this);
        // Download is offered only for URLs starting with "http", which also covers "https"; empty
        // or local URLs hide the button.
        if (!TextUtils.isEmpty(mUrl) && mUrl.startsWith("http")) {
            downloadView.setVisibility(View.VISIBLE);
            downloadView.setOnClickListener(this);
        } else {
            downloadView.setVisibility(View.GONE);
        }
        playView.setOnClickListener(this);
        seekView.setOnSeekBarChangeListener(this);
        fullView.setOnClickListener(this);
        frameView.setOnClickListener(this);
        // Draws the starting position with a zero duration before any player exists.
        updateProgress();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered for every download completion; the receiver filters by downloadId and is
        // unregistered in onDestroy.
        registerReceiver(downloadCompleteReceiver, intentFilter);

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                logger.log(AbsPlayVideoActivity.this);
                // Fullscreen reported that the video finished: playback restarts through
                // resumePlay, moves to the returned position and, if mPlaying is set, is paused
                // again; then the done flag and the position are cleared.
                if (playDone) {
                    resumePlay();
                    seekToPosition();
                    if (mPlaying) {
                        pausePlay();
                    }
                    playDone = false;
                    mProgress = 0;
                } else if (pendingResume) {
                    startPlay();
                    pendingResume = false;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                logger.log(AbsPlayVideoActivity.this);
            }
        });
        if (mProgress == mDuration) {
            mProgress = 0;
        }
        // Only starts creating the player; playback itself begins in onPrepared.
        startPlay();

    }

    protected abstract int getLayoutId();

    /**
     * Pauses, stops the position polling and flips mPlaying. Without a player it returns early, so
     * mPlaying is left unchanged.
     */
    private void pausePlay() {
        logger.log(this);
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.pause();
        cancelProgressMessage();
        togglePlayingView();
    }

    /**
     * Continues an existing player once the network warning is passed: it reattaches the surface,
     * restores mProgress, sizes the surface for the video, starts playback and restarts polling.
     */
    private void resumePlay() {
        logger.log(this);
        wifiStatusManager.showWifiWarning(new WifiStatusManager.WifiProcessListener() {
            @Override
            public void onContinue() {
                if (mMediaPlayer == null) return;
                mDuration = mMediaPlayer.getDuration();
                mMediaPlayer.setDisplay(mSurfaceView.getHolder());
                seekToPosition();
                int width = mMediaPlayer.getVideoWidth();
                int height = mMediaPlayer.getVideoHeight();
                // The subclass maps the video's pixel size to the on-screen surface size.
                mSurfaceView.getHolder().setFixedSize(getFixedWidth(width, height),
                        getFixedHeight(width, height));
                mMediaPlayer.start();
                togglePlayingView();
                sendProgressMessage();
            }
        });
    }

    /**
     * Subclasses return the surface size for a video of the given pixel size; callers always ask
     * for width and height together.
     */
    protected abstract int getFixedHeight(int width, int height);

    protected abstract int getFixedWidth(int width, int height);

    /**
     * Runs on the worker thread started by startPlay. MediaPlayer.create prepares synchronously
     * and returns null on failure, so it is kept off the main thread, and the UI changes for the
     * failure case are posted back with runOnUiThread.
     */
    private void play(final String url) {
        logger.logMethod();
        if (TextUtils.isEmpty(url)) return;
        mMediaPlayer = MediaPlayer.create(this, Uri.parse(mUrl));
        // The activity can be destroyed while create blocks, so a player that arrives too late is
        // released at once.
        if (mMediaPlayer != null && isDestroyed()) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        if (mMediaPlayer == null) {
            Log.e("VideoPlayer", "无效视频地址:" + url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    waitView.setVisibility(View.GONE);
                    ToastUtil.show(AbsPlayVideoActivity.this, "无效视频");
                }
            });
            return;
        }
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        // The screen is kept on only if mPlaying is already true when the player is built.
        mMediaPlayer.setScreenOnWhilePlaying(mPlaying);
        mMediaPlayer.setWakeMode(this, PowerManager.FULL_WAKE_LOCK);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (isDestroyed()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    return;
                }
                SurfaceHolder holder = mSurfaceView.getHolder();
                if (holder.getSurface() == null || !holder.getSurface().isValid()) {
                    Log.e("PlayVideoActivity",
                            "surface is null or invalid: " + (holder.getSurface() == null));
                    return;
                }
                logger.logMethod();
                mDuration = mp.getDuration();
                int width = mp.getVideoWidth();
                int height = mp.getVideoHeight();
                logger.log("video width: " + width + ", video height: " + height);
                mSurfaceView.setFocusableInTouchMode(true);
                mSurfaceView.setFocusable(true);
                mSurfaceView.getHolder().setFixedSize(getFixedWidth(width, height),
                        getFixedHeight(width, height));
                logger.log("show width: " + getFixedWidth(width, height)
                        + ", show height: " + getFixedHeight(width, height));
                mMediaPlayer.setDisplay(mSurfaceView.getHolder());
                // Polling is scheduled before start, so the first update runs 200 ms later.
                sendProgressMessage();
                mMediaPlayer.start();
                // A position of 0 needs no seek; otherwise playback jumps to mProgress, as when
                // fullscreen passes in its start point.
                if (mProgress > 0) {
                    seekToPosition();
                }
                // Flips mPlaying from false to true, which shows the pause icon and schedules the
                // controls to hide.
                togglePlayingView();
            }
        });
    }

    /**
     * On API 26 and above, SEEK_CLOSEST moves to the frame nearest mProgress rather than only to a
     * key frame; older platforms have only the one-argument seekTo.
     */
    private void seekToPosition() {
        if (mMediaPlayer == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mMediaPlayer.seekTo(mProgress, MediaPlayer.SEEK_CLOSEST);
        } else {
            mMediaPlayer.seekTo(mProgress);
        }
    }

    private void processError(Throwable e) {
        ToastUtil.show(this, e.getMessage());
        e.printStackTrace();
    }

    /**
     * Flips the flag rather than setting it, so each real start or stop must call this exactly
     * once, or the icon and the flag drift from the player.
     */
    private void togglePlayingView() {
        if (mPlaying) {
            mPlaying = false;
        } else {
            mPlaying = true;
        }
        showPlayingView();
    }

    /**
     * Shows the controls and, while playing, queues a hide after 3000 ms. Earlier hide messages
     * are not removed, and each one checks mPlaying when it runs.
     */
    private void showPlayingView() {
        if (mPlaying) {
            playView.setImageResource(R.drawable.media_video_player_pause);
        } else {
            playView.setImageResource(R.drawable.media_video_player_play);
        }
        playView.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.VISIBLE);
        if (mPlaying) {
            sendDismissPlayMessage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing while playing records pendingResume, so surfaceCreated restarts playback when
        // the activity returns.
        if (mPlaying) {
            pausePlay();
            pendingResume = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wifiStatusManager.onDestroy();
        logger.logMethod();
        // The player is stopped and released before polling is cancelled and the download receiver
        // is unregistered.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        cancelProgressMessage();
        unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.logMethod();
        if (resultCode == RESULT_OK) {
            // Results apply only when a player already exists here; the surface callback reads
            // these values when the surface is created again.
            if (mMediaPlayer != null && requestCode == REQUEST_CODE && data != null) {
                mProgress = data.getIntExtra(KEY_VIDEO_PROGRESS, 0);
                pendingResume = data.getBooleanExtra(KEY_VIDEO_RESUME, false);
                playDone = data.getBooleanExtra(KEY_VIDEO_DONE, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            onBackPressed();
        } else if (v == downloadView) {
            // The download starts only after the network warning is passed, and its id is kept to
            // match the completion broadcast.
            wifiStatusManager.showDownloadWarning(new WifiStatusManager.WifiProcessListener() {
                @Override
                public void onContinue() {
                    downloadId = DownloadHelper.download(mUrl);
                }
            });
        } else if (v == playView) {
            startPlay();
        } else if (v == fullView) {
            // Pauses here first, then hands the current position and URL to the fullscreen
            // activity, which builds its own player and answers under REQUEST_CODE.
            if (mPlaying) {
                pausePlay();
            }
            Intent intent = new Intent();
            intent.setClass(this, FullPlayVideoActivity.class);
            intent.putExtra(KEY_VIDEO_PROGRESS, mProgress);
            intent.putExtra(KEY_VIDEO_URL, mUrl);
            startActivityForResult(intent, REQUEST_CODE);
        } else if (v == frameView) {
            // Tapping the video area shows the controls again.
            showPlayingView();
        }
    }

    /**
     * Works as a toggle. A playing player is paused; with no player, one is created on a worker
     * thread after the network warning; an existing paused player is resumed. The spinner shown
     * here is hidden by the failure path or by updateProgress.
     */
    private void startPlay() {
        logger.log(this);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            pausePlay();
        } else {
            if (mMediaPlayer == null) {
                waitView.setVisibility(View.VISIBLE);
                wifiStatusManager.showWifiWarning(new WifiStatusManager.WifiProcessListener() {
                    @Override
                    public void onContinue() {
                        logger.logMethod();
                        // Repeated taps or warnings can run this more than once. mCreating and the
                        // null check allow one creation at a time, and the finally block clears
                        // the flag even if play throws.
                        if (mCreating || mMediaPlayer != null) return;
                        mCreating = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    play(mUrl);
                                } finally {
                                    mCreating = false;
                                }
                            }
                        }).start();
                    }
                });
            } else {
                mMediaPlayer.setDisplay(mSurfaceView.getHolder());
                resumePlay();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (mMediaPlayer == null) return;
            mProgress = progress;
            seekToPosition();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        inBackground = true;
    }

    private void sendDismissPlayMessage() {
        Message message = mHandler.obtainMessage(WHAT_VIDEO_DISMISS_PLAY);
        mHandler.sendMessageDelayed(message, SHOW_PLAY_DELAY);
    }

    /**
     * Removes any queued update first, so at most one progress message is pending; handleMessage
     * keeps the chain going every 200 ms until it is cancelled.
     */
    private void sendProgressMessage() {
        cancelProgressMessage();
        Message message = mHandler.obtainMessage(WHAT_VIDEO_PROGRESS);
        mHandler.sendMessageDelayed(message, 200);
    }

    private void cancelProgressMessage() {
        mHandler.removeMessages(WHAT_VIDEO_PROGRESS);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Reads the player's position, redraws and schedules the next poll; without a player the
        // chain stops.
        if (msg.what == WHAT_VIDEO_PROGRESS) {
            if (mMediaPlayer != null) {
                mProgress = mMediaPlayer.getCurrentPosition();
                updateProgress();
                sendProgressMessage();
            }
            return true;
        } else if (msg.what == WHAT_VIDEO_DISMISS_PLAY) {
            // Hides the controls only if still playing when the delay ends, so a pause in the
            // meantime keeps them on screen.
            if (mPlaying) {
                playView.setVisibility(View.GONE);
                layout1.setVisibility(View.INVISIBLE);
                layout2.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        return false;
    }


    /**
     * The buffered position is a percentage of the duration: 50% of a 120000 ms video gives 60000.
     * The product is computed in int, so durations above about 21474836 ms overflow. The spinner
     * shows while playing if the buffered point has not passed the current position.
     */
    private void updateProgress() {
        seekView.setProgress(mProgress);
        seekView.setMax(mDuration);
        timeView.setText(Util.int2Time(mProgress));
        totalTimeView.setText(Util.int2Time(mDuration));
        int secondProgress = mBufferPercent * mDuration / 100;
        seekView.setSecondaryProgress(secondProgress);
        if (mPlaying && secondProgress <= mProgress) {
            waitView.setVisibility(View.VISIBLE);
        } else {
            waitView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferPercent = percent;
        updateProgress();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resets the position to 0 and flips mPlaying off, which shows the play icon and the
        // controls; polling is stopped, so mProgress stays at 0.
        logger.logMethod();
        mProgress = 0;
        togglePlayingView();
        cancelProgressMessage();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        logger.log(what + ", " + extra);
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    // Adds the finished download of this video to the media store.
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The id defaults to -1 when it is absent; the row is read and the cursor closed
            // before this id is compared with downloadId below.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int fileUriIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                int fileUriIdx2 = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                final String finalFilePath;
                // Below API 24 the local file name column gives the path directly; from API 24 on,
                // the path is taken from the local URI, and a missing URI leads to the null
                // return.
                if (Build.VERSION.SDK_INT < 24) {
                    finalFilePath = cursor.getString(fileUriIdx);
                } else {
                    String localUri = cursor.getString(fileUriIdx2);
                    finalFilePath = localUri == null ? null : Uri.parse(localUri).getPath();
                }
                cursor.close();
                if (finalFilePath == null) {
                    Log.e(TAG, "filePath == null");
                    return;
                }
                // Broadcasts for downloads not started from this screen stop here.
                if (id != downloadId) {
                    return;
                }
                final File file = new File(finalFilePath);
                final ContentResolver localContentResolver = getContentResolver();
                final ContentValues localContentValues = getVideoContentValues(
                        AbsPlayVideoActivity.this, file, System.currentTimeMillis());
                // The media store insert and the scan run only once write storage permission is
                // granted.
                PermissionHelper.requestPermissions(AbsPlayVideoActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionListener() {
                            @Override
                            public void onPassed() {
                                // Registers the file as a video in the external media store, then
                                // asks the media scanner to index the same path as video/mp4; the
                                // scan result is not used. A toast then names the saved file.
                                localContentResolver.insert(
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        localContentValues);
                                MediaScannerConnection.scanFile(getApplicationContext(),
                                        new String[]{finalFilePath},
                                        new String[]{"video/mp4"},
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                            }
                                        });
                                ToastUtil.show(AbsPlayVideoActivity.this,
                                        String.format("已将视频保存到相册【/惠鲸/%s】中", file.getName()));
                            }
                        }
                );
            } else {
                cursor.close();
            }
        }
    };

    /**
     * Builds a media store row from raw column names: the title and display name are the file
     * name, one timestamp fills the taken, modified and added dates, and the size is the file
     * length at the time of the call.
     */
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "video/mp4");
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong));
        localContentValues.put("date_added", Long.valueOf(paramLong));
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        return localContentValues;
    }

    @Override
    public void onWifiConnected() {

    }

    @Override
    public void onWifiDisconnected() {
        // Pauses on losing Wi-Fi and resumes through startPlay only after the warning is passed;
        // startPlay then goes through resumePlay, which calls showWifiWarning again.
        if (mPlaying) {
            pausePlay();
            wifiStatusManager.showWifiWarning(new WifiStatusManager.WifiProcessListener() {
                @Override
                public void onContinue() {
                    startPlay();
                }
            });
        }
    }
}
