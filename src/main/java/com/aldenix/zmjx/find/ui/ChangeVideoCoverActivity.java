/*
 * Screen, registered under a service path, that previews a video over its cover image and lets the
 * user pick a new cover from the gallery. The cover and video paths arrive as intent extras. The
 * video view, the cover image and the play icon are stacked in one frame so the cover hides the
 * video until playback starts. Tapping the video toggles play and pause, and the cover and icon
 * come back on pause and on completion. A gallery pick replaces the cover path, and the done
 * button returns that path to the caller as the videoCoverPath extra.
 */
package com.aldenix.zmjx.find.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.List;

@Service(path = "/app/videoCoverChange")
public class ChangeVideoCoverActivity extends ZMActivity<CommonViewModel> implements IService {

    /**
     * Request code matched in onActivityResult to tell the gallery result apart from others.
     */
    private static final int REQUEST_IMAGE_CODE = 1;
    /**
     * Passed to the picker as its minimum compress size.
     */
    private static final int COMPRESS_THRESHOLD = 1024;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_video_container)
    FrameLayout videoContainer;

    private VideoView videoView;
    private ImageView videoCover;
    private ImageView playIcon;

    /**
     * Starts as the caller's cover and is overwritten by each picked image; done returns it as is,
     * so it can still be the original path, or null if no extra was sent.
     */
    private String coverPath;
    private String videoPath;

    @Override
    public int initLayoutId() {
        return R.layout.activity_change_video_cover;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 0);
        ivBack.setColorFilter(Color.WHITE);
        if (getIntent() != null) {
            coverPath = getIntent().getStringExtra("videoCoverPath");
            videoPath = getIntent().getStringExtra("videoPath");
        }
        // The video view is added first, so the cover and play icon added after it are drawn on
        // top of it.
        videoView = new VideoView(MCApp.appContext);
        videoContainer.addView(videoView);
        // Reading the params works only after addView, which gives the view
        // FrameLayout.LayoutParams to cast and edit.
        FrameLayout.LayoutParams frontLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        frontLayoutParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(frontLayoutParams);
        videoCover = new ImageView(this);
        videoCover.setScaleType(ImageView.ScaleType.FIT_XY); //首图全屏显示
        ImageLoader.displayImage(videoCover, coverPath);
        videoContainer.addView(videoCover);
        playIcon = new ImageView(this);
        playIcon.setImageResource(R.drawable.ic_video_round_play);
        videoContainer.addView(playIcon);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playIcon.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        playIcon.setLayoutParams(layoutParams);
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pauseVideo();
            } else {
                startVideo();
            }
        });
        // Completion restores the cover and icon just as a pause does, so the screen returns to
        // its opening look.
        videoView.setOnCompletionListener(mp -> {
            videoCover.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
        });
        videoView.setVideoPath(videoPath);
    }

    private void startVideo() {
        // Both guards make a start call on a playing or already destroyed video a no-op.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
            videoCover.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        }
    }

    private void pauseVideo() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoCover.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CODE && resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // A null or empty result leaves the current cover unchanged.
            if (images == null || images.size() == 0) {
                return;
            }
            LocalMedia media = images.get(0);
            // The compressed path wins over the cropped one, which wins over the original, so an
            // image that was both compressed and cut uses the compressed file.
            if (media.isCompressed()) {
                coverPath = media.getCompressPath();
            } else if (media.isCut()) {
                coverPath = media.getCutPath();
            } else {
                coverPath = media.getPath();
            }
            ImageLoader.displayImage(videoCover, coverPath);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_change, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .compress(true)
                        .minimumCompressSize(COMPRESS_THRESHOLD)
                        .maxSelectNum(1)
                        .forResult(REQUEST_IMAGE_CODE);
                break;
            case R.id.tv_done:
                Intent data = new Intent();
                // The back button finishes with no result, so only done delivers RESULT_OK with a
                // path to the caller.
                data.putExtra("videoCoverPath", coverPath);
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping playback and dropping the listeners before the views are removed releases the
        // player and the lambdas that capture this activity.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setOnClickListener(null);
            videoView.setOnCompletionListener(null);
            videoView = null;
        }
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
