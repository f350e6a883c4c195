/*
 * Starts WeChat payments and routes their results to a listener. pay checks WeChat through
 * WXManager, builds a PayReq from server-supplied fields and sends it. WXPayEntryActivity later
 * hands the response to onResp on the same singleton, which maps the error code to one listener
 * call and then drops the listener. Only one listener is held at a time, so calling pay again
 * before a result arrives replaces the earlier listener.
 */
package com.aldenix.thirdparty.wxpay;

import android.content.Context;

import com.aldenix.thirdparty.WXManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXPay  {

    /**
     * Error codes passed to onPayError: WX_VERSION_LOW when the WeChat check fails, and PAY_ERROR
     * for any failure code other than a cancel.
     */
    public static final int WX_VERSION_LOW = 1;
	public static final int PAY_PARAMETERS_ERROE = 2;
	public static final int PAY_ERROR = 3;

	private Context mContext;
	private IWXAPI wxApi;
	private MPayListener mPayListener;
	
	private static WXPay instance;
	private WXPay(Context context) {
		// Holds the application context, so the singleton does not keep an Activity alive.
		mContext = context.getApplicationContext();
		wxApi = WXManager.getInstance(context).getWXApi();
	}
	
	/**
	 * Created on the first call; context arguments on later calls are ignored.
	 */
	public static WXPay getInstance(Context context) {
		if (instance == null) {
			instance = new WXPay(context);
		}
		return instance;
	}
	
	/**
	 * @param appId 应用的appId 
	 * @param partnerId 商户名（给你开通的商户ID）
	 * @param prepayId 预支付交易会话ID 
	 * @param packageValue 扩展字段，未使用，固定填Sign=WXPay  
	 * @param nonceStr 随机字符串，后台生成返回给你
	 * @param timeStamp 时间戳，后台获取的当前时间
	 * @param sign 签名，后台通过特定规则加密后返回给你
	 * @param mPayListener 支付监听
	 *
	 */
	public void pay(String appId, String partnerId, String prepayId, String packageValue, 
			String nonceStr, String timeStamp, String sign, MPayListener mPayListener) {
		this.mPayListener = mPayListener;
		// When the check fails, no request is sent, and the listener gets its error here rather
		// than through onResp.
		if (!WXManager.getInstance(mContext).checkWX()) {
			if (mPayListener != null) {
				mPayListener.onPayError(WX_VERSION_LOW, "未安装微信或者微信版本过低");
			}
			return;
		}
		
		PayReq wxReq = new PayReq();
		wxReq.appId = appId;
		wxReq.partnerId = partnerId;
		wxReq.prepayId = prepayId;
		wxReq.packageValue = "Sign=WXPay";
		wxReq.nonceStr = nonceStr;
		wxReq.timeStamp = timeStamp;
		wxReq.sign = sign;
		wxApi.sendReq(wxReq); 
	}
	
	public void onResp(int errCode, String errStr) {
	    // A response that arrives with no pending listener, such as a second one for the same
	    // payment, is ignored.
	    if (mPayListener == null) return;
	    
	    if (errCode == BaseResp.ErrCode.ERR_OK) {
	    	mPayListener.onPaySuccess();
	    } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
	    	mPayListener.onPayCancel();
	    }else {
            mPayListener.onPayError(PAY_ERROR, errStr);
        } 
	    // Cleared so that each payment produces at most one listener call.
	    mPayListener = null;
	}
}
