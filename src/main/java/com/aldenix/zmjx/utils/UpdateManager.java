/*
 * Static helpers around the Bugly SDK for app upgrades and crash reporting. init sets the Beta
 * upgrade flags and the upgrade-dialog listener before calling Bugly.init, then sets
 * development-device mode and the log cache. The other methods pass user ids, caught exceptions,
 * upgrade checks and WebView JavaScript monitoring straight to Bugly.
 */
package com.aldenix.zmjx.utils;

import android.content.Context;
import android.view.View;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class UpdateManager {
  private static final String TAG = "update";

  public static void init(final Context context, String buglyId, boolean debuggable) {
    // WiFi情况下自动下载
    Beta.autoDownloadOnWifi = true;
    Beta.enableHotfix = false;
    Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
      @Override public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
        // The cancel button is found by its view tag. A null upgrade info, or a layout without
        // that tag, leaves the dialog unchanged.
        View cancelButton = view.findViewWithTag("beta_cancel_button");
        if (upgradeInfo != null && cancelButton != null) {
          if (upgradeInfo.upgradeType == 2) {
            // 强制升级时隐藏取消按钮
            cancelButton.setVisibility(View.GONE);
          }
        }
      }

      @Override public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
      }

      @Override public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
      }

      @Override public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
      }

      @Override public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
      }

      @Override public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
      }
    };

    // Runs after the Beta fields above are assigned, so the SDK starts with those settings in
    // place.
    Bugly.init(context, buglyId, debuggable);
    CrashReport.setIsDevelopmentDevice(context, debuggable);// true代表App处于调试阶段
    // Sets the log cache size to 30 * 1024 = 30720, passed to BuglyLog as is.
    BuglyLog.setCache(30 * 1024);
  }

  public static void checkUpgrade() {
    Beta.checkUpgrade(false, false);
  }

  public static void setUserId(Context context, String userId) {
    Bugly.setUserId(context, userId);
  }

  public static void uploadLog(Throwable e) {
    // Reports an exception that the app caught itself, so it is recorded without a crash.
    CrashReport.postCatchedException(e);
  }

  public static void setJavascriptMonitor(CrashReport.WebViewInterface webView) {
    CrashReport.setJavascriptMonitor(webView, true);
  }

}
