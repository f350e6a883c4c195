/*
 * Handles the inviter step of sign-in: an invite code is looked up to show who the inviter is, and
 * that inviter is then bound to the current account. The lookup result lives in
 * entryMediatorLiveData, which the view gets through a getter and bindInviter reads, so a lookup
 * comes before a bind. When nothing is stored, bindInviter runs the lookup first, and the lookup
 * calls bindInviter again once it finds an inviter. After binding, the returned session is cached
 * through SPUtils, and the server's flags choose between finishing login, the invite screen and
 * the mobile-binding screen. getSwitch separately publishes the control switch for the view.
 */
package com.aldenix.zmjx.login.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;
import android.text.TextUtils;

import com.aldenix.push.PushManager;
import com.aldenix.thirdparty.QiYuManager;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.login.entry.LoginEntry;
import com.aldenix.zmjx.login.entry.LoginInviterEntry;
import com.aldenix.zmjx.login.entry.SwitchEntry;
import com.aldenix.zmjx.login.model.InviterInfoModel;
import com.aldenix.zmjx.login.model.SwitchModel;
import com.aldenix.zmjx.login.param.InviterUserIdParam;
import com.aldenix.zmjx.login.ui.BindMobileActivity;
import com.aldenix.zmjx.login.ui.InviateActivity;
import com.aldenix.zmjx.utils.UpdateManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviateViewModel extends BaseViewModel {

    /**
     * Last inviter lookup result, or null after a failed or empty lookup; bindInviter takes the
     * inviter id from here, not from its argument.
     */
    private MediatorLiveData<InviterInfoModel> entryMediatorLiveData = new MediatorLiveData<>();
    /**
     * Control switch from getSwitch; null means the request failed.
     */
    private MediatorLiveData<SwitchModel> switchModelMediatorLiveData = new MediatorLiveData<>();

    public InviateViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<SwitchModel> getSwitchModelMediatorLiveData() {
        return switchModelMediatorLiveData;
    }

    public MediatorLiveData<InviterInfoModel> getEntryMediatorLiveData() {
        return entryMediatorLiveData;
    }

    /**
     * 获取邀请人信息
     *
     * @param input
     */
    public void getInviterInfo(String input, boolean bind) {
        // With bind false this is a silent preview: errors show no toast and the dialog is closed.
        // With bind true, a found inviter leads straight into bindInviter(input), and the dialog
        // stays open for that request.
        showProgressDialog();
        RequestServer.getServer().getInviterInfo(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<LoginInviterEntry>() {
                    @Override
                    public void onSuccess(LoginInviterEntry loginInviterEntry) {

                        // The entry is published even when null, so observers see an unknown code
                        // as a cleared inviter.
                        entryMediatorLiveData.setValue(loginInviterEntry.getEntry());
                        // A null entry with bind true ends here without a toast; the dialog is
                        // hidden and no bind is attempted.
                        if (bind && loginInviterEntry.getEntry() != null)
                            bindInviter(input);
                        else
                            hideProgressDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideProgressDialog();
                        if (bind) showErrorToast(e.message);
                        // Clearing the value also makes the next bindInviter look the code up
                        // again instead of reusing an earlier inviter.
                        entryMediatorLiveData.setValue(null);
                    }
                });
    }

    public void bindInviter(String inviteCode) {
        // An empty code is rejected before any request, and no dialog is shown.
        if (TextUtils.isEmpty(inviteCode)) {
            showToast("请输入邀请码");
            return;
        }
        // Example: a first call with code "ABC" and nothing stored goes to getInviterInfo("ABC",
        // true). That lookup stores the found entry and calls back here, and this branch then
        // binds that entry's inviterUserId. A stored entry is used even if inviteCode differs from
        // the code that produced it.
        if (entryMediatorLiveData.getValue() != null) {
            String userId = entryMediatorLiveData.getValue().getInviterUserId();
            showProgressDialog();
            InviterUserIdParam bindInviterParam = new InviterUserIdParam();
            bindInviterParam.setInviteUserId(userId);
            RequestServer.getServer().bindInviter("application/json", bindInviterParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                    .subscribe(new RequestObserver<LoginEntry>() {
                        @Override
                        public void onSuccess(LoginEntry loginEntry) {
                            // A null reply or null entry returns without navigating, after the
                            // dialog is hidden.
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
                                SPUtils.putData("memberLevelType", loginEntry.getEntry().getMemberLevelType() + "");
                                SPUtils.putData("userInfo", loginEntry.getEntry());
                                SPUtils.putData("relationId", loginEntry.getEntry().getTbRelationId());
                                UpdateManager.setUserId(MCApp.appContext, loginEntry.getEntry().getUserId()); //设置用户id
                                QiYuManager.setUser(loginEntry.getEntry().getUserId()); //七鱼用户
                                PushManager.bindAccount(getApplication(), loginEntry.getEntry().getUserId());//绑定推送

                                // Same routing as the other login paths: mobile and inviter both
                                // bound completes login with updateUI(6, null); a missing inviter
                                // reopens InviateActivity; a missing mobile opens
                                // BindMobileActivity.
                                if (loginEntry.getEntry().isBindMobileFlag()) {
                                    if (loginEntry.getEntry().isBindInviterCodeFlag()) {
                                        //保存七鱼用户信息
                                        QiYuManager.setUser(loginEntry.getEntry().getUserId());
                                        SPUtils.putData("login_stats", true);
                                        SPUtils.putData("loginStatus", "login");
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
        } else {
            // No inviter is stored yet, so the code is looked up with bind true; binding happens
            // only if the lookup finds one.
            getInviterInfo(inviteCode, true);
        }

    }

    /**
     * Publishes the switch entry, or null on failure, with no dialog or toast.
     */
    public void getSwitch() {

        RequestServer.getServer().getControlSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<SwitchEntry>() {
                    @Override
                    public void onSuccess(SwitchEntry switchEntry) {
                        switchModelMediatorLiveData.setValue(switchEntry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        switchModelMediatorLiveData.setValue(null);
                    }
                });
    }


}
