/*
 * Callback interface receiving a success result, a failure result or a timeout message.
 */
package chao.android.tools.bybirdbridge;

public interface BridgeCallback {

    void success(BridgeResult message);

    void failed(BridgeResult message);

    void timeout(String msg);
}
