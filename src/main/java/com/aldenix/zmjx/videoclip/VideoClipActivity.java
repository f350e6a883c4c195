/*
 * Lets the user pick a 3 to 15 second window of a local video, preview it in a looping VideoView,
 * cut it with FfmpegTool, and return the result. initData resolves the source path and measures
 * duration and widths. The onCreate steps then build the player, the thumbnail strip and the
 * RangeSeekBar from those values. Dragging the seek bar and scrolling the strip both update the
 * shared leftProgress, rightProgress and scrollPos, and playback loops inside that range. Clipping
 * runs on a pool thread. A clip larger than COMPRESS_THRESHOLD is compressed before the cover
 * change screen opens, and that screen's result becomes this activity's result.
 */
package com.aldenix.zmjx.videoclip;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.esay.ffmtool.FfmpegTool;
import com.aldenix.util.DensityUtils;
import com.aldenix.util.DisplayUtil;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Exposed to the servicepool library under the path /app/videoClip. The frame extraction thread
 * reports the cover image through onCoverExtracted.
 */
@Service(path = "/app/videoClip")
public class VideoClipActivity extends ZMActivity<CommonViewModel> implements ExtractFrameWorkThread.OnCoverExtractedListener, IService {

    /**
     * Intent extra key used both ways: initData reads the source video from it, and
     * onActivityResult writes the clipped or compressed path back under it.
     */
    public static final String VIDEO = "videoPath";
    /**
     * Key under which the cover path arrives from the cover change screen; the same key carries it
     * in this activity's own result.
     */
    public static final String VIDEO_COVER = "videoCoverPath";
    private static final String TAG = VideoClipActivity.class.getSimpleName();
    /**
     * Upper bound of the selectable window in milliseconds; videos longer than this get a wider,
     * scrollable thumbnail strip.
     */
    private static final long MAX_CUT_DURATION = 15000; //视频最多剪切多长时间 15s
    private static final long MIN_CUT_DURATION = 3000;// 最小剪切时长为3s
    private static final int REQUEST_CHANGE_COVER = 2;

    /**
     * Ten thumbnails fill the cut area, so each is maxCutAreaWidth / 10 px wide; a video of up to
     * 15 s shows exactly ten.
     */
    private static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes. A clipped file longer than this in bytes goes through
     * compressVideo before the cover step.
     */
    private static final int COMPRESS_THRESHOLD = 3 * 1024 * 1024;
    /**
     * Milliseconds of video scrolled past the left edge of the cut area by moving the strip. The
     * seek bar's values are relative, so adding this gives absolute positions.
     */
    private long scrollPos = 0;
    private VideoEditAdapter videoEditAdapter;
    /**
     * Clip jobs run here so the UI thread is not blocked; onDestroy shuts it down.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);
    private String originalVideoPath;  //原视频
    /**
     * Set in the clip callback. onActivityResult returns it only when compressedVideoPath is
     * empty.
     */
    private String clippedVideoPath;
    private String compressedVideoPath;
    private String coverPath;
    private long duration;//视频时长
    private ExtractFrameWorkThread extractFrameWorkThread;//异步取帧任务
    /**
     * Derived in initEditVideo as duration / strip width; averagePxMs is its reciprocal, used to
     * place the position icon.
     */
    private float averageMsPx;//每毫秒所占的px
    private float averagePxMs;//每px所占用的ms毫秒
    private String extractedFrameDir;
    private int maxCutAreaWidth;
    private RangeSeekBar seekBar;
    /**
     * Both bounds are absolute positions in the original video, in ms, and already include
     * scrollPos.
     */
    private long leftProgress;//视频左边界
    private long rightProgress;//视频的右边界
    private ExtractVideoInfoUtil extractVideoInfoUtil;
    /**
     * Read once in initData from the position icon's visibility; when false, the moving icon and
     * its animator are never started.
     */
    private boolean enableVideoProgressAnimation;
    private ValueAnimator animator;
    private int leftMargin;//时间轴的边界
    private FfmpegTool ffmpegTool;


