/*
 * Gates playback and video saving on the network type, and relays Wi-Fi changes to the caller.
 * onCreate registers a NetworkTypeBroadcastReceiver that reports to this object, and onDestroy
 * later unregisters it from the same activity. Each warning method runs the supplied continuation
 * at once on Wi-Fi; otherwise it shows a non-cancelable dialog. Both warnings share one dialog
 * field, so only one warning of either kind exists at a time, and a Wi-Fi connection clears that
 * field before the event is forwarded.
 */
package com.aldenix.zmjx.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.aldenix.baseservices.ENV;
import com.aldenix.baseservices.receive.NetworkTypeBroadcastReceiver;

public class WifiStatusManager implements NetworkTypeBroadcastReceiver.WifiStatusListener {
    private Activity activity;
    private NetworkTypeBroadcastReceiver networkTypeBroadcastReceiver;
    /**
     * Optional outside listener; connect and disconnect events are forwarded to it only when it is
     * non-null.
     */
    private NetworkTypeBroadcastReceiver.WifiStatusListener wifiProcessListener;
    /**
     * Set from the moment a warning is shown until a button is pressed or Wi-Fi connects; while it
     * is set, further warning requests are ignored.
     */
    private AlertDialog wifiWarningDialog;

    public WifiStatusManager(Activity activity,NetworkTypeBroadcastReceiver.WifiStatusListener wifiProcessListener) {
        this.activity = activity;
        this.wifiProcessListener = wifiProcessListener;
    }

    //在onCreate中调用
    public void onCreate() {
        // The receiver reports back to this object, which then forwards the events to
        // wifiProcessListener.
        networkTypeBroadcastReceiver = new NetworkTypeBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        activity.registerReceiver(networkTypeBroadcastReceiver, filter);
    }

    //在onDestroy中调用
    public void onDestroy() {
        // Expects onCreate to have run first, since it unregisters the receiver created there.
        activity.unregisterReceiver(networkTypeBroadcastReceiver);
    }

    /**
     * Wifi状态下直接continue，流量状态下给出提示
     */
    public void showWifiWarning(final WifiProcessListener continueListener){
        if(isWifi()){
            continueListener.onContinue();
            return;
        }
        // A second request while a dialog is up is dropped, and its continuation is never run.
        if(wifiWarningDialog != null){
            return;
        }
        wifiWarningDialog = new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("当前网络处于流量状态哦")
                .setCancelable(false)
                .setNeutralButton("开启WIFI", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opening Wi-Fi settings does not run the continuation; it only clears the
                        // dialog reference so a later request can show a new warning.
                        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        wifiWarningDialog = null;
                    }
                })
                .setNegativeButton("继续播放",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing to proceed on mobile data runs the caller's action, then frees
                        // the slot for the next warning.
                        continueListener.onContinue();
                        wifiWarningDialog = null;
                    }
                })
                .show();

    }

    /**
     * 【保存视频】
     * Wifi状态下直接continue，流量状态下给出提示
     */
    public void showDownloadWarning(final WifiProcessListener continueListener){
        if(isWifi()){
            continueListener.onContinue();
            return;
        }
        if(wifiWarningDialog != null){
            return;
        }
        // Same flow as showWifiWarning with save-specific text, sharing the same dialog slot.
        wifiWarningDialog = new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("当前处于移动网络状态, 下载视频需要消耗手机流量")
                .setCancelable(false)
                .setNeutralButton("开启WIFI", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        wifiWarningDialog = null;
                    }
                })
                .setNegativeButton("保存视频",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        continueListener.onContinue();
                        wifiWarningDialog = null;
                    }
                })
                .show();
    }

    /**
     * 判断当前网络类型是否是WIFI网络
     * @return 是wifi网络则返回true, 否则返回false
     */
    private boolean isWifi() {
        // Queries through the application context from ENV rather than the activity; a missing
        // service counts as not Wi-Fi.
        ConnectivityManager connMgr = (ConnectivityManager) ENV.application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) return false;
        NetworkInfo info = connMgr.getActiveNetworkInfo();

        // An available active network is required first, and then the Wi-Fi network's own state
        // must be connected or still connecting; every other case returns false.
        if (info != null && info.isAvailable()) {
            NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null) {
                NetworkInfo.State wifiState = wifi.getState();
                if (wifiState != null &&
                        (wifiState == NetworkInfo.State.CONNECTED
                                || wifiState == NetworkInfo.State.CONNECTING)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onWifiConnected() {
        // Dismisses a pending warning without running its continuation; the field is cleared even
        // if the dialog had already closed.
        if (wifiWarningDialog != null && wifiWarningDialog.isShowing()){
            wifiWarningDialog.dismiss();
        }
        wifiWarningDialog = null;
        if(wifiProcessListener != null){
            wifiProcessListener.onWifiConnected();
        }
    }

    @Override
    public void onWifiDisconnected() {
        if(wifiProcessListener != null){
            wifiProcessListener.onWifiDisconnected();
        }
    }

    public interface WifiProcessListener{
        void onContinue();
    }
}
