/*
 * Receives the WeChat SDK's callbacks. Each launching or new intent is handed to the IWXAPI
 * instance from WXManager, which then calls back onReq or onResp on this activity. onResp shows a
 * toast for a denied, unsupported or cancelled result. On success it publishes the login
 * authorization code through LiveBus under key 2, or reports a finished share under key 4. In
 * every case the activity then closes.
 */
package com.aldenix.thirdparty.wxshare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.aldenix.thirdparty.R;
import com.aldenix.thirdparty.WXManager;
import com.aldenix.util.LiveBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * 登录
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * 分享回调
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;
    private static final String TAG = "WXEntryActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the handler is what routes the SDK's parsed result into onReq or onResp.
        WXManager.getInstance(this).getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newer intent instead
        // of the one that first started the activity.
        setIntent(intent);
        WXManager.getInstance(this).getWXApi().handleIntent(intent, this);

    }
    // 微信发送请求到第三方应用时，会回调到该方法


    @Override
    public void onReq(BaseReq baseReq) {

    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {


        // The type is compared below with the local constants 1 (login) and 2 (share).
        int type = resp.getType();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, R.string.errcode_deny, Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, R.string.errcode_unsupported, Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, R.string.errcode_cancel, Toast.LENGTH_LONG).show();

                break;
            case BaseResp.ErrCode.ERR_OK:
                int errCodeSuccess = R.string.errcode_success;
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    // The cast to SendAuth.Resp holds only because the type check has already
                    // matched a login response; the auth code is forwarded to LiveBus subscribers.
                    LiveBus.publish(2, ((SendAuth.Resp) resp).code);
                } else if (type == RETURN_MSG_TYPE_SHARE) {
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                    // A finished share carries no payload, so only the key 4 signal with null is
                    // published.
                    LiveBus.publish(4, null);


                }
                break;
            default:
                int errcodeUnknown = R.string.errcode_unknown;

                break;
        }
        // Reached from every branch, including unknown error codes, so the activity never stays
        // open after a response.
        finish();

    }



}
