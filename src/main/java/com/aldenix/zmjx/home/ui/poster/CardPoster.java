/*
 * Card poster screen registered under a service path. After the base activity inflates card_poster
 * into its container, initView looks up the views. setupData then draws a QR code from the card_qr
 * extra and picks one of two artwork sets from the card_type extra.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.utils.QRUtils;

@Service(path = "/app/posterCard")
public class CardPoster extends ShowPosterActivity implements IService {

    private View                    posterBg;
    private View                    cardBg;
    private ImageView               posterTips;
    private ImageView               qrCode;
    private View                    posterBottom;

    @Override
    public void initView() {
        posterBg = findViewById(R.id.card_poster);
        cardBg = findViewById(R.id.card_bg);
        posterBottom = findViewById(R.id.poster_bg_bottom);
        qrCode = findViewById(R.id.qr_code);
        posterTips=findViewById(R.id.card_poster_tips);
        // Called only after every view reference above is assigned, because setupData writes to
        // all of them.
        setupData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_poster;
    }

    private void setupData() {
        if (getIntent() != null) {
            String cardType = getIntent().getStringExtra("card_type");
            String cardQr = getIntent().getStringExtra("card_qr");

            // The QR bitmap is square, with its side taken from a dimension resource, and is drawn
            // in the given foreground color on a white background.
            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.qb_px_98);
            Bitmap qrCodeBitmap = QRUtils.createQRCodeBitmap(cardQr, qrCodeSize, qrCodeSize,
                    Color.parseColor("#8C602B"), Color.WHITE);
            qrCode.setImageBitmap(qrCodeBitmap);
            // Only the exact string "2" selects the second artwork set; any other value, including
            // a missing extra, falls to the default set.
            if("2".equals(cardType)){
                cardBg.setBackground(getResources().getDrawable(R.drawable.card_poster_bg2));
                posterBottom.setBackground(getResources().getDrawable(R.drawable.card_poster_bottom2));
                posterTips.setImageResource(R.drawable.card_poster_tips2);
            }else{
                cardBg.setBackground(getResources().getDrawable(R.drawable.card_poster_bg));
                posterBottom.setBackground(getResources().getDrawable(R.drawable.card_poster_bottom));
                posterTips.setImageResource(R.drawable.card_poster_tips);
            }


        }
    }
}
