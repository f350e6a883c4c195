/*
 * Shows a sign-in coupon popup with an interaction express ad and a button that plays a rewarded
 * video to claim more coupons. showSignDialog sets couponNum and the CompletionHandler before
 * showing. onBindView then wires the button and the close action and fills in the count. A
 * verified video leads to watchAD, which posts ad type 1 and replaces the count with the value
 * from the server. Each dismiss releases the ads and completes the handler if one was given.
 */
package com.aldenix.zmjx.activities;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.activities.model.WatchAdModel;
import com.aldenix.zmjx.activities.params.WatchADParams;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.ads.AdsHelper;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.point.PointParams;
import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.CompletionHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignDialog extends PopDialog  {

    private static final String CODE_ID = "934385044";
    private static final String REWARD_CODE_ID = "934385798"; // 激励视频广告

    private TextView reward_tips, couponNumTxt;
    private View adBtn;
    public String couponNum;
    private FrameLayout mExpressContainer;
    private AdsHelper adsHelper;
    public CompletionHandler completionHandler;

    /**
     * The fields are set before show, so onBindView, which runs while the dialog is being shown,
     * can read them.
     */
    public static void showSignDialog(AppCompatActivity activity, String couponNum, CompletionHandler handler) {
        SignDialog dialog = new SignDialog();
        dialog.couponNum = couponNum;
        dialog.completionHandler = handler;
        dialog.show(activity, activity.getSupportFragmentManager(), "sign dialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sign_dialog;
    }

    @Override
    protected void onBindView(View view) {
        adsHelper = new AdsHelper();
        reward_tips = view.findViewById(R.id.reward_tips);
        couponNumTxt = view.findViewById(R.id.coupon_num);
        mExpressContainer = view.findViewById(R.id.express_container);
        adBtn = view.findViewById(R.id.ad_btn);
        // Each click loads a new rewarded video. It also logs the click through point(), whether
        // or not the video is later verified.
        adBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adsHelper.loadRewardAd(getActivity(), REWARD_CODE_ID, new AdsHelper.RewardVerifyListener() {
                    @Override
                    public void verify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if(rewardVerify) {
                            watchAD();
                        }
                    }
                });
                point();
            }
        });
        setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initData();
    }

    /**
     * Fire-and-forget: it subscribes on the io scheduler with no observer, so any result or error
     * is ignored.
     */
    private void point() {
        PointParams pointBean = new PointParams();
        pointBean.setType("snatch_sign_in_double_btn");
        RequestServer.getServer().poin("application/json", pointBean)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void initData() {
        // String concatenation turns a null couponNum into the text "null" followed by the suffix.
        couponNumTxt.setText(couponNum + "张");
        adsHelper.loadInteractionExpressAd(mExpressContainer, CODE_ID);
    }

    /**
     * Claims the video reward. It does nothing when the fragment has no activity, because the
     * lifecycle binding needs one.
     */
    private void watchAD() {
        if (getActivity() == null) return;
        WatchADParams watchADParams = new WatchADParams();
        watchADParams.setAdType(1);
        RequestServer.getServer()
                .watchAD("application/json", watchADParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getActivity(), Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CommonEntry<WatchAdModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<WatchAdModel> model) {
                        WatchAdModel adModel = model.getEntry();
                        // A null entry or a detached activity ends the update without a message.
                        if (adModel == null) return;
                        if (getActivity() == null) return;
                        ((ZMActivity) getActivity()).showSuccess("领券成功");
                        reward_tips.setVisibility(View.VISIBLE);
                        couponNumTxt.setText(adModel.getSeizeCouponNum() + "张");
                        // Hiding the button after success stops a second claim from this dialog.
                        adBtn.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        if (getActivity() != null) ((ZMActivity) getActivity()).showError(error.message);
                    }
                });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adsHelper != null) adsHelper.releaseAds();
        Log.d("TAG", "handler is null : " + (completionHandler == null));
        if (completionHandler != null) completionHandler.complete();
    }

}
