/*
 * Full-screen pager that shows a list of image URLs, and is registered as a service at path
 * /app/showImages. It is started with a string list under URLS and a start index under POSITION. A
 * circle indicator follows the pager only when there are two or more images. The save button
 * downloads the current page's image as a bitmap and stores it in the gallery, and finishing plays
 * a zoom-close animation.
 */
package com.aldenix.zmjx.find.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.ui.bubles.indicator.CirclePageIndicator;
import com.aldenix.zmjx.home.ui.bubles.indicator.PageIndicator;
import com.aldenix.zmjx.imageloader.IResult;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;
import com.aldenix.zmjx.share.ShareHelper;
import com.aldenix.zmjx.widget.MultiTouchViewPager;

import java.util.ArrayList;

@Service(path = "/app/showImages")
public class ShowImgActivity extends AppCompatActivity implements IService {

    public static final String URLS = "urls";
    public static final String POSITION = "position";

    private MultiTouchViewPager showImgVp;
    private ShowImgPageAdapter showImgPageAdapter;
    private int position = 0;
    /**
     * Starts empty so the adapter and indicator still get a list when the extras are missing.
     */
    ArrayList<String> urls = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_image_page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.getStringArrayList(URLS) == null) {
            finish();
        } else {
            urls = extras.getStringArrayList(URLS);
            // POSITION falls back to 0 when absent, which shows the first image.
            position = extras.getInt(POSITION);
        }

        showImgVp = findViewById(R.id.show_img_vp);
        showImgPageAdapter = new ShowImgPageAdapter(this, urls);
        showImgVp.setAdapter(showImgPageAdapter);

        PageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(showImgVp);
        showImgVp.addOnPageChangeListener(indicator);
        showImgVp.setCurrentItem(position);
        if (urls.size() < 2) {
            ((CirclePageIndicator) indicator).setVisibility(View.GONE);
        } else {
            ((CirclePageIndicator) indicator).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.show_img_save).setOnClickListener((v) -> {
            int currentItem = showImgVp.getCurrentItem();
            // Loads the image behind the page visible at the moment of the tap. A failed load is
            // ignored and nothing is saved.
            ImageLoader.with(this).source(urls.get(currentItem)).listener(new IResult<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    ShareHelper.savePic2Gallery(ShowImgActivity.this, bitmap);
                }

                @Override
                public void onFail() {

                }
            }).build().load();
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish so the closing transition is the zoom-close animation.
        overridePendingTransition(0, R.anim.activity_zoom_close);
    }

    @Override
    protected void onDestroy() {
        // Frees the image loader's memory cache before the activity is torn down.
        ImageLoaderManager.getInstance().cleanMemory();
        super.onDestroy();
    }
}
