/*
 * Passes one payment-order string from the React Native side to the native payment wrapper and
 * maps its outcomes onto the bridge call. Success resolves with a fixed message; error and cancel
 * both reject with a Throwable.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.thirdparty.alipay.Alipay;
import com.aldenix.thirdparty.wxpay.MPayListener;

@Service(path = "/thirdparty/aliPay")
public class AliPayExecution extends MapStringSyncExecution implements IService {

    @Override
    protected void onExecution(String string, BridgeCallback callback) {
        // The wrapper is built on the current activity. The answer arrives later through the
        // listener, not when this method returns.
        new Alipay(getActivity())
                .pay(string, new MPayListener() {

                    /**
                     * 支付成功的回调
                     */
                    @Override
                    public void onPaySuccess() {
                        if (callback != null) resolved("支付成功");
                    }

                    /**
                     * 支付错误的回调
                     * @param code
                     * @param message
                     */
                    @Override
                    public void onPayError(int code, String message) {
                        // Only the message becomes the rejection text; the error code is dropped.
                        if (callback != null) rejectByException(new Throwable(message));
                    }

                    @Override
                    public void onPayCancel() {
                        // Cancel is reported as a rejection, the same way as an error.
                        if (callback != null) rejectByException(new Throwable("支付取消"));
                    }
                });
    }

}
