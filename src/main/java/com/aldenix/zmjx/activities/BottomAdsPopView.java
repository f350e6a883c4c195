/*
 * Popup window that loads a banner ad into its container and shows itself at the bottom of an
 * activity only when an ad arrives. The constructor registers it as a lifecycle observer of the
 * context, so destroying the owner calls destroy. The destroy flag then stops a late ad callback
 * from showing the window, and each dismissal releases the ad through AdsHelper.
 */
package com.aldenix.zmjx.activities;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ads.AdsHelper;

public class BottomAdsPopView extends PopupWindow implements LifecycleObserver {
    /**
     * Code id handed to AdsHelper.loadBannerAd.
     */
    private static final String CODE_ID = "945044865";
    private boolean destroy = false;
    private FrameLayout mExpressContainer;
    private AdsHelper adsHelper;

    /**
     * The context must implement LifecycleOwner, otherwise the cast in the next line throws
     * ClassCastException.
     */
    public BottomAdsPopView(Context context) {
        super(context);
        ((LifecycleOwner) context).getLifecycle().addObserver(this);
        View contentView = View.inflate(context, R.layout.ads_container, null);
        setContentView(contentView);
        mExpressContainer = (FrameLayout) contentView.findViewById(R.id.ads_parent);
        contentView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        adsHelper = new AdsHelper();
    }

    public void show(FragmentActivity activity) {
        adsHelper.loadBannerAd(mExpressContainer, CODE_ID, new AdsHelper.AdsShowListener() {
            @Override
            public void isShow(boolean hasAds) {
                // The ad result can arrive after the owner was destroyed, so the flag stops the
                // window from being shown on a dead activity.
                if (destroy) {
                    return;
                }

                if (hasAds) {
                    final View parent = activity.getWindow().getDecorView();
                    // Anchored to the decor view at the bottom center, raised by the qb_px_44
                    // dimension from the bottom edge.
                    showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, activity.getResources().getDimensionPixelSize(R.dimen.qb_px_44));
                } else {
                    // With no ad, destroy sets the flag and dismisses, which releases the ad.
                    destroy();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // dismiss is reached from the close button, from destroy and from the no-ad path, so the
        // ad is released on every route out.
        if (adsHelper != null) {
            adsHelper.releaseAds();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        destroy = true;
        dismiss();
    }
}
