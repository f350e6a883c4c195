/*
 * Drives the slide-out and slide-in animation of one bar view and its icon, and binds the icon
 * image and the bar's tap action. bindView must come first, because every other method uses the
 * two views it stores. Each slide cancels the running set and starts a new one that moves icon and
 * bar horizontally and changes the bar's alpha together. release stops everything and hides both
 * views.
 */
package com.aldenix.zmjx.find.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.find.entry.SlideBarEntry;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * 滑动条，负责各个滑动条显示动画
 */

public class SlideBar {
    /**
     * Null until bindView; also supplies the Context for the dimension lookup and page navigation.
     */
    private View targetBar;
    private ImageView icon;
    /**
     * Each slide replaces the set. Cancelling the old one stops whichever slide is still running
     * before the next one starts.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Animators of the latest slide, null before the first one. Each new slide reads their current
     * animated values as start points, so reversing mid-slide continues from where the views are
     * instead of jumping.
     */
    private ObjectAnimator animatorIcon, animatorBarAlpha, animatorBarTranslate;

    public void bindView(View targetBar, ImageView icon) {
        this.targetBar = targetBar;
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            targetBar.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
        } else {
            targetBar.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the icon from the entry's URL and makes a tap on the bar open the entry's skip URL; a
     * later call replaces the listener with one holding the new entry.
     */
    public void bindIcon(final SlideBarEntry entry) {
        ImageLoader.displayImage(icon, entry.getIconUrl());
        targetBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPageUtil.pushPage(targetBar.getContext(), entry.getSkipUrl());
            }
        });
    }

    /**
     * Moves the icon left by distance and the bar left by its width minus half of distance, fading
     * the bar toward 0.6 alpha over 1000 ms. Example: distance 63 px and width 300 px give icon
     * -63 and bar -(300 - 31.5) = -268.5, so 31.5 px of the bar stay past its original left edge.
     */
    public void slideOut() {
        float alphaValue = 0;
        float iconTranslateXValue = 0;
        float barTranslateXValue = 0;
        if (null == animatorBarAlpha) {
            alphaValue = 0;
        } else {
            alphaValue = (float) animatorBarAlpha.getAnimatedValue();
        }
        float distance = targetBar.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_63);
        if (null == animatorIcon) {
            iconTranslateXValue = 0f;
        } else {
            iconTranslateXValue = (float) animatorIcon.getAnimatedValue();
        }
        if (null == animatorBarTranslate) {
            barTranslateXValue = 0f;
        } else {
            barTranslateXValue = (float) animatorBarTranslate.getAnimatedValue();
        }
        // The start values were read above, before this cancel, so they come from the slide being
        // interrupted.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorIcon = ObjectAnimator.ofFloat(icon, "translationX", iconTranslateXValue, -distance);
        animatorBarAlpha = ObjectAnimator.ofFloat(targetBar, "alpha", alphaValue, 0.6f);
        // An unmeasured bar has width 0, which makes this target +distance/2.
        animatorBarTranslate = ObjectAnimator.ofFloat(targetBar, "translationX", barTranslateXValue, -(targetBar.getMeasuredWidth() - distance / 2f));
        animatorSet.play(animatorIcon).with(animatorBarAlpha).with(animatorBarTranslate);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Brings icon and bar back to translation 0 and the bar to alpha 1 from wherever the last
     * slide left them.
     */
    public void slideIn() {
        float barTranslateXValue = 0;
        float alphaValue = 0;
        float iconTranslateXValue = 0;
        if (null == animatorBarTranslate) {
            barTranslateXValue = 0f;
        } else {
            barTranslateXValue = (float) animatorBarTranslate.getAnimatedValue();
        }
        if (null == animatorIcon) {
            iconTranslateXValue = 0f;
        } else {
            iconTranslateXValue = (float) animatorIcon.getAnimatedValue();
        }
        if (null == animatorBarAlpha) {
            alphaValue = 0;
        } else {
            alphaValue = (float) animatorBarAlpha.getAnimatedValue();
        }
        // No new duration is set here. If slideOut ran earlier, the new set takes over its 1000 ms;
        // otherwise each animator keeps its own default.
        long duration = animatorSet.getDuration();
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        if (duration >= 0) {
            animatorSet.setDuration(duration);
        }
        animatorIcon = ObjectAnimator.ofFloat(icon, "translationX", iconTranslateXValue, 0);
        animatorBarAlpha = ObjectAnimator.ofFloat(targetBar, "alpha", alphaValue, 1);
        animatorBarTranslate = ObjectAnimator.ofFloat(targetBar, "translationX", barTranslateXValue, 0);
        animatorSet.play(animatorIcon).with(animatorBarAlpha).with(animatorBarTranslate);
        animatorSet.start();
    }

    /**
     * Cancels before hiding; the views keep the translation and alpha reached at cancel time.
     */
    public void release() {
        if (animatorIcon != null) {
            animatorIcon.cancel();
        }
        if (animatorBarAlpha != null) {
            animatorBarAlpha.cancel();
        }
        if (animatorBarTranslate != null) {
            animatorBarTranslate.cancel();
        }

        if (animatorSet != null) {
            animatorSet.cancel();
        }
        setVisible(false);
    }
}
