// Stand-in for Baidu Location SDK (com.baidu.location), not served by Maven Central: this device gets no
// location fix, so a started client reports "no fix" (a null location) to its listeners.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /**
     * A new fix; null when none could be had.
     */
    public abstract void onReceiveLocation(BDLocation location);

    /**
     * Wi-Fi hotspot information.
     */
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    /**
     * Location quality diagnosis.
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
