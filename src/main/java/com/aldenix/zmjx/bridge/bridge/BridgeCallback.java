/*
 * Receives a bridge call's outcome as a resolved or rejected BridgeResult.
 */
package com.aldenix.zmjx.bridge.bridge;

public interface BridgeCallback {
    void resolve(BridgeResult result);

    void reject(BridgeResult result);

}
