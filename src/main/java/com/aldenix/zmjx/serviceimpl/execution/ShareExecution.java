/*
 * Handles /app/shareMaterial: it checks that there is a video or at least one image URL to share,
 * then starts ShareDialogActivity with a bundle that names ShareDialog as the fragment and carries
 * the video, cover, image list, remark and material id.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.serviceimpl.model.ShareArgs;
import com.aldenix.zmjx.share.ShareDialog;
import com.aldenix.zmjx.sharecomponent.ShareDialogActivity;

import java.util.ArrayList;
import java.util.Arrays;

@Service(path = "/app/shareMaterial")
public class ShareExecution extends SyncExecution<ShareArgs> implements IService {
    @Override
    protected void onExecution(ShareArgs data, BridgeCallback bridgeCallback) {
        // Image URLs arrive as one comma-separated string, so "a,b" splits into two entries, while
        // "," splits to length 0 because split drops trailing empty strings and so counts as
        // nothing to share.
        if (TextUtils.isEmpty(data.getVideoUrl()) && (TextUtils.isEmpty(data.getImgUrls()) || data.getImgUrls().split(",").length == 0)) {
            ToastUtil.show(getActivity(), "没有可分享内容");
            return;
        }
        Intent intent = new Intent(getActivity(), ShareDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_content_fragment", ShareDialog.class);
        bundle.putString("videoUrl", data.getVideoUrl());
        bundle.putString("videoCoverUrl", data.getVideoCoverUrl());
        // An empty image string becomes an empty list rather than null, so both branches put a
        // list into the bundle.
        bundle.putStringArrayList("imageUrlList", TextUtils.isEmpty(data.getImgUrls())
                ? new ArrayList<>() : new ArrayList<>(Arrays.asList(data.getImgUrls().split(","))));
        bundle.putString("forwords", data.getTjRemark());
        // needAttachPoster is set to true on every share started here.
        bundle.putBoolean("needAttachPoster", true);
        bundle.putInt("extra", data.getMaterialId());
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
}
