/*
 * Launch screen that waits for a short timer and for an ad decision, runs a permission chain, then
 * either shows a third-party splash ad or moves to the main screen. initData starts a 500 ms
 * timer, creates the ad client, schedules WebView pool warm-up for idle time, sizes the containers
 * and asks the view model for a switch value. A null or closed switch loads the splash ad, while
 * an open one marks the ad step done. Ad callbacks and the switch publish on LiveBus key 45, whose
 * subscriber reruns checkPermission. The permission chain ends in enter, which acts only once both
 * timeCountFinish and advertFinish are true.
 */
package com.aldenix.zmjx.start.ui;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.aldenix.thirdparty.ad.AdManager;
import com.aldenix.util.DisplayUtil;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;
import com.aldenix.zmjx.login.model.SwitchModel;
import com.aldenix.zmjx.start.viewmodel.SplashViewModel;
import com.aldenix.zmjx.webview.webview.WebViewPool;

import permissions.dispatcher.PermissionRequest;

public class SplashActivity extends ZMActivity<SplashViewModel> {

    /**
     * Milliseconds passed to loadSplashAd as its load timeout.
     */
    private static final int AD_TIME_OUT = 3000;

    LinearLayout mBottomContainer;
    FrameLayout mSplashContainer;

    private static final String CODE_ID = "YOUR_SPLASH_CODE_ID";
    private TTAdNative mTTAdNative;
    private TTSplashAd splashAd; //开屏广告

    /**
     * Total timer length in milliseconds. onTick is empty, so only the onFinish at the end
     * matters.
     */
    private static final int DEFAULT_COUNT_DOWN_TIME = 500;
    private LauncherCountTimer countTimer;

    private int bottomHeight;
    private int adHeight;
    private boolean timeCountFinish = false;
    private String filePath;

