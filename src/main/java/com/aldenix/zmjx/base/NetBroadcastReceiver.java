package com.aldenix.zmjx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.business.util.Network;

/**
 * Registered for {@link ConnectivityManager#CONNECTIVITY_ACTION}; publishes whether the device is
 * connected on LiveBus event 22 (the home page shows or hides its no-network banner).
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public static final int EVENT_NETWORK_CHANGED = 22;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        LiveBus.publish(EVENT_NETWORK_CHANGED, Network.isNetWorkAvailable(context));
    }
}
