// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier), not served by Maven Central: this device
// offers no OAID, so init reports "device not supported" and the listener gets an unsupported, empty result.
package com.bun.supplier;

public interface IIdentifierListener {
    /**
     * Called once the SDK knows whether the device offers ids; supplier reads them.
     */
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
