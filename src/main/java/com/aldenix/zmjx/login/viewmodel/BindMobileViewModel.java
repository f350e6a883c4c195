/*
 * Drives the mobile-binding step of sign-in: it requests an SMS code, submits mobile plus code to
 * bind, and can attach an inviter to the account. Each request runs on the io scheduler, reports
 * back on the main thread and is bound to ON_DESTROY. Where a progress dialog is shown, both
 * callbacks hide it. A successful bind caches the returned account fields through SPUtils and
 * routes by two server flags. Both flags set finishes login; a bound mobile without an inviter
 * either auto-binds a fixed inviter or opens InviateActivity. That choice reads isOpen, which only
 * getSwitch sets, so getSwitch must answer before a bind succeeds or the invite screen is used.
 */
package com.aldenix.zmjx.login.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;

import com.aldenix.push.PushManager;
import com.aldenix.thirdparty.QiYuManager;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.login.entry.LoginEntry;
import com.aldenix.zmjx.login.entry.SwitchEntry;
import com.aldenix.zmjx.login.param.BindMobileParam;
import com.aldenix.zmjx.login.param.GetSmsCodeParam;
import com.aldenix.zmjx.login.param.InviterUserIdParam;
import com.aldenix.zmjx.login.ui.BindMobileActivity;
import com.aldenix.zmjx.login.ui.InviateActivity;
import com.aldenix.zmjx.utils.UpdateManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindMobileViewModel extends BaseViewModel {

    /**
     * Switch state copied from getSwitch; false until that call succeeds and reset to false when
     * it fails, which makes bindMobile open the invite screen instead of auto-binding.
     */
    private boolean isOpen;

    public BindMobileViewModel(Application application) {
        super(application);
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    public void getSmsCode(String mobile, String countryCode) {
        showProgressDialog();
        GetSmsCodeParam getSmsCodeParam = new GetSmsCodeParam();
        getSmsCodeParam.setMobile(mobile);
        getSmsCodeParam.setCountryCode(countryCode);
        // Sends mobile and country code as a JSON body; the method uses nothing from the reply
        // except whether it succeeded or failed.
        RequestServer.getServer().getMobileCode("application/json", getSmsCodeParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry baseEntry) {
                        hideProgressDialog();
                        showSuccessToast("发送成功");
                        // Publishes on LiveBus channel 3 with no payload, so listeners on that
                        // channel learn the code was sent.
                        LiveBus.publish(3, null);

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideProgressDialog();
                        // The message from ExceptionHandle is shown as-is and no retry is made.
                        showErrorToast(e.message);
                    }
                });
    }

    /**
     * Submits mobile, SMS code and country code; on success the reply becomes the logged-in
     * session and decides the next screen.
     */
    public void bindMobile(String mobile, String smsCode, String countryCode) {
        showProgressDialog();
        BindMobileParam bindMobileParam = new BindMobileParam();
        bindMobileParam.setMobile(mobile);
        bindMobileParam.setSmsCode(smsCode);
        bindMobileParam.setCountryCode(countryCode);
        RequestServer.getServer().bindMobile("application/json", bindMobileParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<LoginEntry>() {

                    @Override
                    public void onSuccess(LoginEntry loginEntry) {
                        hideProgressDialog();
                        // A null reply or null entry ends the callback after the dialog is hidden,
                        // leaving stored data and the screen unchanged.
                        if (loginEntry == null) return;
                        if (loginEntry.getEntry() != null) {
                            // Caches the session fields under fixed SPUtils keys; booleans stay
                            // booleans and the whole entry is also kept under userInfo.
                            SPUtils.putData("userId", loginEntry.getEntry().getUserId());
                            SPUtils.putData("token", loginEntry.getEntry().getToken());
                            SPUtils.putData("wxUnionid", loginEntry.getEntry().getWxUnionid());
                            SPUtils.putData("hasCloseTaoBaoAuth", loginEntry.getEntry().isHasCloseTaoBaoAuth());
                            SPUtils.putData("hasTaoBaoAuth", loginEntry.getEntry().isHasTaoBaoAuth());
                            SPUtils.putData("tbAuthUrl", loginEntry.getEntry().getTbAuthUrl());
                            SPUtils.putData("headImg", loginEntry.getEntry().getHeadImg());
                            SPUtils.putData("mobile", loginEntry.getEntry().getMobile());
                            SPUtils.putData("nickName", loginEntry.getEntry().getNickName());
                            // Converted to a string before storing, so level 2 is saved as "2".
                            SPUtils.putData("memberLevel", loginEntry.getEntry().getMemberLevel() + "");
                            SPUtils.putData("wxNo", loginEntry.getEntry().getWxNo());
                            SPUtils.putData("userInfo", loginEntry.getEntry());
                            SPUtils.putData("relationId", loginEntry.getEntry().getTbRelationId());
                            UpdateManager.setUserId(MCApp.appContext, loginEntry.getEntry().getUserId()); //设置用户id
                            QiYuManager.setUser(loginEntry.getEntry().getUserId()); //七鱼用户
                            PushManager.bindAccount(getApplication(), loginEntry.getEntry().getUserId());//绑定推送
                            // If the server still reports no bound mobile, nothing further happens
                            // and the user stays here; with a mobile bound, the inviter flag
                            // chooses between completing login and the inviter step.
                            if (loginEntry.getEntry().isBindMobileFlag()) {

                                if (loginEntry.getEntry().isBindInviterCodeFlag()) {
                                    //保存七鱼用户信息
                                    QiYuManager.setUser(loginEntry.getEntry().getUserId());
                                    // Only this branch marks the user logged in, writing both
                                    // login_stats and loginStatus before updateUI(6, null)
                                    // notifies the view.
                                    SPUtils.putData("login_stats", true);
                                    SPUtils.putData("loginStatus", "login");
                                    updateUI(6, null);
                                } else {
                                    // When isOpen is true, bindInviter is called with the fixed
                                    // inviter id "19901", and its reply routes again; when false,
                                    // InviateActivity opens so the user can enter one.
                                    if (isOpen) {
                                        bindInviter("19901");
                                    } else {
                                        startActivity(InviateActivity.class);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideProgressDialog();
                        showErrorToast(e.message);
                    }
                });
    }

    /**
     * Fetches the control switch into isOpen; it shows no dialog and no error, and a failure
     * simply leaves the switch off.
     */
    public void getSwitch() {
        RequestServer.getServer().getControlSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<SwitchEntry>() {
                    @Override
                    public void onSuccess(SwitchEntry switchEntry) {
                        isOpen = switchEntry.getEntry().isOpen();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        isOpen = false;
                    }
                });
    }

    /**
     * Binds the given inviter user id and, like bindMobile, stores the returned session and routes
     * by its flags; bindMobile also calls it when isOpen is true.
     */
    public void bindInviter(String inviteUserId) {
        showProgressDialog();
        InviterUserIdParam inviterUserIdParam = new InviterUserIdParam();
        inviterUserIdParam.setInviteUserId(inviteUserId);
        RequestServer.getServer().bindInviter("application/json", inviterUserIdParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<LoginEntry>() {
                    @Override
                    public void onSuccess(LoginEntry loginEntry) {
                        hideProgressDialog();
                        if (loginEntry == null) return;
                        if (loginEntry.getEntry() != null) {
                            SPUtils.putData("userId", loginEntry.getEntry().getUserId());
                            SPUtils.putData("token", loginEntry.getEntry().getToken());
                            SPUtils.putData("wxUnionid", loginEntry.getEntry().getWxUnionid());
                            SPUtils.putData("hasCloseTaoBaoAuth", loginEntry.getEntry().isHasCloseTaoBaoAuth());
                            SPUtils.putData("hasTaoBaoAuth", loginEntry.getEntry().isHasTaoBaoAuth());
                            SPUtils.putData("tbAuthUrl", loginEntry.getEntry().getTbAuthUrl());
                            SPUtils.putData("headImg", loginEntry.getEntry().getHeadImg());
                            SPUtils.putData("mobile", loginEntry.getEntry().getMobile());
                            SPUtils.putData("nickName", loginEntry.getEntry().getNickName());
                            SPUtils.putData("memberLevel", loginEntry.getEntry().getMemberLevel() + "");
                            // This method stores memberLevelType but not wxNo, the reverse of
                            // bindMobile, and makes no QiYuManager or PushManager calls.
                            SPUtils.putData("memberLevelType", loginEntry.getEntry().getMemberLevelType() + "");

                            SPUtils.putData("userInfo", loginEntry.getEntry());
                            SPUtils.putData("relationId", loginEntry.getEntry().getTbRelationId());
                            UpdateManager.setUserId(MCApp.appContext, loginEntry.getEntry().getUserId()); //设置用户id
                            // Unlike bindMobile, a reply without a bound mobile opens
                            // BindMobileActivity, sending the user to bind one.
                            if (loginEntry.getEntry().isBindMobileFlag()) {

                                if (loginEntry.getEntry().isBindInviterCodeFlag()) {
                                    SPUtils.putData("login_stats", true);
                                    SPUtils.putData("loginStatus", "login");
                                    // Login is marked complete only when both flags are set;
                                    // otherwise the user is sent to whichever step is still
                                    // missing.
                                    updateUI(6, null);
                                } else {
                                    startActivity(InviateActivity.class);
                                }
                            } else {
                                startActivity(BindMobileActivity.class);

                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideProgressDialog();
                        showErrorToast(e.message);
                    }
                });
    }
}
