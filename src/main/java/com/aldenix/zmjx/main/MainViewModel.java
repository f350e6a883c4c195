/*
 * Connects the main screen to the push service, the notification center and token authorization,
 * and exposes the results as LiveData. bindAccount registers the stored user id with the push
 * service. getNotifyCenter turns the server's per-type notification pages into a list of unread
 * entries and posts it to notifyLiveData. getToken trades a code for a token and stores an auth
 * flag on success. Both requests run on the io scheduler, deliver on the main thread and are
 * disposed at ON_DESTROY through bindLifecycle.
 */
package com.aldenix.zmjx.main;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;
import android.text.TextUtils;
import android.util.Log;

import com.aldenix.push.PushManager;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.login.entry.TokenEntry;
import com.aldenix.zmjx.msg.entry.NotifyCenterEntry;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.msg.model.NotifyPageModel;
import com.aldenix.zmjx.utils.LoginHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends BaseViewModel {
    /**
     * Set by getNotifyCenter: null when the request failed or the response had no entry list, an
     * empty list when nothing is unread.
     */
    private MediatorLiveData<List<NotifyInfoModel>> notifyLiveData = new MediatorLiveData<>();
    private MediatorLiveData<String> urlLiveData = new MediatorLiveData<>();

    public MainViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<String> getUrlLiveData() {
        return this.urlLiveData;
    }

    private MediatorLiveData<Boolean> tokenLiveData = new MediatorLiveData<>();

    public MediatorLiveData<Boolean> getTokenLiveData() {
        return tokenLiveData;
    }


    public MediatorLiveData<List<NotifyInfoModel>> getNotifyLiveData() {
        return notifyLiveData;
    }


    /**
     * Does nothing when no user id is stored, because the empty default makes TextUtils.isEmpty
     * true.
     */
    public void bindAccount() {
        String id = (String) SPUtils.getData("userId", "");

        if (TextUtils.isEmpty(id)) {
            return;
        }
        //绑定推送账号
        PushManager.bindAccount(getApplication(), id);
    }


    /**
     * Returns before any request when logged out, so notifyLiveData keeps whatever value it last
     * held.
     */
    public void getNotifyCenter() {
        if (!LoginHelper.hasLogin()) {
            return;
        }

        RequestServer.getServer().getNotifyCenterList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY)).subscribe(new RequestObserver<NotifyCenterEntry>() {
            @Override
            public void onSuccess(NotifyCenterEntry arg) {
                // Stays null unless the response carries an entry list, which lets observers tell
                // "no data" from "no unread".
                List<NotifyInfoModel> notifyData = null;
                if (null != arg && arg.getEntry() != null) {
                    // The 5 is only an initial capacity; the list grows if more types have unread
                    // items.
                    notifyData = new ArrayList<>(5);
                    int messageType;
                    long notReadNum;
                    // Example: a page with type 2 and 3 unread adds its info with count 3 and key
                    // 2; type 6 with 7 unread adds nothing; any type with 0 unread adds nothing.
                    for (NotifyPageModel pageModel : arg.getEntry()) {
                        if (null == pageModel) continue;
                        messageType = pageModel.getMessageType();
                        // type 6 is not counted as unread
                        if (6 != messageType) {
                            notReadNum = pageModel.getNotReadNum();
                            if (notReadNum > 0) {
                                NotifyInfoModel model = pageModel.getNotifyInfo();
                                if (null != model) {
                                    // The count arrives as a long and is narrowed to int, so
                                    // values above the int range would wrap.
                                    model.setNotReadNum((int) notReadNum);
                                    model.setKey(messageType);
                                    notifyData.add(model);
                                }
                            }
                        }
                        // type 4 is also published on the bus as event 9
                        if (messageType == 4) {
                            // Runs whether or not this page has unread items; when it does, the
                            // same info object is also in notifyData with the same key.
                            NotifyInfoModel followNofify = pageModel.getNotifyInfo();
                            if (null != followNofify) {
                                followNofify.setKey(messageType);
                                LiveBus.publish(9, followNofify);
                            }
                        }
                    }
                }
                // Safe to call setValue here because observeOn moved delivery to the main thread.
                notifyLiveData.setValue(notifyData);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
                notifyLiveData.setValue(null);
            }
        });
    }

    public void getToken(String code) {

        showProgressDialog();

        RequestServer.getServer().getToken(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                as(bindLifecycle(Lifecycle.Event.ON_DESTROY)).subscribe(new RequestObserver<TokenEntry>() {
            @Override
            public void onSuccess(TokenEntry arg) {
                Log.d("TAG", "get token success----");
                showSuccessToast("授权成功");
                // Only success sets the stored auth flag to true; an error leaves it unchanged.
                SPUtils.putData("hasTaoBaoAuth", true);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
                // Errors show the message from the exception handler as a toast and are otherwise
                // only logged.
                showErrorToast(error.message);
                Log.d("TAG", "get token error " + error.getMessage());
            }
        });


    }
}
