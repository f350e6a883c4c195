/*
 * Drives phone-number and WeChat login. Each request method shows a progress dialog, sends its
 * call on the io scheduler, handles the reply on the main thread and is disposed at ON_DESTROY.
 * Both login replies are cached field by field through SPUtils and then routed in one of four
 * ways: to WeChat authorization, to InviateActivity, to BindMobileActivity, or, once every binding
 * step is done, to setting login_stats and loginStatus and calling updateUI with 6. The first
 * three routes leave those two login flags unset.
 */
package com.aldenix.zmjx.login.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;

import com.aldenix.push.PushManager;
import com.aldenix.thirdparty.QiYuManager;
import com.aldenix.thirdparty.WXManager;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.login.entry.LoginEntry;
import com.aldenix.zmjx.login.param.AuctCode;
import com.aldenix.zmjx.login.param.BindMobileParam;
import com.aldenix.zmjx.login.param.GetSmsCodeParam;
import com.aldenix.zmjx.login.ui.BindMobileActivity;
import com.aldenix.zmjx.login.ui.InviateActivity;
import com.aldenix.zmjx.utils.UpdateManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneLoginViewModel extends BaseViewModel {
    /**
     * Server error code for a mobile number with no account. getSmsCode turns it into LiveBus
     * event 5 with a prompt instead of a plain error toast.
     */
    private static final int NO_REG = 4001;

    public PhoneLoginViewModel(Application application) {
        super(application);
    }

    /**
     * Asks the server to send a verification code to the given number. On success it shows a toast
     * and publishes LiveBus event 3 with no payload. Both callbacks hide the dialog first, so it
     * never stays up after a reply.
     */
    public void getSmsCode(String mobile, String countryCode) {
        showProgressDialog();
        GetSmsCodeParam param = new GetSmsCodeParam();
        param.setMobile(mobile);
        param.setCountryCode(countryCode);

        RequestServer.getServer().getMobileCode("application/json", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry entry) {
                        hideProgressDialog();
                        showSuccessToast("发送成功");
                        LiveBus.publish(3, null);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        hideProgressDialog();
                        // Example: code 4001 publishes event 5 with a message saying the number is
                        // not registered and must be bound through WeChat login first. Any other
                        // code shows the server's message as an error toast.
                        if (NO_REG == throwable.code) {
                            LiveBus.publish(5, "该手机号尚未注册，请先使用微信登录完成绑定");
                        } else {
                            showErrorToast(throwable.message);
                        }
                    }
                });

    }


    /**
     * Logs in with a number and an SMS code. The reply's user fields are cached before any
     * routing, so the next screen can read userId and token even when login is not yet complete.
     */
    public void mobileLogin(String mobile, String smsCode, String countryCode) {
        showProgressDialog();
        BindMobileParam param = new BindMobileParam();
        param.setMobile(mobile);
        param.setSmsCode(smsCode);
        param.setCountryCode(countryCode);
        RequestServer.getServer().mobileLogin("application/json", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<LoginEntry>() {
                    @Override
                    public void onSuccess(LoginEntry entry) {
                        hideProgressDialog();
                        // The dialog is hidden before this check, so a null body still dismisses
                        // it. A null body or a null inner entry then does nothing more.
                        if (entry == null) return;
                        if (entry.getEntry() != null) {
                            SPUtils.putData("userId", entry.getEntry().getUserId());
                            SPUtils.putData("token", entry.getEntry().getToken());
                            SPUtils.putData("wxUnionid", entry.getEntry().getWxUnionid());
                            SPUtils.putData("hasCloseTaoBaoAuth",entry.getEntry().isHasCloseTaoBaoAuth());
                            SPUtils.putData("hasTaoBaoAuth", entry.getEntry().isHasTaoBaoAuth());
                            SPUtils.putData("tbAuthUrl", entry.getEntry().getTbAuthUrl());
                            SPUtils.putData("headImg", entry.getEntry().getHeadImg());
                            SPUtils.putData("mobile", entry.getEntry().getMobile());
                            SPUtils.putData("nickName",entry.getEntry().getNickName());
                            // Numeric member levels are stored as strings by concatenating with an
                            // empty string, e.g. level 2 becomes "2".
                            SPUtils.putData("memberLevel",entry.getEntry().getMemberLevel()+"");
                            SPUtils.putData("memberLevelType",entry.getEntry().getMemberLevelType()+"");
                            SPUtils.putData("userInfo",entry.getEntry());
                            SPUtils.putData("relationId", entry.getEntry().getTbRelationId());
                            SPUtils.putData("countryCode", entry.getEntry().getCountryCode());
                            SPUtils.putData("wxNo", entry.getEntry().getWxNo());
                            // Registers the user id with the update, customer-service and push
                            // helpers before routing. These calls run even when the user still has
                            // to bind WeChat, a mobile number or an inviter code.
                            UpdateManager.setUserId(MCApp.appContext,entry.getEntry().getUserId());
                            QiYuManager.setUser(entry.getEntry().getUserId());
                            PushManager.bindAccount(getApplication(), entry.getEntry().getUserId());
                            // Routing order: a missing WeChat binding goes to wxAuth first. With
                            // WeChat bound, a bound mobile leads to the inviter-code check, and an
                            // unbound mobile leads to BindMobileActivity.
                            if (!entry.getEntry().isBindWxFlag()) {
                               wxAuth();
                            } else if(entry.getEntry().isBindMobileFlag()){
                                if(!entry.getEntry().isBindInviterCodeFlag()){
                                    startActivity(InviateActivity.class);
                                }else{
                                    QiYuManager.setUser(entry.getEntry().getUserId());
                                    // Only this branch marks the session as logged in.
                                    // MainActivity checks login_stats before opening tabs 1 to 4.
                                    SPUtils.putData("login_stats",true);
                                    SPUtils.putData("loginStatus","login");
                                    updateUI(6, null);
                                }
                            }else {
                                startActivity(BindMobileActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        hideProgressDialog();
                        showErrorToast(throwable.message);
                    }
                });
    }

    /**
     * Starts WeChat authorization through the shared WXManager with the snsapi_userinfo scope and
     * a fixed state value. When WeChat is not installed, it only shows a toast asking the user to
     * install it, and no request is sent.
     */
    public void wxAuth() {
        WXManager wxManager = WXManager.getInstance(getApplication().getApplicationContext());
        if (wxManager.isInstalledWX()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "mochong";
            wxManager.getWXApi().sendReq(req);
        } else {
            showToast("请您安装微信客户端");
        }
    }

    /**
     * Exchanges a WeChat auth code for a login. Caching matches mobileLogin, except that wxUnionid
     * is not stored and the customer-service and push bindings are not made here. There is no
     * WeChat-binding check, so routing starts at the mobile-binding flag.
     */
    public void wxLogin(String authCode) {
        showProgressDialog();
        AuctCode code = new AuctCode();
        code.setAuthCode(authCode);
        RequestServer.getServer().postLogin("application/json", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<LoginEntry>() {
                    @Override
                    public void onSuccess(LoginEntry entry) {
                        hideProgressDialog();
                        if (entry == null) return;
                        if (entry.getEntry() != null) {
                            SPUtils.putData("userId", entry.getEntry().getUserId());
                            SPUtils.putData("token", entry.getEntry().getToken());
                            SPUtils.putData("hasCloseTaoBaoAuth",entry.getEntry().isHasCloseTaoBaoAuth());
                            SPUtils.putData("hasTaoBaoAuth", entry.getEntry().isHasTaoBaoAuth());
                            SPUtils.putData("tbAuthUrl", entry.getEntry().getTbAuthUrl());
                            SPUtils.putData("headImg", entry.getEntry().getHeadImg());
                            SPUtils.putData("mobile", entry.getEntry().getMobile());
                            SPUtils.putData("nickName",entry.getEntry().getNickName());
                            SPUtils.putData("memberLevel",entry.getEntry().getMemberLevel()+"");
                            SPUtils.putData("memberLevelType",entry.getEntry().getMemberLevelType()+"");
                            SPUtils.putData("userInfo",entry.getEntry());
                            SPUtils.putData("relationId", entry.getEntry().getTbRelationId());
                            SPUtils.putData("countryCode", entry.getEntry().getCountryCode());
                            SPUtils.putData("wxNo", entry.getEntry().getWxNo());

                            UpdateManager.setUserId(MCApp.appContext,entry.getEntry().getUserId());

                            // Same tail as mobileLogin. With a mobile bound, a missing inviter
                            // code opens InviateActivity; otherwise the login flags are set and
                            // updateUI(6) is called. Without a mobile, BindMobileActivity opens.
                            if(entry.getEntry().isBindMobileFlag()){
                                if(!entry.getEntry().isBindInviterCodeFlag()){
                                    startActivity(InviateActivity.class);
                                }else{
                                    SPUtils.putData("loginStatus","login");
                                    SPUtils.putData("login_stats",true);
                                    updateUI(6, null);
                                }
                            }else {
                                startActivity(BindMobileActivity.class);
                            }
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        hideProgressDialog();
                        showErrorToast(throwable.message);
                    }
                });
    }
}
