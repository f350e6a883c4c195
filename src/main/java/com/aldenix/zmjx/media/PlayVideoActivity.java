/*
 * Embedded player that sizes the video to the surface's current width, keeping its aspect ratio.
 */
package com.aldenix.zmjx.media;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

@Service(path = "/media/video")
public class PlayVideoActivity extends AbsPlayVideoActivity implements IService {

    @Override
    protected int getLayoutId() {
        return R.layout.play_video_activity;
    }

    @Override
    protected int getFixedHeight(int width, int height) {
        // For example, a 1280x720 video on a 1080-pixel-wide surface gets a height of 607.
        return height * getFixedWidth(width, height) / width;
    }

    @Override
    protected int getFixedWidth(int width, int height) {
        return mSurfaceView.getWidth();
    }

}
