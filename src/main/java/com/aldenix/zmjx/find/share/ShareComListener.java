/*
 * Click handler that shares a list of images through ZMShare and then publishes an interaction
 * event on LiveBus. The caller builds it with a context, the images and the forward text, then
 * sets the content type, platform and business id before any click. Content type 1 makes the first
 * image the main share parameter and the rest extra image URLs. Type 2 makes every image a main
 * parameter and sends no extra images. Any other type, or a null or empty list, makes the click do
 * nothing.
 */
package com.aldenix.zmjx.find.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.business.share.SharePicParam;
import com.aldenix.zmjx.find.model.ImageModel;
import com.aldenix.zmjx.share.ZMShare;

import java.util.ArrayList;
import java.util.List;

public class ShareComListener implements View.OnClickListener {
    private Context mContext;
    private List<ImageModel> imageModelList;
    private int platForm;
    /**
     * Chooses the branch in onClick; only 1 and 2 act, so the default 0 turns a click into a
     * no-op.
     */
    private int contentType;
    private String forwardWords;
    /**
     * Sent as bizId in the published event; stays 0 if setBizId is never called.
     */
    private long bizId;

    public ShareComListener(Context context, List<ImageModel> imageModelList, String forwordWords) {
        mContext = context;
        this.imageModelList = imageModelList;
        forwardWords = forwordWords;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    //    1-分享单张图片, 2-分享一组图片
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }


    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    @Override
    public void onClick(View v) {
        if (1 == contentType) {  //分享一张图片
            if (null != imageModelList && imageModelList.size() > 0) {
                //主图
                ArrayList<SharePicParam> mainImgInfoList = new ArrayList<>(1);
                SharePicParam sharePicParam = new SharePicParam();
                sharePicParam.setImageUrls(imageModelList.get(0).getPicUrl());
                sharePicParam.setImgType("1");
                sharePicParam.setPlatForm(platForm);
                sharePicParam.setItemId(imageModelList.get(0).getId());
                mainImgInfoList.add(sharePicParam);

                //子图
                ArrayList<String> subImgUrlList = new ArrayList<>();
                // With three images, indices 1 and 2 become extra URLs while index 0 stays the
                // main image.
                if (imageModelList.size() > 1) {
                    for (int i = 1; i < imageModelList.size(); i++) {
                        subImgUrlList.add(imageModelList.get(i).getPicUrl());
                    }
                }
                ZMShare.with(mContext).params(mainImgInfoList).imgs(subImgUrlList).forwords(forwardWords).platform(4).build().share();
                // The event is published only after a share was started, so a null or empty list
                // sends nothing.
                send();
            }
        } else if (2 == contentType) {
            if (null != imageModelList && imageModelList.size() > 0) {
                //主图
                ArrayList<SharePicParam> mainImgInfoList = new ArrayList<>(imageModelList.size());
                for (ImageModel model : imageModelList) {
                    SharePicParam item = new SharePicParam();
                    item.setItemId(model.getId());
                    item.setImgType("1");
                    item.setPlatForm(platForm);
                    item.setImageUrls(model.getPicUrl());
                    mainImgInfoList.add(item);
                }
                //子图
                ArrayList<String> subImgUrlList = new ArrayList<>();
                ZMShare.with(mContext).params(mainImgInfoList).imgs(subImgUrlList).forwords(forwardWords).platform(4).build().share();
                send();
            }
        }
    }

    /**
     * Publishes event 18 with the business id, a fixed type of 1 and interactive 3; unlike
     * ShareListener, the type here comes from no setter.
     */
    private void send() {
        Bundle bundle = new Bundle();
        bundle.putLong("bizId", bizId);
        bundle.putInt("type", 1);
        bundle.putInt("interactive", 3);
        LiveBus.publish(18, bundle);
    }
}
