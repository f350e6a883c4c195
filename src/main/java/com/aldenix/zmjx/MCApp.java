/*
 * Sets up the app's process-wide state while the Application starts. attachBaseContext fills the
 * shared ENV fields from BuildConfig, then onCreate starts analytics, preferences, the updater,
 * image loading and picking, third-party SDKs, RxJava error routing and the default refresh header
 * and footer. Some setup runs only in the main process. An activity lifecycle callback counts
 * started activities to track whether the app is in the background, which other code reads through
 * the static fields. getResources keeps the font scale fixed at 1 whatever the system setting is.
 */
package com.aldenix.zmjx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import chao.android.tools.servicepool.Spa;
import chao.java.tools.servicepool.ServicePool;

import com.akaita.java.rxjava2debug.RxJava2Debug;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.jd.jdsdk.JDManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.aldenix.baseservices.ENV;
import com.aldenix.push.PushManager;
import com.aldenix.services.ContextService;
import com.aldenix.thirdparty.QiYuManager;
import com.aldenix.thirdparty.WXManager;
import com.aldenix.thirdparty.ad.AdManager;
import com.aldenix.thirdparty.alibc.AlibcLifecycleListener;
import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.thirdparty.alioss.AliOssManager;
import com.aldenix.thirdparty.weibo.ShareSDK;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.appversion.VersionHelper;
import com.aldenix.zmjx.base.ENVManager;
import com.aldenix.zmjx.base.ENVUrls;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;
import com.aldenix.zmjx.imageloader.ImageLoaderOptions;
import com.aldenix.zmjx.main.SearchHelper;
import com.aldenix.zmjx.picker.PickerImageLoader;
import com.aldenix.zmjx.rn.serviceimpl.ReactNativeServiceImpl;
import com.aldenix.zmjx.start.ui.SplashActivity;
import com.aldenix.zmjx.utils.APKUtils;
import com.aldenix.zmjx.utils.UpdateManager;
import com.aldenix.zmjx.widget.PicsHeader;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URLEncoder;

public class MCApp extends Application {

    /**
     * Starts true and flips only when the started-activity count moves between 0 and 1.
     */
    public static boolean isBackGround = true;
    public static Context appContext;
    /**
     * Stays empty until onCreate reads the real user agent.
     */
    public static String userAgent = "";
    /**
     * Stays null until onCreate runs, and stays null if URL encoding throws.
     */
    public static String TB_AUTHOR_URL_SUFFIX;
    /**
     * Number of activities started but not yet stopped; only the main-thread lifecycle callbacks
     * change it.
     */
    private int mFinalCount;
    private static final String spName = "sp_data";

    /**
     * Runs before onCreate, so the ENV fields are set before any other initialisation reads them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initEnv();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a non-default font scale before the framework applies
        // the new configuration.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //防止修改字体大小
        if (res.getConfiguration().fontScale != 1) {
            // setToDefaults puts fontScale back to 1, so a system scale of, say, 1.3 is replaced
            // by 1.0. The check above skips this update when the scale is already 1.
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Reads the channel name packed into the APK. When it is missing, the analytics init below
        // reports it as "unknown".
        String channel = WalleChannelReader.get(this, "channel");

        UMConfigure.init(this, BuildConfig.UMENG_APP_KEY, channel == null ? "unknown" : channel, UMConfigure.DEVICE_TYPE_PHONE,
                null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        appContext = getApplicationContext();

        // Initialises the shared preferences store first, because the putData calls below write to
        // it.
        SPUtils.getInstance(appContext, spName);


        //UpdateManager
        UpdateManager.init(getApplicationContext(), BuildConfig.BUGLY_APP_ID, false);

        userAgent = APKUtils.getUserAgent(this);
        SPUtils.putData("user_agent", userAgent);
        SPUtils.putData("sentryENV", "1");

        // Copies the user agent into ENV for code that reads it from there rather than from this
        // class.
        ENV.userAgent = userAgent;

        //只在主进程初始化
        if (APKUtils.isMainProcess(this)) {
            ServicePool.getService(ContextService.class).init(this);

            Spa.init(this);

            AdManager.init(this, false);

            PushManager.initCloudChannel(this, BuildConfig.XIAO_MI_APP_ID, BuildConfig.XIAO_MI_APP_KEY);
        }
        //异常上报到 Bugly
        Spa.setExceptionHandler((t, tag) -> {
            if (!TextUtils.isEmpty(tag))
                BuglyLog.e("spa", tag);
            if (t != null)
                CrashReport.postCatchedException(t);
        });


        try {
            // Builds a query fragment whose redirect URI is URL-encoded, so its own '&' or '='
            // characters cannot split the query. The Java platform must support UTF-8, so the
            // catch is not expected to run.
            TB_AUTHOR_URL_SUFFIX = "&redirect_uri=" + URLEncoder.encode(ENVManager.of(ENVUrls.class).alibcRedirectUri(), "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        initImageLoader();
        initImagePicker();

        initThirdParty();


        // isLoggable returns false for every priority and tag, so this adapter prints nothing.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        SPUtils.putData("app_version", BuildConfig.VERSION_NAME);
        // Limits assembly tracking to stack frames under the application id package.
        RxJava2Debug.enableRxJava2AssemblyTracking(new String[]{BuildConfig.APPLICATION_ID});


        // Loads the native library loader before any React Native code runs.
        SoLoader.init(this, false);

        handleException();
        registerActivityCallback();

        //设置默认的刷新头和加载尾样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PicsHeader(context, null, 0));

        // A footer is created per refresh layout. Each creation sets the shared "nothing more"
        // text again before building the footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经游到海底啦";
                return new ClassicsFooter(context) {
                    {
                        setDrawableSize(20f);
                        // Converts the dimension from pixels to dp before passing it on.
                        setDrawableMarginRight(SmartUtil.px2dp(getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
                        setBackgroundColor(Color.WHITE);
                    }

                    @Override
                    public boolean setNoMoreData(boolean noMoreData) {
                        // Keeps the result of the base call and returns it unchanged. This
                        // override only swaps the progress image.
                        boolean prev = super.setNoMoreData(noMoreData);
                        // When there is no more data, the progress view is shown with the "no
                        // more" image. Otherwise the original progress drawable is restored.
                        if (noMoreData) {
                            mProgressView.setVisibility(VISIBLE);
                            setProgressResource(R.drawable.img_footer_no_more);
                        } else {
                            setProgressDrawable(mProgressDrawable);
                        }
                        return prev;
                    }
                };
            }
        });
    }

    /**
     * 微博注册
     * 微信注册
     * 淘宝注册
     * 京东注册
     * 七鱼注册
     * 阿里云OSS注册
     */
    private void initThirdParty() {
        ShareSDK.initWeibo(this);
        WXManager.getInstance(this);
        AlibcManager.init(this);
        registerActivityLifecycleCallbacks(new AlibcLifecycleListener());
        JDManager.init(this);
        QiYuManager.init(this);
        AliOssManager.init(this);
    }

