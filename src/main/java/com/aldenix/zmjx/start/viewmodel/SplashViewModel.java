/*
 * Loads two pieces of splash-screen data from the server, the advert list for given positions and
 * a control switch, and publishes each through its own LiveData for the screen to observe.
 * Requests subscribe on the io scheduler, deliver on the main thread, and are tied to ON_DESTROY
 * through bindLifecycle. A failure posts null, so observers must read null as "no data" instead of
 * waiting for another value.
 */
package com.aldenix.zmjx.start.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.login.entry.SwitchEntry;
import com.aldenix.zmjx.login.model.SwitchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashViewModel extends BaseViewModel {

    /**
     * Null before any reply arrives and again after a failed request.
     */
    private MediatorLiveData<List<AdvertstModel>> advertsLiveData = new MediatorLiveData<>();

    public MediatorLiveData<List<AdvertstModel>> getAdvertsLiveData() {
        return advertsLiveData;
    }

    public SplashViewModel(Application application) {
        super(application);
    }

    /**
     * positions is sent to the server unchanged; each call starts a new request, and whichever
     * reply arrives last is the value left in the LiveData.
     */
    public void getAdverstList(String positions) {
        RequestServer.getServer().getAdverstPositionsByPosition(positions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry entry) {
                        // setValue is allowed here only because observeOn moved delivery to the
                        // main thread.
                        advertsLiveData.setValue(entry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        advertsLiveData.setValue(null);
                    }
                });
    }

    private MediatorLiveData<SwitchModel> switchModelMediatorLiveData = new MediatorLiveData<>();

    public MediatorLiveData<SwitchModel> getSwitchModelMediatorLiveData() {
        return switchModelMediatorLiveData;
    }

    public void getSwitch() {
        RequestServer.getServer().getControlSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<SwitchEntry>() {
                    @Override
                    public void onSuccess(SwitchEntry entry) {
                        // The switch state is stored under "ads_switch" before observers are
                        // notified, so code that reads the preference while reacting sees the new
                        // value.
                        SPUtils.putData("ads_switch", entry.getEntry().isOpen());
                        switchModelMediatorLiveData.setValue(entry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The stored "ads_switch" value is left untouched on failure and keeps
                        // whatever the last successful request wrote.
                        switchModelMediatorLiveData.setValue(null);
                    }
                });
    }

}
