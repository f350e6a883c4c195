/*
 * Bridge handler that parses a JSON string into a WXModel and starts a payment through WXPay with
 * the model's fields. The payment listener settles the call later: success resolves with a fixed
 * message, while error and cancel reject with a Throwable. Empty input, or JSON that parses to
 * null, returns without settling the call. Listener events are written to ENV.logger under the tag
 * "TAG".
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.text.TextUtils;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.fastjson.JSONObject;
import com.aldenix.baseservices.ENV;
import com.aldenix.thirdparty.wxpay.MPayListener;
import com.aldenix.thirdparty.wxpay.WXModel;
import com.aldenix.thirdparty.wxpay.WXPay;

@Service(path = "/thirdparty/wxPay")
public class WXPayExecution extends MapStringSyncExecution implements IService {

    @Override
    protected void onExecution(String json, BridgeCallback callback) {
        // A null or empty string returns before parsing, and the call is never settled.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        WXModel model = JSONObject.parseObject(json, WXModel.class);
        if (model == null) {
            return;
        }

        // The seven model fields are passed by position, so their order must match pay's parameter
        // list. The listener fires after onExecution has returned.
        WXPay.getInstance(getActivity()).pay(model.getAppId(), model.getPartnerId(), model.getPrepayId(), model.getExtend(),
                model.getNonceStr(), model.getTimeStamp(), model.getSign(), new MPayListener() {
                    @Override
                    public void onPaySuccess() {
                        ENV.logger.e("TAG", "onPaySuccess------");
                        // Each listener branch settles the call only when a callback was supplied.
                        // With a null callback the outcome is logged but not delivered.
                        if (callback != null) {
                            resolved("支付成功");
                        }
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        ENV.logger.e("TAG", "onPayError------");
                        if (callback != null) {
                            // error_code is not forwarded; the rejection carries only the message
                            // text.
                            rejectByException(new Throwable(message));
                        }
                    }

                    @Override
                    public void onPayCancel() {
                        ENV.logger.e("TAG", "onPayCancel------");
                        if (callback != null) {
                            // A cancelled payment is treated as a rejection with a fixed message,
                            // not as a resolved value.
                            rejectByException(new Throwable("支付取消"));
                        }
                    }
                });
    }
}
