/*
 * Publishes command Bundles on LiveBus under the key given at construction.
 */
package com.aldenix.zmjx.web.bridge;

import android.os.Bundle;

import com.aldenix.util.LiveBus;

public class JsApi {

    protected int KEY;

    /**
     * @param key LiveBus发布时使用的键
     */
    public JsApi(int key) {
        KEY = key;
    }

    protected synchronized void updateClient(int cmd,Bundle b) {
        // A null Bundle is replaced so a command can go out with no extras.
        if (b==null) {
            b = new Bundle();
        }
        b.putInt("extra_cmd", cmd);
        LiveBus.publish(KEY, b);
    }
}
