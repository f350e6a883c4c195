/*
 * Records a finished slide-in of the home fragment's floating button: it clears isAnimating and
 * marks the button in rather than out, so the next channel-56 request is judged against that
 * state.
 */
package com.aldenix.zmjx.home.ui;

import android.view.animation.Animation;

class TranslateInAnimationListener implements Animation.AnimationListener {

    final BaseHomeFragment homeFragment;

    TranslateInAnimationListener(BaseHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        homeFragment.isAnimating = false;
        homeFragment.isIn = true;
        homeFragment.isOut = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
