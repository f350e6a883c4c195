// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier), not served by Maven Central: this device
// offers no OAID, so init reports "device not supported" and the listener gets an unsupported, empty result.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    /**
     * Same as MdidSdk.InitSdk; isLogOn only turns on the SDK's own logging.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(context, listener);
    }
}
