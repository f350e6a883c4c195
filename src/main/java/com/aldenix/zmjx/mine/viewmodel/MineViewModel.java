/*
 * Loads the data for the personal centre screen: the personal index, profit, fans and advert list.
 * Each public method starts one request on the io scheduler, switches back to the main thread,
 * ties the subscription to the ON_DESTROY lifecycle event and publishes the result into its own
 * MediatorLiveData. The views observe those through the getters. The index request is skipped when
 * the user is not logged in, and on failure it shows a toast and keeps its old value. The other
 * three publish null on failure, so their observers must handle null.
 */
package com.aldenix.zmjx.mine.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.mine.entry.PersonalFansEntry;
import com.aldenix.zmjx.mine.entry.PersonalIndexEntry;
import com.aldenix.zmjx.mine.entry.PersonalProfitEntry;
import com.aldenix.zmjx.mine.model.MyFansModel;
import com.aldenix.zmjx.mine.model.MyProfitModel;
import com.aldenix.zmjx.mine.model.PersonalIndexModel;
import com.aldenix.zmjx.utils.LoginHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineViewModel extends BaseViewModel {
    /**
     * Holds the personal index result and is exposed through getMediatorLiveData; it is left
     * untouched on error, so observers keep the last good value.
     */
    private MediatorLiveData<PersonalIndexModel> mediatorLiveData = new MediatorLiveData<>();
    /**
     * Becomes null after a failed fans request.
     */
    private MediatorLiveData<MyFansModel> fansModelLiveData = new MediatorLiveData<>();
    /**
     * Becomes null after a failed profit request.
     */
    private MediatorLiveData<MyProfitModel> profitModelLiveData = new MediatorLiveData<>();
    /**
     * Becomes null after a failed advert request, which observers must tell apart from an empty
     * list.
     */
    private MediatorLiveData<List<AdvertstModel>> advertsLiveData = new MediatorLiveData<>();

    public MineViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<MyFansModel> getFansModelLiveData() {
        return fansModelLiveData;
    }


    public MediatorLiveData<MyProfitModel> getProfitModelLiveData() {
        return profitModelLiveData;
    }

    public MediatorLiveData<List<AdvertstModel>> getAdvertsLiveData() {
        return advertsLiveData;
    }

    public MediatorLiveData<PersonalIndexModel> getMediatorLiveData() {
        return mediatorLiveData;
    }

    /***
     * 个人中心
     */
    public void getPersonalIndex(){
        // Without a login, nothing is requested, nothing is published and no dialog is hidden, so
        // a progress dialog shown by the caller before this call stays open.
        if (!LoginHelper.hasLogin()) {
            return;
        }

        RequestServer.getServer().getPersonalIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<PersonalIndexEntry>() {
                    @Override
                    public void onSuccess(PersonalIndexEntry entry) {
                        // Both branches hide the progress dialog, so a dialog opened before the
                        // call closes on success or failure.
                        hideProgressDialog();
                        mediatorLiveData.setValue(entry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        hideProgressDialog();
                        // Errors are reported only by toast, and the LiveData keeps its previous
                        // value.
                        showErrorToast(throwable.message);
                    }
                });
    }

    /***
     * 收益
     */
    public void getPersonalProfit(){

        // Unlike getPersonalIndex, this runs without a login check and shows no dialog or toast;
        // failure is signalled only by the null value.
        RequestServer.getServer().getPersonalProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<PersonalProfitEntry>() {
                    @Override
                    public void onSuccess(PersonalProfitEntry entry) {
                        profitModelLiveData.setValue(entry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        profitModelLiveData.setValue(null);
                    }
                });
    }

    /***
     * 我的粉丝
     */
    public void getPersonalFans(){
        // Same flow as getPersonalProfit, publishing to fansModelLiveData.
        RequestServer.getServer().getPersonalFansInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<PersonalFansEntry>() {
                    @Override
                    public void onSuccess(PersonalFansEntry entry) {
                        fansModelLiveData.setValue(entry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        fansModelLiveData.setValue(null);
                    }
                });
    }

    /***
     * 广告位
     */
    public void getAdverstList(String position) {
        // position is passed to the server as is to pick which advert slot to load; all slots
        // share advertsLiveData, so calling this for two positions leaves whichever answer arrives
        // last.
        RequestServer.getServer().getAdverstPositionsByPosition(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry advertstEntry) {
                        advertsLiveData.setValue(advertstEntry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        advertsLiveData.setValue(null);
                    }
                });
    }
}
