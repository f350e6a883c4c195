// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central: the classic footer, a progress image beside a state text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class ClassicsFooter extends InternalAbstract implements RefreshFooter {

    private static final String REFRESH_FOOTER_PULLING = "上拉加载更多";
    private static final String REFRESH_FOOTER_LOADING = "正在加载...";
    private static final String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    protected TextView mTitleText;
    protected ImageView mProgressView;
    protected Drawable mProgressDrawable;
    protected boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(SmartUtil.dp2px(60));
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER_VERTICAL);
        mProgressView = new ImageView(context);
        mProgressDrawable = new ArcDrawable();
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        int size = SmartUtil.dp2px(20);
        LinearLayout.LayoutParams lpProgress = new LinearLayout.LayoutParams(size, size);
        lpProgress.rightMargin = SmartUtil.dp2px(20);
        center.addView(mProgressView, lpProgress);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(16);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
        center.addView(mTitleText);
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(center, lpCenter);
    }

    /** Width and height of the progress image, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mProgressView.getLayoutParams();
        lp.width = lp.height = SmartUtil.dp2px(dp);
        mProgressView.setLayoutParams(lp);
        return this;
    }

    /** Gap between the progress image and the text, in dp. */
    public ClassicsFooter setDrawableMarginRight(float dp) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mProgressView.getLayoutParams();
        lp.rightMargin = SmartUtil.dp2px(dp);
        mProgressView.setLayoutParams(lp);
        return this;
    }

    public ClassicsFooter setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return this;
    }

    public ClassicsFooter setProgressDrawable(Drawable drawable) {
        mProgressView.setImageDrawable(drawable);
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mTitleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
            mProgressView.setVisibility(GONE);
        }
        return true;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!mNoMoreData) {
            mTitleText.setText(REFRESH_FOOTER_LOADING);
            mProgressView.setVisibility(VISIBLE);
        }
    }

    /**
     * This stub returns 0, so the footer starts closing at once and the finished text hardly
     * shows. The library's classic footer returns its finish duration, 500 ms by default, and
     * stays open that long.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(REFRESH_FOOTER_FINISH);
        mProgressView.setVisibility(GONE);
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging && !mNoMoreData) {
            mTitleText.setText(REFRESH_FOOTER_PULLING);
        }
    }

    /** The spinner shown while loading: a grey three-quarter ring. */
    private static class ArcDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        ArcDrawable() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
        }

        @Override
        public void draw(Canvas canvas) {
            float stroke = Math.max(2f, getBounds().width() / 10f);
            paint.setStrokeWidth(stroke);
            oval.set(getBounds());
            oval.inset(stroke, stroke);
            // The ring is drawn once and never turns. The library's classic footer spins its
            // progress image while loading.
            canvas.drawArc(oval, -90, 270, false, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
