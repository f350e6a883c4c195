/*
 * Parses a JSON payment request into a WXModel, hands its fields to WXPay, and settles the call
 * from the listener. Success resolves with a fixed message; error rejects with the listener's
 * message, and cancel rejects with a fixed message. Events are logged through android.util.Log at
 * debug level. The class carries no @Service annotation and does not implement IService.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.text.TextUtils;
import android.util.Log;

import chao.android.tools.bybirdbridge.BridgeCallback;

import com.alibaba.fastjson.JSONObject;
import com.aldenix.thirdparty.wxpay.MPayListener;
import com.aldenix.thirdparty.wxpay.WXModel;
import com.aldenix.thirdparty.wxpay.WXPay;

public class WXPayExecutionMap extends MapStringSyncExecution {
    @Override
    protected void onExecution(String json, BridgeCallback callback) {
        // A null or empty string returns before parsing, leaving the call unsettled.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        WXModel model = JSONObject.parseObject(json, WXModel.class);
        if (model == null) {
            return;
        }

        // getInstance receives the current activity. The listener runs after onExecution has
        // returned, so resolved and rejectByException are called later.
        WXPay.getInstance(getActivity()).pay(model.getAppId(), model.getPartnerId(), model.getPrepayId(), model.getExtend(),
                model.getNonceStr(), model.getTimeStamp(), model.getSign(), new MPayListener() {
                    @Override
                    public void onPaySuccess() {
                        Log.d("TAG", "onPaySuccess------");
                        // Every branch checks the callback first; when it is null the outcome is
                        // logged but never delivered.
                        if (callback != null) {
                            resolved("支付成功");
                        }
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        Log.d("TAG", "onPayError------");
                        if (callback != null) {
                            // Only the message reaches the rejection, and error_code is dropped.
                            rejectByException(new Throwable(message));
                        }
                    }

                    @Override
                    public void onPayCancel() {
                        Log.d("TAG", "onPayCancel------");
                        if (callback != null) {
                            rejectByException(new Throwable("支付取消"));
                        }
                    }
                });
    }
}
