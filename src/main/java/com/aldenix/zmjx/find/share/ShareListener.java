/*
 * Click handler that shares a video, images or plain text, and publishes an interaction event
 * after each share it starts. A user who is not logged in is sent to login and nothing is shared.
 * Share type 2 prefers the video URL and type 1 prefers the image array. Both fall back to sharing
 * the forward text alone, and show an error when that text is empty too. Other share types do
 * nothing.
 */
package com.aldenix.zmjx.find.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.business.live.base.BaseActivity;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.share.WaterMaskParams;
import com.aldenix.zmjx.share.ShareHelper;
import com.aldenix.zmjx.utils.LoginHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareListener implements View.OnClickListener {
    private Context mContext;
    private int shareType;
    private int contentType;
    private String forwardWords;
    private long bizId;
    /**
     * Sent as the event's type field; stays 0 unless setBizType is called.
     */
    private int bizType;
    private String[] imgArray;
    private String videoUrl;
    private WaterMaskParams waterMaskParams;

    public ShareListener(Context context, int shareType, String forwordWords) {
        mContext = context;
        this.shareType = shareType;
        forwardWords = forwordWords;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setImgArray(String[] imgArray) {
        this.imgArray = imgArray;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWaterMaskParams(WaterMaskParams waterMaskParams) {
        this.waterMaskParams = waterMaskParams;
    }

    @Override
    public void onClick(View v) {
        //判断是否登录
        if (!LoginHelper.hasLogin()) {
            AppRouter.startLogin();
        } else {
            if (2 == shareType) {
                if (!TextUtils.isEmpty(videoUrl)) {
                    ShareHelper.shareVideoV2(mContext, videoUrl, forwardWords);
                    send();
                } else {
                    // The error branch casts mContext to BaseActivity, so this listener must be
                    // built with such an activity as its context or that cast throws.
                    if (!TextUtils.isEmpty(forwardWords)) {
                        ShareHelper.shareText(mContext, forwardWords);
                        send();
                    } else {
                        ((BaseActivity) mContext).showError("转发内容为空");
                    }
                }
            } else if (1 == shareType) {
                // Copies the array into a list, so a null array becomes an empty list and falls
                // through to the text share.
                List<String> shareUrls = imgArray == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(imgArray));
                if (shareUrls.size() > 0) {
                    AppRouter.openShareDialog(mContext, waterMaskParams, shareUrls, forwardWords);
                    send();
                } else {
                    if (!TextUtils.isEmpty(forwardWords)) {
                        ShareHelper.shareText(mContext, forwardWords);
                        send();
                    } else {
                        ((BaseActivity) mContext).showError("转发内容为空");
                    }
                }
            }
        }
    }

    /**
     * No event is published when the error is shown or the user is sent to login.
     */
    private void send() {
        Bundle bundle = new Bundle();
        bundle.putLong("bizId", bizId);
        bundle.putInt("type", bizType);
        bundle.putInt("interactive", 3);
        LiveBus.publish(18, bundle);
    }
}
