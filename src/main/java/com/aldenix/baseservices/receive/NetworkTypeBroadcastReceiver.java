/*
 * Listens for Wi-Fi network state broadcasts and turns them into connected or disconnected calls
 * on a listener given at construction. Nothing here registers the receiver, and broadcasts with
 * any other action are ignored.
 */
package com.aldenix.baseservices.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.ILogger;

public class NetworkTypeBroadcastReceiver extends BroadcastReceiver {
    /**
     * May be null; events are then dropped.
     */
    private WifiStatusListener wifiStatusListener;
    @Service
    private ILogger logger=ServicePool.getService(ILogger.class);
    public NetworkTypeBroadcastReceiver(WifiStatusListener wifiStatusListener) {
        this.wifiStatusListener = wifiStatusListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action return early, before the equals check.
        if (intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            //wifi连接上与否
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Only DISCONNECTED and CONNECTED reach the listener; intermediate states such as
            // CONNECTING are ignored.
            if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                if (wifiStatusListener != null) {
                    wifiStatusListener.onWifiDisconnected();
                }
            } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                if (wifiStatusListener != null) {
                    wifiStatusListener.onWifiConnected();
                }
            }
        }
    }

    /**
     * Implemented by the owner to react to Wi-Fi link changes.
     */
    public interface WifiStatusListener {
        void onWifiDisconnected();
        void onWifiConnected();
    }
}
