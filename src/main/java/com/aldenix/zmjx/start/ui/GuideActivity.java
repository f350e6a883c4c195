/*
 * Runs the full-screen first-run guide: three image pages in a ViewPager, with a row of grey dots
 * and a red dot that slides along the row as the pages scroll. initView builds the page images and
 * dots through initDatas and only then attaches the adapter that serves them. A one-shot layout
 * listener measures the gap between dots, and the scroll listener uses that gap to place the red
 * dot. On the last page the start button replaces the dots. Either the skip or the start button
 * opens Guide2_0Activity and closes this screen.
 */
package com.aldenix.zmjx.start.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager vpGuide;
    private LinearLayout llContainer;
    private ImageView ivRed;
    private TextView startBtn,skipBtn;

    /**
     * Each id becomes one page and one grey dot, so this array's length sets the page count and
     * the dot count.
     */
    private int mImageIds[] = new int[]{
            R.drawable.shasp1, R.drawable.shasp2, R.drawable.shasp3
    };

    private ArrayList<ImageView> mImageViewList;
    /**
     * Pixel distance between the left edges of neighbouring dots. It stays 0 until the first
     * layout, so any scroll before then leaves the red dot at margin 0.
     */
    private int mPaintDis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.guide_page);
        initView();

    }

    private void initView() {
        vpGuide = findViewById(R.id.vp_guide);
        startBtn = findViewById(R.id.start_btn);
        llContainer = findViewById(R.id.ll_container);
        ivRed = findViewById(R.id.iv_red);
        skipBtn = findViewById(R.id.skip_btn);
        startBtn.setOnClickListener(this);
        skipBtn.setOnClickListener(this);

        //初始化数据
        initDatas();

        // The adapter is created after initDatas because getCount and instantiateItem read
        // mImageViewList, which initDatas fills.
        GuideAdapter guideAdapter = new GuideAdapter();
        // The true argument asks ViewPager to draw pages in reverse order, which this
        // transformer's depth effect is used with.
        vpGuide.setPageTransformer(true,new DepthPageTransformer());
        vpGuide.setAdapter(guideAdapter);


        /**
         * 监听layout方法结束事件，位置确定后才能取到小圆点的坐标
         * 在Activity初始化的时候，视图树是没有初始化完毕的
         * 利用视图树的状态改变监听，拿到小圆点之间的距离
         */
        ivRed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the gap is measured once.
                // getChildAt(1) needs at least two dots, and there are three.
                ivRed.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: if the first dot's left edge is at 0 and the second's is at 40,
                // mPaintDis becomes 40.
                mPaintDis = llContainer.getChildAt(1).getLeft() - llContainer.getChildAt(0).getLeft();
                System.out.println("距离：" + mPaintDis);
            }
        });


        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The red dot's margin is the whole pages passed times the gap, plus the fraction
                // of the current swipe. With mPaintDis 40, position 1 and offset 0.5, the margin
                // is 20 + 40 = 60, halfway between the second and third dots.
                int leftMargin = (int) (mPaintDis * positionOffset) + position * mPaintDis;

                // The cast needs ivRed's parent to be a RelativeLayout. Any other parent type
                // throws ClassCastException here.
                RelativeLayout.LayoutParams layoutaParams = (RelativeLayout.LayoutParams) ivRed.getLayoutParams();
                layoutaParams.leftMargin = leftMargin;
                ivRed.setLayoutParams(layoutaParams);
            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("position:" + position);
                // With three images, size() - 1 is 2, so only the third page shows the start
                // button and hides the dots.
                if (position == mImageViewList.size()-1){
                    startBtn.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.GONE);
                    ivRed.setVisibility(View.GONE);
                }else {
                    startBtn.setVisibility(View.GONE);
                    llContainer.setVisibility(View.VISIBLE);
                    ivRed.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println("state:" + state);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.skip_btn:
            // No break after skip_btn, so both buttons fall through to the same navigation.
            case R.id.start_btn:
                startActivity(new Intent(this,Guide2_0Activity.class));
                finish();
                break;
        }
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // matches a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same prebuilt ImageView is reused each time. destroyItem must remove it from the
            // container first, because adding a view that still has a parent throws.
            ImageView imageView = mImageViewList.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Must run before the adapter is attached, and before layout so the dots exist when mPaintDis
     * is measured.
     */
    public void initDatas() {
        //初始化展示图片的imageView
        mImageViewList = new ArrayList<ImageView>();

        for (int i = 0; i < mImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(mImageIds[i]);
            mImageViewList.add(imageView);


            //初始化引导页的小灰点
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_point);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first dot has no left margin and each later dot has a 20 px gap. The measured
            // mPaintDis therefore includes this 20 plus one dot width.
            if (i > 0) {
                params.leftMargin = 20;
            }
            point.setLayoutParams(params);
            // These dots are the children whose positions the layout listener reads to work out
            // mPaintDis.
            llContainer.addView(point);
        }
    }
}