    private void initImageLoader() {
        ImageLoaderManager.getInstance().init(this, null);

        ImageLoaderOptions mOptions = new ImageLoaderOptions.Builder(this)
                .isCrossFade(true)//淡入淡出动画
                .placeholder(R.drawable.icon_preloading) //占位图
                .error(R.drawable.icon_preloading)//异常时候显示的图片
                .actualScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        ImageLoaderManager.getInstance().setDefaultOptions(mOptions);
    }

    private void initImagePicker() {
        //利用 ImagePicker 框架加载图片的框架
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void registerActivityCallback() {
        // Treats the app as in the foreground whenever at least one activity is started.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mFinalCount++;
                // Only the move from 0 to 1 counts as coming to the foreground. When A opens B, B
                // starts (count 2) before A stops (count 1), so the app never looks backgrounded
                // in between.
                if (mFinalCount == 1) {
                    isBackGround = false;
                    //搜索事件处理
                    SearchHelper.publicSearchEvent();
                    if (activity instanceof AppCompatActivity) {
                        // If the first visible activity is the splash screen, the version check is
                        // skipped.
                        if (!(activity instanceof SplashActivity)) {//启动页比较特殊
                            VersionHelper.checkAppVersion((AppCompatActivity) activity);
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mFinalCount--;
                // Reaching 0 means no activity is visible, so the image memory cache is cleared.
                if (mFinalCount == 0) {
                    isBackGround = true;
                    ImageLoaderManager.getInstance().cleanMemory();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    /**
     * 对应异常的处理
     */
    private void handleException() {
        // 添加全局异常捕获操作
        RxJavaPlugins.setErrorHandler(throwable -> {
            // RxJava wraps errors that have no subscriber left to receive them. Unwrapping lets
            // the checks below test the real cause.
            if (throwable instanceof UndeliverableException) {
                throwable = throwable.getCause();
            }
            if (throwable instanceof IOException || throwable instanceof SocketException) {
                // network errors are ignored
                return;
            }
            if (throwable instanceof InterruptedException) {
                // interrupted blocking code is ignored
                return;
            }
            // NullPointerException and IllegalArgumentException are forwarded to the thread's
            // default handler instead of being swallowed.
            if ((throwable instanceof NullPointerException)
                    || (throwable instanceof IllegalArgumentException)) {
                // passed to the default uncaught exception handler
                Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            if (throwable instanceof IllegalStateException) {
                // passed to the default uncaught exception handler
                Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            // Any other error is only printed and does not stop the app.
            throwable.printStackTrace();
        });
    }

    public ReactNativeHost getReactNativeHost() {
        // Delegates to whatever React Native service the service pool provides.
        return ServicePool.getService(ReactNativeServiceImpl.class).getReactNativeHost();
    }

    /**
     * Copies BuildConfig values into the shared ENV holder. attachBaseContext calls it before
     * onCreate.
     */
    public void initEnv() {
        ENV.application = this;
        ENV.applicationId = BuildConfig.APPLICATION_ID;
        ENV.buildType = BuildConfig.BUILD_TYPE;
        ENV.debug = BuildConfig.DEBUG;
        ENV.flavor = BuildConfig.FLAVOR;
        ENV.versionName = BuildConfig.VERSION_NAME;
        ENV.versionCode = BuildConfig.VERSION_CODE;
    }
}
