/*
 * Loads category lists in two ways. getCategorys publishes into categoryListLiveData, and
 * getCategory hands the other server's result to a caller's callback.
 */
package com.aldenix.zmjx.home.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.home.entry.CategoryEntry;
import com.aldenix.zmjx.home.model.CategoryModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TikTokViewModel extends BaseViewModel {

    public TikTokViewModel(Application application) {
        super(application);
    }

    private MediatorLiveData<List<CategoryModel>> categoryListLiveData = new MediatorLiveData<>();

    public MediatorLiveData<List<CategoryModel>> getCategoryListLiveData() {
        return categoryListLiveData;
    }

    /*
        获取分类
     */
    public void getCategorys() {

        // Runs on the io scheduler, delivers on the main thread and is disposed at ON_DESTROY. It
        // hides the progress dialog on both outcomes without showing it. It posts null on failure,
        // so observers must treat null as a failed load.
        RequestServer.getServer().getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CategoryEntry>() {
                    @Override
                    public void onSuccess(CategoryEntry categoryEntry) {
                        hideProgressDialog();
                        categoryListLiveData.setValue(categoryEntry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideProgressDialog();
                        categoryListLiveData.setValue(null);
                    }
                });

    }

    /*
        获取分类新  参考
     */
    public void getCategory(ObservableCall.Callback<CategoryEntry> callback){
        // Calls a different endpoint from getCategorys on the other server instance, passing this
        // view model and the callback to ObservableCall. No LiveData is updated.
        RequestServer.getNewServer().getTiktokCategory()
                .callback(this,callback);
    }
}
