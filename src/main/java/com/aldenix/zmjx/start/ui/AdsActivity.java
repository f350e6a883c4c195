/*
 * Shows an ad image named by the launching intent for a five-second countdown, then opens the main
 * screen. onCreate reads the intent extras, loads the image and starts the timer, and each tick
 * rewrites the skip button's text. The timer ending, the skip button and a tap on the image all
 * lead to enter. Only an image tap sets shouldRoute, so only that path hands the intent's link to
 * the router. With no image path, enter runs at once.
 */
package com.aldenix.zmjx.start.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;

public class AdsActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int DEFAULT_COUNT_DOWN_TIME = 5;
    private TextView skipBtn;
    private LauncherCountTimer countTimer;
    private String filePath;
    private String link;
    private ImageView adsImg;
    /**
     * Set only by an image tap and read by enter to decide whether the link is passed on.
     */
    private boolean shouldRoute = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 90);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.ads_page);
        if (getIntent() != null) {
            filePath = getIntent().getStringExtra("filePath");
            link = getIntent().getStringExtra("link");
        }

        adsImg = findViewById(R.id.ads_img);
        skipBtn = findViewById(R.id.skip_btn);
        skipBtn.setOnClickListener(this);
        adsImg.setOnClickListener(this);
        // With no image to show, enter runs straight away while shouldRoute is still false, so no
        // link is passed.
        if (!TextUtils.isEmpty(filePath)) {
            ImageLoader.with(this)
                    .source(filePath)
                    .target(adsImg)
                    .build()
                    .show();
            startLauncherCounter();
        } else {
            enter();
        }
    }

    private void startLauncherCounter() {
        // 5 * 1000 = 5000 ms in total, with onTick about once a second.
        countTimer = new LauncherCountTimer(DEFAULT_COUNT_DOWN_TIME * 1000, 1000);
        countTimer.start();
    }

    class LauncherCountTimer extends CountDownTimer {
        public LauncherCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 4300 ms left shows as 4.
            skipBtn.setText(String.format(getResources().getString(R.string.skip_s), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            enter();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ads_img:
                shouldRoute = true;
                // Cancelling first stops onFinish from calling enter a second time after this
                // click has already navigated.
                if (countTimer!= null){
                    countTimer.cancel();
                }
                enter();
                break;
            case R.id.skip_btn:
                shouldRoute = false;
                if (countTimer!= null){
                    countTimer.cancel();
                }
                enter();
                break;
        }
    }

    private void enter(){
        Uri uri = null;
        // The Uri is built only after an image tap with a non-empty link. Skipping, the countdown
        // ending or an empty link all pass null.
        if (shouldRoute && !TextUtils.isEmpty(link)) {
            uri = Uri.parse(link);
        }

        AppRouter.startMainAndFinish(this, uri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from running enter after the activity is gone.
        if (countTimer != null) {
            countTimer.cancel();
        }
        ImageLoaderManager.getInstance().cleanMemory();
    }
}
