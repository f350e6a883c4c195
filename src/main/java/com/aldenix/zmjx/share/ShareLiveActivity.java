/*
 * Builds a live-stream share poster and hands a snapshot of it to the base class's share handling;
 * it is registered as a service at "/share/livePoster". onCreate reads liveType and id from the
 * "shareText" extra, hides the content and requests the live info. On success it fills in the
 * cover, avatar, title, nickname and QR code, sets forwords and shows the content. On an error or
 * an empty entry it shows a toast and finishes. A click on anything but cancel_btn saves the
 * poster as a temp image into imgList before super.onClick runs.
 */
package com.aldenix.zmjx.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.share.entity.TBLiveInfo;
import com.aldenix.zmjx.utils.BitmapUtils;
import com.aldenix.zmjx.utils.QRUtils;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 分享直播
 */
@Service(path = "/share/livePoster")
public class ShareLiveActivity extends ShareActivity implements IService {

    private ImageView mainImageView;
    private ImageView headImageView;
    private TextView ownerView;

    private TextView detailView;
    private ImageView qrCodeView;
    private View shareLayout;
    private String liveType;
    private String liveId;
    private View contentView;

    /**
     * Layout id returned to the base class.
     */
    @Override
    public int initLayoutId() {
        return R.layout.share_alibc_live_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainImageView = findViewById(R.id.share_main_image);
        headImageView = findViewById(R.id.share_head_image);
        ownerView = findViewById(R.id.share_head_owner);
        detailView = findViewById(R.id.share_head_detail);
        qrCodeView = findViewById(R.id.share_qr_code);
        shareLayout = findViewById(R.id.share_live_view);
        // This activity is the click listener, so tapping the poster goes through onClick below.
        shareLayout.setOnClickListener(this);

        // Shows the save-to-gallery button, which the layout may otherwise hide.
        findViewById(R.id.save_gallery_btn).setVisibility(View.VISIBLE);

        // 分享文案中的参数以 ':' 分隔，先替换为 '&' 再解析
        Intent intent = getIntent();
        if (intent != null) {
            String intentText = intent.getStringExtra("shareText");
            if (intentText != null) {
                // Every colon becomes '&'; for example "share?liveType=2:id=7" becomes
                // "share?liveType=2&id=7", giving liveType "2" and id "7".
                String scheme = intentText.replaceAll(":", "&");
                Uri uri = Uri.parse(scheme);
                if (uri != null) {
                    liveType = uri.getQueryParameter("liveType");
                    liveId = uri.getQueryParameter("id");
                }
            }
        }
        contentView = findViewById(android.R.id.content);
        // The whole content stays hidden until the live info arrives, so a half-filled poster is
        // neither shown nor captured.
        contentView.setVisibility(View.GONE);
        // Without a "shareText" extra, liveId and liveType stay null and are sent as null.
        getTBLiveInfo();
    }

    private void getTBLiveInfo() {

        RequestHelper.obtain(NewApi.class)
                .getTbLiveInfo(liveId, liveType)
                .callback(getViewModel(), new DefaultCallback<CommonEntry<TBLiveInfo>>() {
                    @Override
                    public void onError(Throwable tr, String msg) {
                        super.onError(tr, msg);
                        ToastUtil.show(ShareLiveActivity.this, msg);
                        finish();
                    }

                    @Override
                    public void onSuccess(CommonEntry<TBLiveInfo> entry) {
                        TBLiveInfo model = entry.getEntry();
                        if (model != null) {
                            ImageLoader.displayImage(mainImageView, entry.getEntry().getCoverUrl());
                            detailView.setText(model.getTitle());

                            // The avatar is drawn with rounded corners of the qb_px_58 size.
                            final int imgRadius = ResourceUtils.getSize(R.dimen.qb_px_58);

                            ImageLoader.
                                    with(headImageView.getContext()).
                                    source(model.getShareHeadImg()).
                                    imageRadiusPx(imgRadius).
                                    target(headImageView).
                                    build().show();

                            ownerView.setText(model.getShareNickname());
                            final int qrSize = ResourceUtils.getSize(R.dimen.qb_px_96);
                            // Black-on-white QR code for the live URL, sized as a qb_px_96 square.
                            Bitmap bitmap = QRUtils.createQRCodeBitmap(model.getQrUrl(), qrSize, qrSize, Color.BLACK, Color.WHITE);
                            qrCodeView.setImageBitmap(bitmap);
                            // The server's share content becomes the text the base class shares.
                            forwords = model.getShareContent();
                            contentView.setVisibility(View.VISIBLE);
                        } else {
                            // A null entry means there is no live info yet, so the user is told
                            // and the screen closes.
                            ToastUtil.show(ShareLiveActivity.this,"开播后可进行分享哦~",true);
                            finish();
                        }
                    }
                });
    }


    /**
     * Any view except cancel_btn, including the poster itself, triggers a fresh snapshot. imgList
     * is cleared so only the newest file is shared. If writing fails, a toast is shown and
     * super.onClick is skipped; cancel passes straight through.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.cancel_btn) {
            shareLayout.buildDrawingCache();
            Bitmap bitmap = shareLayout.getDrawingCache();
            String filePath = ShareHelper.generateTmpFilePath(this);
            try {
                BitmapUtils.compressAndGenImage(bitmap, filePath, 800 * 1024);
                if (imgList == null) {
                    imgList = new ArrayList<>();
                }
                imgList.clear();
                imgList.add(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(ShareLiveActivity.this, "图片生成失败，请重试");
                return;
            }
        }
        super.onClick(v);
    }
}