    /**
     * The tv_clip view starts clipping; any other view routed here closes the screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_clip) {
            clipVideo();
        } else {
            finish();
        }
    }

    @Override
    public void onCoverExtracted(String path) {
        // The stored path is handed to the cover change screen once clipping or compression
        // succeeds.
        coverPath = path;
    }

    /**
     * Holds the activity weakly, so queued frame messages do not keep a destroyed activity alive.
     * Messages arriving after the activity is collected are dropped.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<VideoClipActivity> mActivity;

        MainHandler(VideoClipActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoClipActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // what 0 carries one extracted thumbnail as a VideoEditInfo, posted by
                    // ExtractFrameWorkThread through videoFrameHandler and appended to the strip.
                    case 0:
                        if (activity.videoEditAdapter != null) {
                            VideoEditInfo info = (VideoEditInfo) msg.obj;
                            activity.videoEditAdapter.addItemVideoInfo(info);
                        }
                        break;

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three init steps read the fields initData fills in, such as maxCutAreaWidth,
        // duration and leftMargin. Each init step returns early if the activity is already
        // finishing, for example after initData found no file.
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 0);
        initView();
        initEditVideo();
        initPlay();
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            originalVideoPath = getIntent().getStringExtra(VideoClipActivity.VIDEO);
        }
        Log.d("VideoClip", "video path :" + originalVideoPath);
        if (!TextUtils.isEmpty(originalVideoPath) && originalVideoPath.startsWith("content://")) {
            originalVideoPath = FileUtils.getRealPathFromUri(this, Uri.parse(originalVideoPath));
        }
        File videoFile = new File(originalVideoPath);
        if (!videoFile.exists()) {
            ToastUtil.show(this, "视频文件不存在");
            finish();
            return;
        }
        leftMargin = DensityUtils.dip2px(this, 35);
        // Example: on a 1080 px screen with leftMargin 105 px, the cut area is 1080 - 210 = 870 px
        // wide.
        maxCutAreaWidth = DisplayUtil.getScreenWidth(this) - leftMargin * 2;  //裁剪区域的宽度
        extractVideoInfoUtil = new ExtractVideoInfoUtil(originalVideoPath);
        // The length is parsed as milliseconds; the seek bar, the progress fields and
        // MAX_CUT_DURATION all use this unit.
        duration = Long.parseLong(extractVideoInfoUtil.getVideoLength());//视频时长，毫秒

        ViewConfiguration configuration = ViewConfiguration.get(this);
        // The touch slop is the minimum strip movement, in px, that onScrolled acts on.
        mScaledTouchSlop = configuration.getScaledTouchSlop();
        enableVideoProgressAnimation = positionIcon.getVisibility() == View.VISIBLE;
    }

    FrameLayout videoContainer;
    LinearLayout seekBarContainer;
    RecyclerView recyclerView;
    ImageView positionIcon;
    VideoView videoView;

    private void initView() {
        if (isFinishing() || isDestroyed())
            return;
        // Built in code with the application context, then placed bottom center with leftMargin on
        // both sides so it lines up with the cut area.
        videoView = new VideoView(MCApp.appContext);
        videoContainer.addView(videoView);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        lp.leftMargin = lp.rightMargin = leftMargin;
        videoView.setLayoutParams(lp);
        // Returning true marks the error as handled, so VideoView shows no default error dialog;
        // the failure is only logged.
        videoView.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "VideoView play onError what :" + what + "-- extra:" + extra);
            return true;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Item width is one tenth of the cut area; with an 870 px area, each thumbnail is 87 px.
        videoEditAdapter = new VideoEditAdapter(this, maxCutAreaWidth / MAX_COUNT_RANGE);
        recyclerView.setAdapter(videoEditAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * 初始化剪切视频RangeSeekBar
     */
    private void initEditVideo() {
        if (isFinishing() || isDestroyed())
            return;
        boolean isLonger = false;
        int frameWidth = maxCutAreaWidth;
        int itemInt = frameWidth / MAX_COUNT_RANGE;
        int maxFrameCount = MAX_COUNT_RANGE;
        // For a long video the strip grows in proportion. Example: 45000 ms gives f = 3.0, so 30
        // frames at 87 px make 2610 px. 40000 ms gives f ≈ 2.67, truncated to 26 frames.
        if (duration > MAX_CUT_DURATION) {
            isLonger = true;
            float f = duration * 1.0f / MAX_CUT_DURATION * 1.0f;
            int extraWidth = (int) (f * MAX_COUNT_RANGE);
            frameWidth = extraWidth * itemInt;
            maxFrameCount = extraWidth;
        }
        recyclerView.addItemDecoration(new EditSpacingItemDecoration(leftMargin, maxFrameCount));

        // The seek bar always spans at most 15 s of the visible strip; longer parts are reached by
        // scrolling, which shifts scrollPos.
        if (isLonger) {
            seekBar = new RangeSeekBar(this, 0L, MAX_CUT_DURATION);//初始化最大时间为15秒
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(MAX_CUT_DURATION);
        } else {
            seekBar = new RangeSeekBar(this, 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }
        seekBar.setMin_cut_time(MIN_CUT_DURATION);//设置最小裁剪时间
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        seekBarContainer.addView(seekBar);
        // Example: 45000 ms over 2610 px gives about 17.24 ms per px; a 9000 ms video over 870 px
        // gives about 10.34.
        averageMsPx = duration * 1.0f / frameWidth * 1.0f;// 毫秒/px
        Log.d(TAG, "-------rangeWidth--->>>>" + frameWidth);
        Log.d(TAG, "-------localMedia.getDuration()--->>>>" + duration);
        Log.d(TAG, "-------averageMsPx--->>>>" + averageMsPx);
        extractedFrameDir = FileUtils.getSaveEditThumbnailDir(this);
        int extractW = maxCutAreaWidth / MAX_COUNT_RANGE;
        int extractH = DensityUtils.dip2px(this, 55);
        // Frames are taken across the whole duration, from 0 to duration, at maxFrameCount frames,
        // each sized to one strip item (cut width / 10 by 55 dp).
        extractFrameWorkThread = new ExtractFrameWorkThread(extractW, extractH, videoFrameHandler,
                originalVideoPath, extractedFrameDir, FileUtils.getVideoCoverDir(this), 0L, duration, maxFrameCount);
        extractFrameWorkThread.setOnCoverExtractedListener(this);

        extractFrameWorkThread.start();

        leftProgress = 0;
        // The initial selection covers the whole seek bar: the first 15 s, or all of a shorter
        // video.
        rightProgress = isLonger ? MAX_CUT_DURATION : duration;
        averagePxMs = 1f / averageMsPx;
    }

    private void initPlay() {
        if (isFinishing() || isDestroyed())
            return;
        videoView.setVideoPath(originalVideoPath);
        // Every completed seek restarts playback unless a drag or scroll is still in progress.
        // That makes the loop in videoProgressUpdate and the seek on touch-up resume playing.
        videoView.setOnPreparedListener(mp -> mp.setOnSeekCompleteListener(mp1 -> {
            Log.d(TAG, "------onSeekComplete isSeeking-----" + isSeeking);
            if (!isSeeking) {
                videoStart();
            }
        }));
        videoStart();
    }

    private void videoStart() {
        if (isFinishing() || isDestroyed())
            return;
        if (videoView != null) {
            videoView.start();
            // Removing first keeps a single progress loop running even when start is called
            // repeatedly.
            videoProgressHandler.removeCallbacks(videoProgressRunnable);
            videoProgressHandler.post(videoProgressRunnable);
            if (enableVideoProgressAnimation) {
                startPlayAnim();
            }
        }
    }

    private void startPlayAnim() {
        positionIcon.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        anim();
    }

    private void videoPause() {
        if (isFinishing() || isDestroyed())
            return;
        if (videoView == null) return;
        // Cleared so that a later seek completion can restart playback.
        isSeeking = false;
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoProgressHandler.removeCallbacks(videoProgressRunnable);//暂停显示进度条
        if (enableVideoProgressAnimation) {
            if (positionIcon.getVisibility() == View.VISIBLE)
                positionIcon.setVisibility(View.GONE);
            positionIcon.clearAnimation();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    private void anim() {
        Log.d(TAG, "--anim--onProgressUpdate---->>>>>>>" + videoView.getCurrentPosition());
        if (positionIcon.getVisibility() == View.GONE)
            positionIcon.setVisibility(View.VISIBLE);
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positionIcon
                .getLayoutParams();
        // Converts the absolute range to px inside the cut area. Example: leftProgress 2000,
        // scrollPos 0, 0.058 px/ms and margin 105 give a start of 105 + 116 = 221 px.
        int start = (int) (leftMargin + (leftProgress - scrollPos) * averagePxMs);
        int end = (int) (leftMargin + (rightProgress - scrollPos) * averagePxMs);
        // The scrollPos terms cancel, so the icon crosses the range in rightProgress -
        // leftProgress ms, in step with real-time playback.
        long duration = rightProgress - scrollPos - (leftProgress - scrollPos);
        animator = ValueAnimator.ofInt(start, end)
                .setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (Integer) animation.getAnimatedValue();
                positionIcon.setLayoutParams(params);
            }
        });
        animator.start();
    }


