/*
 * Loads pages of items from getTodayItemList and exposes them as one growing list through
 * LiveData. getItemInfoList runs the request on the IO scheduler and handles the reply on the main
 * thread. Page 1 replaces the list and later pages are appended to it, and the list is then
 * published. hasNext records whether the server reports more pages.
 */
package com.aldenix.zmjx.home.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.NonNull;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.home.ui.sort.entry.ItemsEntry;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GuessViewModel extends BaseViewModel {

    /**
     * Accumulates items across pages; the same instance is published every time, so observers see
     * one list that keeps changing.
     */
    private List<ItemInfoModel> itemInfoModelList = new ArrayList<>();

    private MediatorLiveData<List<ItemInfoModel>> itemInfoLiveData = new MediatorLiveData<>();

    /**
     * Starts true so the first page can be requested, then mirrors the last successful response.
     */
    private boolean hasNext = true;

    public GuessViewModel(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData<List<ItemInfoModel>> getItemInfoLiveData() {
        return itemInfoLiveData;
    }

    public void getItemInfoList(int page, int page_size) {
        RequestServer.getServer()
                .getTodayItemList(9, page, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<ItemsEntry>() {

                    @Override
                    public void onSuccess(ItemsEntry model) {
                        hasNext = model.isHasNext();
                        // Page 1 resets the list, so a refresh replaces earlier pages instead of
                        // adding to them; for example, loading pages 1, 2 and then 1 again leaves
                        // only the items from the second page-1 load.
                        if (1 == page) {
                            itemInfoModelList.clear();
                        }
                        // A null or empty entry list still publishes the current list, so
                        // observers learn that the request finished.
                        if (model.getEntry() != null && model.getEntry().size() > 0) {
                            itemInfoModelList.addAll(model.getEntry());
                        }
                        itemInfoLiveData.setValue(itemInfoModelList);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hasError = true;
                        // Null tells observers the request failed, alongside the hasError flag
                        // from the base class.
                        itemInfoLiveData.setValue(null);
                    }
                });
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
