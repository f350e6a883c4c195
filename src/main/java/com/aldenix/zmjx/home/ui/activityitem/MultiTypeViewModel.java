/*
 * Loads advertisement slots and a paged item list from the remote server, and publishes each
 * result through its own MediatorLiveData for observers to render. Both requests run on the RxJava
 * io scheduler, deliver on the Android main thread, and pass through bindLifecycle with
 * ON_DESTROY. A failed request posts null to the matching LiveData, so observers must treat null
 * as the error case. Item failures also set the inherited hasError flag. hasNext records whether
 * the server reported another page after the latest successful item load.
 */
package com.aldenix.zmjx.home.ui.activityitem;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.sort.entry.ItemsEntry;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MultiTypeViewModel extends BaseViewModel {
    private MediatorLiveData<List<AdvertstModel>> mediatorLiveData;
    private MediatorLiveData<List<ItemInfoModel>> itemLiveData;
    /**
     * Starts true so a caller that checks isHasNext before any load will request the first page;
     * only a successful getItemList response changes it.
     */
    private boolean hasNext;

    public MultiTypeViewModel(Application application) {
        super(application);
        hasNext = true;
        mediatorLiveData = new MediatorLiveData<>();
        itemLiveData = new MediatorLiveData<>();
    }

    public MediatorLiveData<List<ItemInfoModel>> getItemLiveData() {
        return itemLiveData;
    }

    public MediatorLiveData<List<AdvertstModel>> getMediatorLiveData() {
        return mediatorLiveData;
    }

    public void getAdverstList(String position) {
        RequestServer.getServer().getAdverstPositionsByPosition(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<AdvertstEntry>bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry body) {
                        // setValue is legal here because observeOn moved delivery to the main
                        // thread.
                        mediatorLiveData.setValue(body.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mediatorLiveData.setValue(null);
                    }
                });
    }

    public void getItemList(String typeId, String subTypeId,int type,String nationalId,int strict, int page) {
        RequestServer.getServer().getItemListByType(typeId,subTypeId,type,nationalId,strict,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<ItemsEntry>bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<ItemsEntry>() {
                    @Override
                    public void onSuccess(ItemsEntry body) {
                        // Updated before the list is published, so an observer reacting to the new
                        // value already sees the matching page flag.
                        hasNext = body.isHasNext();
                        itemLiveData.setValue(body.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // hasNext keeps its previous value on failure; only the null list and the
                        // hasError flag signal the problem.
                        hasError = true;
                        itemLiveData.setValue(null);
                    }
                });

    }

    /**
     * Reflects the last successful getItemList response, or true if none has succeeded yet.
     */
    public boolean isHasNext() {
        return hasNext;
    }
}
