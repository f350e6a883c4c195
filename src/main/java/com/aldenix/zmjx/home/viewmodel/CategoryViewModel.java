/*
 * Loads ad positions and paged item lists for a category, publishing each result through its own
 * MediatorLiveData. Requests run on the io scheduler, deliver on the main thread and are disposed
 * at ON_DESTROY. Paging keeps its cursor in the base class's min id and its has-next flag here. A
 * successful page updates both, so each call continues from the last page that succeeded.
 */
package com.aldenix.zmjx.home.viewmodel;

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

public class CategoryViewModel extends BaseViewModel {

    private MediatorLiveData<List<AdvertstModel>> mediatorLiveData = new MediatorLiveData<>();
    private MediatorLiveData<List<ItemInfoModel>> itemLiveData = new MediatorLiveData<>();

    /**
     * Starts true so the first page may be requested. Only a successful page changes it, so a
     * failed request leaves the previous answer in place.
     */
    private boolean itemDataHasNext = true;

    public CategoryViewModel(Application application) {
        super(application);
    }


    public MediatorLiveData<List<ItemInfoModel>> getItemLiveData() {
        return itemLiveData;
    }

    public MediatorLiveData<List<AdvertstModel>> getMediatorLiveData() {
        return mediatorLiveData;
    }

    /*
     获取广告位
     */
    public void getAdverstList(long areaId) {
        // The second argument is fixed at 1. A failure posts null, so observers must treat null as
        // a failed load.
        RequestServer.getServer().getAdverstPositions(areaId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry advertstEntry) {
                        mediatorLiveData.setValue(advertstEntry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mediatorLiveData.setValue(null);
                    }
                });
    }


    /*
        分页获取商品，每次记录是否还有下一页
     */
    public void getItemList(long category,String keyword,int sort,Integer cityIds,int minPrice) {

        // A null city id passes through unchanged; other values are sent as their absolute value,
        // so -5 becomes 5. minPrice is handled the same way.
        Integer cityId = cityIds;
        if(cityId != null){
            cityId = Math.abs(cityIds);
        }
        RequestServer.getServer().categoryItems(category,keyword,getMinId(), sort,Math.abs(minPrice),cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<ItemsEntry>() {
                    @Override
                    public void onSuccess(ItemsEntry itemsEntry) {
                        itemDataHasNext = itemsEntry.isHasNext();
                        itemLiveData.setValue(itemsEntry.getEntry());
                        // Stores the server's min id so the next getItemList call continues after
                        // this page.
                        setMinId(itemsEntry.getMinId());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Marks the error in the base class and posts null. The cursor and
                        // has-next flag are unchanged, so a retry asks for the same page.
                        hasError = true;
                        itemLiveData.setValue(null);
                    }
                });
    }

    public boolean hasNext(){
        return itemDataHasNext;
    }
}
