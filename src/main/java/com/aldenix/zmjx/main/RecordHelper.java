/*
 * Sends the login-record request on an io thread with an empty subscribe, so its response is
 * discarded and no lifecycle is bound.
 */
package com.aldenix.zmjx.main;

import com.aldenix.zmjx.api.RequestServer;

import io.reactivex.schedulers.Schedulers;

public class RecordHelper {
    public static void doLoginRecord(){
        RequestServer.getServer().doLoginRecord().subscribeOn(Schedulers.io()).subscribe();
    }
}
