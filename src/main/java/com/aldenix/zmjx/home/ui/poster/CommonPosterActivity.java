/*
 * Poster screen reached through the router path /app/commonPoster that draws a background image
 * and a QR code from router parameters. initView reads bgPicUrl and qrCode, hides the QR view when
 * no link is given, renders the link as a black-on-white QR bitmap, and loads the background
 * through ImageLoader.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.QRUtils;
import com.aldenix.zmjx.utils.ResourceUtils;

@Route(path = "/app/commonPoster")
public class CommonPosterActivity extends ShowPosterActivity {

    @Override
    public void initView() {
        // Without an intent there are no router parameters to read, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }
        ImageView qrCodeImg = (ImageView) findViewById(R.id.common_poster_qr_code);
        ImageView bgImg = (ImageView) findViewById(R.id.common_poster_background);
        TextView textView = (TextView) findViewById(R.id.common_poster_text);

        String bgPicUrl = getRouterString("bgPicUrl");
        String codeLinkUrl = getRouterString("qrCode");

        // The text view is hidden in both branches; only the QR image's visibility depends on
        // whether a link was passed.
        if (TextUtils.isEmpty(codeLinkUrl)) {
            qrCodeImg.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            qrCodeImg.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }

        // The same dimension is used for width and height, so the QR bitmap is square.
        int codeSize = ResourceUtils.getSize(R.dimen.qb_px_180);
        qrCodeImg.setImageBitmap(QRUtils.createQRCodeBitmap(codeLinkUrl, codeSize, codeSize, Color.BLACK, Color.WHITE));

        ImageLoader.displayImage(bgImg, bgPicUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_poster;
    }

}
