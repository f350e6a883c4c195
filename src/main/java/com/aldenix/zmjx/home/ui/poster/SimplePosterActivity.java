/*
 * General poster with a share sheet. It reads a URL-encoded background address and optional QR
 * text from router parameters, decodes the address and loads it as the background. The QR image is
 * shown only when the text is non-empty. Any click other than cancel first takes a snapshot of the
 * poster layout, writes it as a compressed temporary image and puts its path in the inherited
 * image list before the base share handling runs.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.share.ShareActivity;
import com.aldenix.zmjx.share.ShareHelper;
import com.aldenix.zmjx.utils.BitmapUtils;
import com.aldenix.zmjx.utils.QRUtils;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 通用海报
 * <p>
 * 必传参数：
 * bgUrl：海报背景 url，URLEncoder 之后进行传递
 * qrCode：需要生成二维码的内容，可为 null 或""
 */
@Service(path = "/poster/simplePoster")
public class SimplePosterActivity extends ShareActivity implements IService {

    private View posterLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        // Without an intent there are no router parameters, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }

        findViewById(R.id.save_gallery_btn).setVisibility(View.VISIBLE);
        posterLayout = findViewById(R.id.poster_layout);

        ImageView qrCodeIv = findViewById(R.id.common_poster_qr_code);
        ImageView posterBgIv = findViewById(R.id.common_poster_background);
        TextView caption = findViewById(R.id.common_poster_text);

        // If decoding throws, the address stays at this initial value.
        String url = "";
        try {
            url = URLDecoder.decode(getRouterString("bgUrl"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String qrCode = getRouterString("qrCode");

        if (TextUtils.isEmpty(qrCode)) {
            qrCodeIv.setVisibility(View.GONE);
            caption.setVisibility(View.GONE);
        } else {
            qrCodeIv.setVisibility(View.VISIBLE);
            caption.setVisibility(View.GONE);
        }

        int size = ResourceUtils.getSize(R.dimen.qb_px_180);
        Bitmap qrBitmap = QRUtils.createQRCodeBitmap(qrCode, size, size, Color.BLACK, Color.WHITE);
        qrCodeIv.setImageBitmap(qrBitmap);

        ImageLoader.displayImage(posterBgIv, url);

    }

    @Override
    public int initLayoutId() {
        return R.layout.share_simple_dialog;
    }

    @Override
    public void onClick(View v) {
        // Every clicked view other than cancel goes through the snapshot first, so the base
        // handler finds a fresh image path.
        if (v.getId() != R.id.cancel_btn) {
            posterLayout.buildDrawingCache();
            Bitmap bitmapShare = posterLayout.getDrawingCache();

            String tmpPath = ShareHelper.generateTmpFilePath(this);
            try {
                // The snapshot is compressed and written to the temporary path, with 800 * 1024 =
                // 819200 as the size argument.
                BitmapUtils.compressAndGenImage(bitmapShare, tmpPath, 800 * 1024);

                if (imgList == null) {
                    imgList = new ArrayList<>();
                }
                // The list is cleared so that it holds only this one path.
                imgList.clear();
                imgList.add(tmpPath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(this, "图片生成失败，请重试");
                // On failure the click stops here and super.onClick is never reached.
                return;
            }
        }
        super.onClick(v);
    }

}
