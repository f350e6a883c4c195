/*
 * Records a finished slide-out of the home fragment's floating button, marking it out and no
 * longer animating. If a slide-in was queued meanwhile, it starts that slide-in. It sets
 * isAnimating back to true first, so further requests wait for the slide-in to finish, and a
 * destroyed button view skips the queued start.
 */
package com.aldenix.zmjx.home.ui;

import android.view.animation.Animation;

class TranslateOutAnimationListener implements Animation.AnimationListener {
    final BaseHomeFragment homeFragment;

    TranslateOutAnimationListener(BaseHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        homeFragment.isAnimating = false;
        homeFragment.isOut = true;
        homeFragment.isIn = false;
        if (null == homeFragment.floatingBtn) {
            return;
        }
        // a slide-in requested while sliding out runs once the slide-out ends
        if (homeFragment.needAnimInAfterOut) {
            homeFragment.needAnimInAfterOut = false;
            homeFragment.isAnimating = true;
            homeFragment.floatingBtn.startAnimation(homeFragment.translateInAnim);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
