/*
 * Loads pages of content items, optionally filtered by an id, and publishes the combined list
 * through mediatorLiveData. Both overloads share contentItemModelList and hasNext, so pages from
 * either one add to the same list. Each request runs on the io scheduler, delivers on the main
 * thread and is dropped at ON_DESTROY. A failed request sets hasError and publishes null.
 */
package com.aldenix.zmjx.find.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;
import android.util.Log;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.find.entry.ContentItemsEntry;
import com.aldenix.zmjx.find.model.ContentItemModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CircleViewModel extends BaseViewModel {

    /**
     * Observers get the same list instance every time. A null value means the last request failed.
     */
    private MediatorLiveData<List<ContentItemModel>> mediatorLiveData = new MediatorLiveData<>();
    /**
     * Grows across pages and is reset only when a page-1 request succeeds.
     */
    private List<ContentItemModel> contentItemModelList = new ArrayList<>();
    private static final int PAGE_SIZE = 20;

    public CircleViewModel(Application application) {
        super(application);
    }

    /**
     * Starts true. Each successful response overwrites it, and a failure leaves it unchanged.
     */
    private boolean hasNext = true;
    public MediatorLiveData<List<ContentItemModel>> getMediatorLiveData() {
        return mediatorLiveData;
    }


    /**
     * Pages start at 1. Example: page 1 returns 20 items, so the list holds 20; page 2 returns 5,
     * so it holds 25 and hasNext takes page 2's value.
     */
    public void getContentItemList(final int page) {
       RequestServer.getServer().getContentItemList(page,PAGE_SIZE)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
               .subscribe(new RequestObserver<ContentItemsEntry>() {
                   @Override
                   public void onSuccess(ContentItemsEntry entry) {
                       // hasNext is set before the list is published, so an observer that checks
                       // isHasNext sees the new value.
                       hasNext = entry.isHasNext();
                       hideProgressDialog();
                       if (1 == page) {
                           contentItemModelList.clear();
                       }
                       // A null item list leaves the stored list as it is and publishes nothing. A
                       // page-1 clear has still happened by then.
                       if(entry.getEntry() != null) {
                           contentItemModelList.addAll(entry.getEntry());
                           mediatorLiveData.setValue(contentItemModelList);
                       }
                       Log.d("TAG","contentItemModelList size : " + contentItemModelList.size());
                   }

                   @Override
                   public void onError(ExceptionHandle.ResponeThrowable e) {
                       // hasError belongs to BaseViewModel and is set here on every failure.
                       hasError = true;
                       hideProgressDialog();
                       mediatorLiveData.setValue(null);
                       Log.d("TAG","contentItemModelList onError : " + e.message);
                   }
               });
    }


    /**
     * Same flow as the page-only overload plus id. The list is shared, so a new id should start at
     * page 1 to drop the earlier results.
     */
    public void getContentItemList(final int page, int id) {
        RequestServer.getServer().getContentItemList(page,PAGE_SIZE,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<ContentItemsEntry>() {
                    @Override
                    public void onSuccess(ContentItemsEntry entry) {
                        hasNext = entry.isHasNext();
                        hideProgressDialog();
                        if (1 == page) {
                            contentItemModelList.clear();
                        }
                        if(entry.getEntry() != null) {
                            contentItemModelList.addAll(entry.getEntry());
                            mediatorLiveData.setValue(contentItemModelList);
                        }
                        Log.d("TAG","contentItemModelList size : " + contentItemModelList.size());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hasError = true;
                        hideProgressDialog();
                        mediatorLiveData.setValue(null);
                        Log.d("TAG","contentItemModelList onError : " + e.message);
                    }
                });
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
