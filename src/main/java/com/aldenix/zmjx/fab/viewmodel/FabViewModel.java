/*
 * Loads the fab screen in two steps: first an advert request by position id, then a paged goods
 * list. Each request runs on the io scheduler, is delivered on the Android main thread (where
 * LiveData.setValue must run) and is disposed at ON_DESTROY. Results reach the UI only through the
 * two MediatorLiveData fields, and null is published on failure. Goods pages build up in one
 * shared list that page 1 resets, and hasNext records whether the server reports more pages.
 */
package com.aldenix.zmjx.fab.viewmodel;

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

import java.util.ArrayList;
import java.util.List;

public class FabViewModel extends BaseViewModel {

    private MediatorLiveData<List<AdvertstModel>> advertsLiveData;

    public MediatorLiveData<List<ItemInfoModel>> getItemsLiveData() {
        return itemsLiveData;
    }

    private MediatorLiveData<List<ItemInfoModel>> itemsLiveData;

    /**
     * Collects items across pages and is itself the value posted to itemsLiveData, so observers
     * receive the same list instance each time it grows.
     */
    private List<ItemInfoModel> itemInfoModelList;

    /**
     * Starts true so the first page can be requested before any response arrives. It is left
     * unchanged when a request fails.
     */
    private boolean hasNext = true;


    public FabViewModel(Application application) {
        super(application);
        advertsLiveData = new MediatorLiveData<>();
        itemsLiveData = new MediatorLiveData<>();
        itemInfoModelList = new ArrayList<>();
    }

    public MediatorLiveData<List<AdvertstModel>> getAdvertsLiveData() {
        return advertsLiveData;
    }

    /**
     * Both callbacks start page 1 with 20 items. The goods list is therefore requested only after
     * the advert call finishes, whether or not that call succeeded.
     */
    public void getAdverstList(String positionId) {
        RequestServer.getServer().getAdverstPositionsByPosition(positionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry model) {
                        advertsLiveData.setValue(model.getEntry());
                        getFabList(1, 20);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        advertsLiveData.setValue(null);
                        getFabList(1, 20);
                    }
                });
    }

    /**
     * The first argument 3L is fixed and sent with every request. For example, page 1 returning 20
     * items leaves 20 in the list, and page 2 returning 15 makes 35.
     */
    public void getFabList(int page, int pageSize) {
        RequestServer.getServer().getFabList(3L, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<ItemsEntry>() {
                    @Override
                    public void onSuccess(ItemsEntry model) {
                        hasNext = model.isHasNext();
                        // Clearing only on page 1 lets a reload start the list over, while later
                        // pages append. A failed request keeps the items already collected.
                        if (1 == page) {
                            itemInfoModelList.clear();
                        }
                        if (model.getEntry() != null && model.getEntry().size() > 0) {
                            itemInfoModelList.addAll(model.getEntry());
                        }
                        itemsLiveData.setValue(itemInfoModelList);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        hasError = true;
                        itemsLiveData.setValue(null);
                    }
                });
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
