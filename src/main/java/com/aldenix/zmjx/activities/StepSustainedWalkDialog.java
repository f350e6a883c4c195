/*
 * Shows a sustained-walk popup with the streak days, the earned beans and the extra beans a
 * rewarded video would add, plus an interaction express ad. show stores the three strings in the
 * fragment arguments and keeps the VideoAdCallback in a field. onBindView reads the arguments back
 * into the text views. The ad button plays a rewarded video, reports its verify flag and
 * dismisses, while the abandon text only dismisses.
 */
package com.aldenix.zmjx.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ads.AdsHelper;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

public class StepSustainedWalkDialog extends PopDialog {

    private static final String CODE_ID = "945064281";
    private static final String REWARD_CODE_ID = "945051664"; // 激励视频广告

    private AdsHelper adsHelper;
    private VideoAdCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.step_sustained_walk_dialog;
    }

    /**
     * The strings go into the arguments Bundle, which onBindView reads back with getArguments. The
     * callback is kept as a plain field.
     */
    public static void show(
            FragmentActivity activity,
            String days,
            String beanCount,
            String adRewardBeanCount,
            VideoAdCallback callback
    ) {
        FragmentManager manager = activity.getSupportFragmentManager();
        StepSustainedWalkDialog dialog = new StepSustainedWalkDialog();

        Bundle bundle = new Bundle();
        bundle.putString("days", days);
        bundle.putString("beanCount", beanCount);
        bundle.putString("adRewardBeanCount", adRewardBeanCount);
        dialog.setArguments(bundle);

        dialog.callback = callback;

        dialog.show(activity, manager);
    }

    @Override
    protected void onBindView(View view) {
        adsHelper = new AdsHelper();

        TextView beanCountTxt = (TextView) findViewById(R.id.bean_count);
        TextView abandonTxt = (TextView) findViewById(R.id.abandon);
        TextView sustainedDaysTxt = (TextView) findViewById(R.id.sustained_days);
        TextView adBtnTxt = (TextView) findViewById(R.id.step_sustained_dialog_ad_btn);

        Bundle bundle = getArguments();
        String beanCount = bundle.getString("beanCount");
        String adRewardBeanCount = bundle.getString("adRewardBeanCount");
        String days = bundle.getString("days");

        sustainedDaysTxt.setText(days);
        beanCountTxt.setText(beanCount);
        adBtnTxt.setText(adRewardBeanCount);

        abandonTxt.setOnClickListener(v -> {
            dismiss();
        });

        adBtnTxt.setOnClickListener(v -> {
            // The callback gets the verify flag whether it is true or false. The dialog then
            // closes after every outcome the listener reports.
            adsHelper.loadRewardAd(getActivity(), REWARD_CODE_ID, (rewardVerify, rewardAmount, rewardName) -> {
                if (callback != null) {
                    callback.onVideoAdDone(rewardVerify);
                }
                dismiss();
            });
        });

        FrameLayout mExpressContainer = (FrameLayout) findViewById(R.id.express_container);
        adsHelper.loadInteractionExpressAd(mExpressContainer, CODE_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adsHelper != null) adsHelper.releaseAds();
    }

    public interface VideoAdCallback {
        void onVideoAdDone(boolean rewardVerify);
    }
}
