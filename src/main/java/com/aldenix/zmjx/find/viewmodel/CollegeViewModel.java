/*
 * Fetches the labels of a category and pages of college items, and publishes each through its own
 * MediatorLiveData. An interaction record can also be posted, and its result is ignored. Item
 * pages add to collegeItemModelList, and a page-1 success resets it first. The label and item
 * requests share no state except the progress dialog.
 */
package com.aldenix.zmjx.find.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.find.entry.CollegeItemsEntry;
import com.aldenix.zmjx.find.entry.CollegeLabelEntry;
import com.aldenix.zmjx.find.model.CollegeItemModel;
import com.aldenix.zmjx.find.model.CollegeLabelModel;
import com.aldenix.zmjx.find.params.SaveParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollegeViewModel extends BaseViewModel {

    /**
     * Holds the combined item list, or null after a failed item request.
     */
    private MediatorLiveData<List<CollegeItemModel>> mediatorLiveData = new MediatorLiveData<>();
    /**
     * Holds the latest label list as the server sent it, or null after a failure.
     */
    private MediatorLiveData<List<CollegeLabelModel>> mediatorLabelLiveData = new MediatorLiveData<>();
    private List<CollegeItemModel> collegeItemModelList = new ArrayList<>();
    private static final int PAGE_SIZE = 20;

    public CollegeViewModel(Application application) {
        super(application);
    }


    /**
     * Only the item list request updates this flag, from the server's hasNext.
     */
    private boolean hasNext = true;
    public MediatorLiveData<List<CollegeItemModel>> getMediatorLiveData() {
        return mediatorLiveData;
    }

    public MediatorLiveData<List<CollegeLabelModel>> getMediatorLabelLiveData() {
        return mediatorLabelLiveData;
    }




    /**
     * Each call replaces the published labels wholesale. No paging or merging is done.
     */
    public void getCollegeLabelList (int categoryId) {
        RequestServer.getServer().getCollegeLabelList(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CollegeLabelEntry>() {
                    @Override
                    public void onSuccess(CollegeLabelEntry entry) {
                        hideProgressDialog();
                        mediatorLabelLiveData.setValue(entry.getEntry());

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Only the label request sets hasError. The item request does not.
                        hasError = true;
                        hideProgressDialog();
                        mediatorLabelLiveData.setValue(null);
                    }
                });
    }

    /**
     * labelId is passed on as given. Example: page 1 with 20 items gives a list of 20; page 2 with
     * 20 more gives 40.
     */
    public void getCollegeItemList(int categoryId, String labelId, final int page) {
        RequestServer.getServer().getCollegeItemsList(categoryId, labelId, page,PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CollegeItemsEntry>() {
                    @Override
                    public void onSuccess(CollegeItemsEntry entry) {
                        hideProgressDialog();
                        if (1 == page) {
                            collegeItemModelList.clear();
                        }
                        collegeItemModelList.addAll(entry.getEntry());
                        // hasNext is updated before the list is published, so an observer sees the
                        // fresh value.
                        hasNext = entry.isHasNext();
                        mediatorLiveData.setValue(collegeItemModelList);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideProgressDialog();
                        // A failure publishes null and leaves the stored list and hasNext as they
                        // were.
                        mediatorLiveData.setValue(null);
                    }
                });
    }

    /**
     * Sends params as JSON. Both callbacks are empty, so success and failure alike cause no change
     * here.
     */
    public void saveInteractive(SaveParam params) {
        RequestServer.getServer().saveInteractive("application/json", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry entry) {
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
