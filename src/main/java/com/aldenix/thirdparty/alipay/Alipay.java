/*
 * Runs an Alipay payment and reports the outcome to an MPayListener on the main thread. pay stores
 * the listener and calls the SDK's blocking payV2 on a new worker thread. The worker sends the
 * returned map to a main-looper handler. The handler wraps the map in PayResult and maps its
 * status code to success, cancel or an error code from the constants below.
 */
package com.aldenix.thirdparty.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.aldenix.thirdparty.wxpay.MPayListener;

import java.util.Map;

public class Alipay {
    private Activity mContext;
    private MPayListener mPayListener;

    /*结果不明确，正在处理中*/
    public static final int PAY_DEALING = 4;
    /*订单支付失败*/
    public static final int PAY_ERROR = 1;
    /*网络连接出错*/
    public static final int PAY_NETWORK_ERROR = 2;
    public static final int RESULT_ERROR = 3;
    /*其它支付错误*/
    public static final int PAY_OTHER_ERROR = 6;
    public static final int PAY_PARAMETERS_ERROE = 7;

    public Alipay(Activity context){
        this.mContext = context;
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread sent
     * the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is always the map that the pay worker put there.
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            /**
             * 支付宝返回的结果状态码
             * 9000：支付成功
             * 8000：正在处理结果中
             * 6001：用户取消支付
             * 6002：网络连接出错
             * 4000：订单支付失败
             * */
            Log.d("AliPay",result.toString());
            String resultStatus = result.getResultStatus();
            // With no listener the result is only logged, then dropped.
            if(mPayListener==null){
                return;
            }
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                mPayListener.onPaySuccess();
            }else if (TextUtils.equals(resultStatus, "8000")){
                // A pending result is reported through onPayError with PAY_DEALING, not as
                // success.
                mPayListener.onPayError(PAY_DEALING,"正在处理结果中");
            }else if (TextUtils.equals(resultStatus, "6001")){
                mPayListener.onPayCancel();
            }else if (TextUtils.equals(resultStatus, "6002")){
                mPayListener.onPayError(PAY_NETWORK_ERROR,"网络连接出错");
            }else if (TextUtils.equals(resultStatus, "4000")){
                mPayListener.onPayError(PAY_ERROR,"订单支付失败");
            }else{
                // Unknown codes pass the raw status as the message; for example a status of "5000"
                // arrives as onPayError(6, "5000").
                mPayListener.onPayError(Alipay.PAY_OTHER_ERROR,resultStatus);
            }
        }
    };

    public void pay(final String orderInfo, MPayListener payListener){
        // Only one listener is kept, so a second pay call replaces the first listener before its
        // result is delivered.
        mPayListener = payListener;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // payV2 blocks until the payment flow ends, which is why it runs on this worker
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