    @Override
    public int initLayoutId() {
        return R.layout.splash_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the task root and was started by a launcher MAIN intent, it
        // finishes at once. Tapping the launcher icon while the app's task is running then does
        // not put another splash on top.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.getSwitchModelMediatorLiveData().observe(this, new Observer<SwitchModel>() {
            @Override
            public void onChanged(SwitchModel switchModel) {
                // A null switch is treated like a closed one and loads the ad. An open switch
                // skips the ad, marks the ad step done and triggers the permission chain through
                // key 45.
                if(switchModel != null) {
                    if (switchModel.isOpen() == false) {
                        loadSplashAd();
                    } else {
                        advertFinish = true;
                        LiveBus.publish(45, false);
                    }
                } else {
                    loadSplashAd();
                }
            }
        });

        LiveBus.subscribe(45, this, Boolean.class, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean supportSovDraw) {
                // The Boolean payload is ignored, so any publish on key 45 simply retries the
                // permission chain.
                checkPermission();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.transparencyBar(this, 90);
        StatusBarUtil.StatusBarLightMode(this);
        // Started before the ad client and the switch request, so the 500 ms wait overlaps the ad
        // loading.
        startLauncherCounter();
        mTTAdNative = AdManager.get().createAdNative(this);
        // Runs once, the first time the main queue goes idle, so WebView setup does not delay the
        // first frame.
        Looper.myQueue().addIdleHandler(new WebViewPoolHandler());
        // This early check can reach enter before either flag is set, and enter then does nothing.
        // The timer's onFinish and the key 45 subscriber retry it later.
        checkPermission();
        setViewParams();
        viewModel.getSwitch();
    }

    private void setViewParams() {
        //屏幕高度
        int screenHeight = DisplayUtil.getScreenHeight(this);

        //开屏广告高度 占屏幕4/5
        adHeight = screenHeight *4/5;

        bottomHeight = screenHeight-adHeight;

        // The cast needs both containers' parent to be a LinearLayout.
        LinearLayout.LayoutParams splashParams = (LinearLayout.LayoutParams) mSplashContainer.getLayoutParams();
        splashParams.height = adHeight;
        mSplashContainer.setLayoutParams(splashParams);

        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) mBottomContainer.getLayoutParams();
        bottomParams.height = bottomHeight;
        mBottomContainer.setLayoutParams(bottomParams);
    }

    private void startLauncherCounter() {
        countTimer = new LauncherCountTimer(DEFAULT_COUNT_DOWN_TIME, 1000);
        countTimer.start();
    }

    private void getAdvert(){
        if (SPUtils.getData("login_stats",false)) {
            viewModel.getAdverstList("5");
        }else{
            advertFinish = true;
            checkPermission();
        }
    }

    private boolean checkingPermission = false;
    private boolean advertFinish = false;

    /**
     * 检查权限
     */
    private void checkPermission() {
        // While one permission run is in flight, repeated triggers return here. showLocation and
        // the denial callbacks clear the flag so a later trigger can run again.
        if (checkingPermission)
            return;
        checkingPermission = true;
        // The PermissionsDispatcher helper calls launcher once its permissions are granted.
        // Otherwise it goes to the rationale or denial methods below.
        SplashActivityPermissionsDispatcher.launcherWithPermissionCheck(this);
    }

    private boolean mForceGoMain;

    private void enter() {

        Log.e(">>>>>", "" + timeCountFinish + advertFinish);

        // Both conditions must hold. If the timer finishes while the ad is still loading, enter
        // waits until an ad callback sets advertFinish and publishes on key 45. If the ad loads
        // first, onSplashAdLoad sets both flags itself.
        if (timeCountFinish && advertFinish) {
            Uri uri = null;
            // A non-empty filePath means a splash ad was loaded. Even then, a data Uri on the
            // launching intent takes precedence and goes straight to the main screen.
            if (!TextUtils.isEmpty(filePath)) {
                if (getIntent() != null) {
                    uri = getIntent().getData();
                }
                Intent intent = new Intent();
                if (uri != null) {
                    AppRouter.startMainAndFinish(this, uri);
                } else {
                    setAdvert();
                }
            } else {
                if (getIntent() != null) {
                    uri = getIntent().getData();
                }
                Intent intent = new Intent();
                if (uri != null) {
                    intent.setData(uri);
                }
                // uri may be null here, in which case the main screen opens without a deep link.
                AppRouter.startMainAndFinish(this, uri);
            }
        }
    }

    private void setAdvert(){
        Log.d(TAG, "setAdvert : " + (mSplashContainer == null));
        // With no container this returns without navigating.
        if(mSplashContainer == null) return;

        // With no ad object, filePath is cleared and enter() takes the plain path to the main
        // screen.
        if(splashAd == null) {
            filePath = null;
            enter();
            return;
        }

        View view = splashAd.getSplashView();
        // A loaded ad with no view cannot be shown, so filePath is cleared. Both flags are already
        // true, so enter then takes the plain path to the main screen.
        if (view != null) {
            mSplashContainer.setVisibility(View.VISIBLE);
            mBottomContainer.setVisibility(View.VISIBLE);
            mSplashContainer.removeAllViews();
            //把开屏广告view添加到容器中
            mSplashContainer.addView(view);
        } else {
            filePath = null;
            enter();
        }


        splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.d(TAG, "onAdShow");
            }

            // Skipping the ad and the ad's own time running out both open the main screen, without
            // any Uri.
            @Override
            public void onAdSkip() {
                AppRouter.startMainAndFinish(SplashActivity.this);
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "onAdTimeOver");
                AppRouter.startMainAndFinish(SplashActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the dispatcher, which routes them to the granted, denied or
        // never-ask-again methods.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 请求权限
     */
    void launcher() {
        // Runs after the launcher permissions pass, and chains straight into the location
        // permission check.
        SplashActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
    }

    /**
     * 请求定位权限
     */
    void showLocation() {
        // enter runs before the flag is cleared. Any key 45 publish that arrives during this call
        // still sees a check in progress and is dropped.
        enter();

        checkingPermission = false;
    }

    void showRationalForLauncher(final PermissionRequest request) {
        showRationaleDialog(R.string.permission_rationale, request);
    }

    void showRationalForShowLocation(final PermissionRequest request) {
        showRationaleDialog(R.string.permission_rationale_location, request);
    }

    /**
     * Denying the launcher permissions closes the app's splash, whereas denying location still
     * proceeds through enter.
     */
    void onLauncherDenied() {
        showToast(getString(R.string.permission_denied));
        finish();
        checkingPermission = false;
    }

    void onShowLocationDenied() {
        showToast(getString(R.string.permission_denied));

        enter();

        checkingPermission = false;
    }

    void onLauncherNeverAskAgain() {
        showToast(getString(R.string.permission_never_ask_again));
        finish();
        checkingPermission = false;
    }

    void onShowLocationNeverAskAgain() {
        showToast(getString(R.string.permission_never_ask_again));

        enter();

        checkingPermission = false;
    }


    private void showRationaleDialog(int messageResId, final PermissionRequest request) {
        // No dialog is built for a finishing activity. The request is then neither resumed nor
        // cancelled, so checkingPermission stays set.
        if (isFinishing())
            return;

        // Not cancelable, so the only ways out are allow, which resumes the request, or deny,
        // which cancels it and goes to the denied callback.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    private static final String TAG = "ads";

    /**
     * Needs mTTAdNative, which initData creates before calling viewModel.getSwitch, whose result
     * is what triggers this method. The request asks for a 1080x1920 image and gives up after
     * AD_TIME_OUT.
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CODE_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // An error or a timeout marks the ad step done while filePath stays empty, so
                // enter goes straight to the main screen.
                advertFinish = true;
                LiveBus.publish(45, false);
            }

            @Override
            public void onTimeout() {
                advertFinish = true;
                LiveBus.publish(45, false);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d(TAG, "开屏广告请求成功");
                // The timer is cancelled because a ready ad replaces the wait. timeCountFinish is
                // therefore set here, since onFinish will no longer run.
                countTimer.cancel();
                splashAd = ttSplashAd;
                // Any non-empty value marks that an ad is ready, which steers enter toward
                // setAdvert.
                filePath="a";
                advertFinish = true;
                timeCountFinish = true;
                LiveBus.publish(45, false);
            }
        }, AD_TIME_OUT);
    }

    /**
     * 后台预置WebView
     */
    static class WebViewPoolHandler implements MessageQueue.IdleHandler {
        @Override
        public boolean queueIdle() {
            WebViewPool.getInstance().initWebViewPool(MCApp.appContext);
            // Returning false removes this handler after its single run.
            return false;
        }
    }

    class LauncherCountTimer extends CountDownTimer {
        public LauncherCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The flag is set before retrying the chain, so enter can proceed if the ad step is
            // already done.
            timeCountFinish = true;
            checkPermission();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from retrying the permission chain on a destroyed activity.
        if (countTimer != null) {
            countTimer.cancel();
        }
        ImageLoaderManager.getInstance().cleanMemory();
        super.onDestroy();
    }
}
