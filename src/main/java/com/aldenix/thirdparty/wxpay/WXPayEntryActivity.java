/*
 * Receives WeChat's reply to a payment. The IWXAPI parses the launching Intent and calls back
 * onResp, which forwards pay responses to WXPay and closes the activity. The activity sets no
 * layout of its own.
 */
package com.aldenix.thirdparty.wxpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.aldenix.thirdparty.WXManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXManager.getInstance(this).getWXApi().handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest reply when an existing instance is
		// reused.
		setIntent(intent);
		WXManager.getInstance(this).getWXApi().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.d("WXPay", "onPayFinish, errCode = " + baseResp.errCode);
		
		// Responses of other types are ignored and leave the activity open.
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			WXPay.getInstance(this).onResp(baseResp.errCode, baseResp.errStr);
			finish();
		}
	}
}
