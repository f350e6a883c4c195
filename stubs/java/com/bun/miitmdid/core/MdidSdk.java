// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier), not served by Maven Central: this device
// offers no OAID, so init reports "device not supported" and the listener gets an unsupported, empty result.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdk {

    /** InitSdk's code for a device that does not offer the ids. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static final IdSupplier EMPTY_SUPPLIER = () -> "";

    /**
     * Starts the id lookup. No id provider exists on this device: the listener is told so with
     * an empty supplier, and the device-not-supported code is returned.
     */
    public int InitSdk(Context context, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, EMPTY_SUPPLIER);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