    private boolean isSeeking;
    private int mScaledTouchSlop;
    private boolean isOverScaledTouchSlop;
    /**
     * Seek bar drags pause playback on touch-down, preview the dragged thumb while moving, and
     * seek back to the left bound on release.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue,
                                                long maxValue, int action,
                                                boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            Log.d(TAG, "-----minValue----->>>>>>" + minValue);
            Log.d(TAG, "-----maxValue----->>>>>>" + maxValue);
            // The seek bar reports values relative to the visible strip; adding scrollPos gives
            // positions in the whole video.
            leftProgress = (minValue + scrollPos);
            rightProgress = (maxValue + scrollPos);
            Log.d(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            Log.d(TAG, "-----rightProgress----->>>>>>" + rightProgress);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isSeeking = false;
                    videoPause();
                    break;
                case MotionEvent.ACTION_UP:
                    // The seek on release completes with isSeeking false, so the prepared listener
                    // restarts playback from the new left bound.
                    isSeeking = false;
                    videoView.seekTo((int) leftProgress);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Set before seeking so the seek-complete callback does not resume playback
                    // mid-drag.
                    isSeeking = true;
                    videoView.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 水平滑动了多少px
     *
     * @return int px
     */
    private int getScrollXDistance() {
        // Works out the scroll offset from the first visible item, assuming all items have its
        // width. At rest the result is -leftMargin, which onScrolled treats as the start.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        // Example: item 3 visible at left -20 with 87 px items gives 3 * 87 + 20 = 281 px.
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    private int lastScrollX;
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "-------newState:>>>>>" + newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {
                isSeeking = true;
                if (isOverScaledTouchSlop && videoView != null) {
                    videoView.isPlaying();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrolledX = getScrollXDistance();
            // lastScrollX only moves once the slop is exceeded, so small deltas add up until they
            // cross it instead of being lost.
            if (Math.abs(lastScrollX - scrolledX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            Log.d(TAG, "-------scrollX:>>>>>" + scrolledX);
            // Back at the start, the offset is zero and the bounds equal the raw seek bar values
            // again.
            if (scrolledX == -leftMargin) {// 滑动到初始位置
                scrollPos = 0;
                leftProgress = seekBar.getSelectedMinValue();
                rightProgress = seekBar.getSelectedMaxValue();
            } else {
                if (videoView != null && videoView.isPlaying()) {
                    videoPause();
                }
                isSeeking = true;
                // Strip pixels left of the cut area become ms. Example: scrolledX 500 with margin
                // 105 and 17.24 ms/px gives 605 * 17.24 ≈ 10430 ms.
                scrollPos = (long) (averageMsPx * (leftMargin + scrolledX));
                Log.d(TAG, "-------scrollPos:>>>>>" + scrollPos);
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                Log.d(TAG, "-------leftProgress:>>>>>" + leftProgress);
                // Seeks while isSeeking is true, so the preview frame updates without playback
                // resuming.
                videoView.seekTo((int) leftProgress);
            }
            lastScrollX = scrolledX;
        }
    };
    private Handler videoProgressHandler = new Handler();
    private Runnable videoProgressRunnable = new Runnable() {
        @Override
        public void run() {
            videoProgressUpdate();
            // Polls once a second. The loop runs until videoPause or onDestroy removes the
            // callbacks.
            videoProgressHandler.postDelayed(videoProgressRunnable, 1000);
        }
    };

    private void videoProgressUpdate() {
        long currentPosition = videoView.getCurrentPosition();
        Log.d(TAG, "----onProgressUpdate-cp---->>>>>>>" + currentPosition);
        // Reaching the right bound seeks to the left bound; the seek-complete listener then
        // restarts playback, giving a loop inside the selection.
        if (currentPosition >= rightProgress) {
            videoView.seekTo((int) leftProgress);
            if (enableVideoProgressAnimation)
                startPlayAnim();
        }
    }

    public void clipVideo() {
        // The directory must already exist; nothing here creates it.
        String dir = FileUtils.getClippedVideoDir(this);
        if (!new File(dir).exists()) {
            ToastUtil.show(this, "视频裁剪目录创建失败");
            return;
        }
        Log.i(TAG, "ready to clipVideo");
        showProgressDialog();
        videoPause();
        if (ffmpegTool == null) {
            ffmpegTool = FfmpegTool.getInstance(this);
        }
        executorService.execute(() -> {
            // The local name shadows the field, which is why the callback assigns through this.
            // The file is named by the current epoch second.
            String clippedVideoPath = dir + File.separator + System.currentTimeMillis() / 1000 + ".mp4";
            // Start and length are whole seconds, truncated. Example: 10430 to 25430 ms gives a
            // start of 10 and a length of 15.
            ffmpegTool.clipVideo(originalVideoPath, clippedVideoPath, (int) (leftProgress / 1000),
                    (int) ((rightProgress - leftProgress) / 1000), 2, (resultCode, msg, destPath, success, data) -> {
                        hideProgressDialog();
                        Log.i(TAG, "clipResult:" + success + "--dest path:" + destPath + "-- " + Thread.currentThread());
                        if (success) {
                            this.clippedVideoPath = destPath;
                            File file = new File(destPath);
                            long fileLength = file.length();
                            // Only clips above 3,145,728 bytes are compressed; smaller ones go
                            // straight to the cover change screen with the clipped path.
                            if (fileLength > COMPRESS_THRESHOLD) {//如果剪切后的文件依然很大，给它压缩一下
                                compressVideo();
                            } else {
                                AppRouter.showVideoCoverChange(VideoClipActivity.this, this.clippedVideoPath, coverPath, REQUEST_CHANGE_COVER);
                            }
                        } else {
                            ToastUtil.show(VideoClipActivity.this, "视频裁剪失败");
                        }
                    });
        });
    }

    private void compressVideo() {
        String compressDir = FileUtils.getCompressedVideoDir(this);
        if (!new File(compressDir).exists()) {
            ToastUtil.show(this, "视频压缩目录创建失败");
            return;
        }
        Log.i(TAG, "ready to compressVideo");
        showProgressDialog();
        // Set before compression starts, so onActivityResult prefers this path whenever a
        // compression has been attempted.
        compressedVideoPath = FileUtils.getCompressedVideoDir(this) + File.separator + System.currentTimeMillis() / 1000 + ".mp4";
        VideoCompress.compressVideoLow(clippedVideoPath, compressedVideoPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                hideProgressDialog();
                AppRouter.showVideoCoverChange(VideoClipActivity.this, compressedVideoPath, coverPath, REQUEST_CHANGE_COVER);
                Log.d(TAG, "compress on success :" + compressedVideoPath);
            }

            @Override
            public void onFail() {
                hideProgressDialog();
                ToastUtil.show(VideoClipActivity.this, "视频较大压缩失败，请重新裁剪", true);
                // A failed compression closes the screen without setting a result.
                finish();
                Log.d(TAG, "compress on fail ");
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    /**
     * Passed to ExtractFrameWorkThread in initEditVideo, so thumbnails are added to the adapter on
     * the main thread.
     */
    private final MainHandler videoFrameHandler = new MainHandler(this);


    @Override
    protected void onResume() {
        super.onResume();
        // Seeking back to the left bound lets the seek-complete listener resume looping playback
        // after the activity returns.
        if (videoView != null)
            videoView.seekTo((int) leftProgress);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying())
            videoPause();
    }

    @Override
    protected void onDestroy() {
        if (ffmpegTool != null)
            ffmpegTool.relase();
        // Lets an already-queued clip job finish but accepts no new ones.
        executorService.shutdown();
        if (animator != null) {
            animator.cancel();
        }

        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setOnPreparedListener(null);
            videoView.setOnCompletionListener(null);
            // Nulling the view makes videoStart and videoPause return early for any late calls.
            videoView = null;
        }

        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
        if (extractVideoInfoUtil != null)
            extractVideoInfoUtil.release();
        recyclerView.removeOnScrollListener(mOnScrollListener);

        if (extractFrameWorkThread != null)
            extractFrameWorkThread.stopExtract();
        // Dropping queued frame messages and the progress loop keeps them from reaching views
        // after teardown.
        videoFrameHandler.removeCallbacksAndMessages(null);
        videoProgressHandler.removeCallbacksAndMessages(null);

        // The extracted thumbnails are temporary and are removed with the screen.
        if (!TextUtils.isEmpty(extractedFrameDir))
            FileUtils.deleteFile(new File(extractedFrameDir));
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK from a started screen closes this one without a result.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_COVER) {
                Intent intent = new Intent();
                intent.putExtra(VIDEO_COVER, data.getStringExtra(VIDEO_COVER));
                // The compressed video takes priority. If neither path is set, the result carries
                // only the cover.
                if (!TextUtils.isEmpty(compressedVideoPath))//裁剪的视频压缩过，使用压缩后的视频
                    intent.putExtra(VideoClipActivity.VIDEO, compressedVideoPath);
                else if (!TextUtils.isEmpty(clippedVideoPath))//使用裁剪后的视频
                    intent.putExtra(VideoClipActivity.VIDEO, clippedVideoPath);
                Log.d("onResult clip", "cover:" + data.getStringExtra(VIDEO_COVER) + "--video:" + intent.getStringExtra(VideoClipActivity.VIDEO));
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_video_clip;
    }

}
