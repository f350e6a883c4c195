// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier), not served by Maven Central: this device
// offers no OAID, so init reports "device not supported" and the listener gets an unsupported, empty result.
package com.bun.supplier;

public interface IdSupplier {
    /**
     * The open anonymous device id, or "" when there is none.
     */
    String getOAID();
}
