/*
 * Charge poster screen that sets the poster background to a fixed width with a height 1.8 times
 * that width. It then draws a square QR code from the free_qr extra into the poster, and it loads
 * no server data.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.utils.QRUtils;

@Service(path = "/app/posterCharge")
public class HuaFreePoster extends ShowPosterActivity implements IService {

    private View poster_bg;
    private ImageView qrCode;

    @Override
    public void initView() {
        poster_bg=findViewById(R.id.poster_bg);
        qrCode=findViewById(R.id.qr_code);
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) poster_bg.getLayoutParams();
        params.width=getResources().getDimensionPixelSize(R.dimen.qb_px_490);
        // Uses the same sizing as the free-goods poster: a width of 500 px gives a height of 900.
        params.height=(int)(params.width*1.8);
        poster_bg.setLayoutParams(params);

        setupData();
    }

    private void setupData() {
        if(getIntent()!=null){

            String freeQr = getIntent().getStringExtra("free_qr");
            // With no intent, nothing is drawn. With an intent but no free_qr extra, null is
            // passed to the QR generator.
            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.qb_px_114);
            Bitmap qrCodeBitmap = QRUtils.createQRCodeBitmap(freeQr, qrCodeSize, qrCodeSize);
            qrCode.setImageBitmap(qrCodeBitmap);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.hua_free_poster;
    }
}
