/*
 * Fetches the category list and exchanges an authorization code for a token. Results are reported
 * through LiveData or, in one method, through a caller's callback. The LiveData-based requests run
 * on the io scheduler, deliver on the main thread and are disposed at ON_DESTROY. The token flow
 * shows a progress dialog before its request, and the category flow hides the dialog whichever way
 * it ends.
 */
package com.aldenix.zmjx.home.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;
import android.util.Log;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.ObservableResult;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.home.entry.CategoryEntry;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.login.entry.TokenEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeViewModel extends BaseViewModel {
    public HomeViewModel(Application application) {
        super(application);
    }

    private MediatorLiveData<List<CategoryModel>> categoryListLiveData = new MediatorLiveData<>();

    private MediatorLiveData<Boolean> tokenLiveData = new MediatorLiveData<>();

    private MediatorLiveData<ObservableResult<CategoryEntry>> entryLiveData = new MediatorLiveData<>();


    public MediatorLiveData<Boolean> getTokenLiveData() {
        return tokenLiveData;
    }

    public MediatorLiveData<List<CategoryModel>> getCategoryListLiveData() {
        return categoryListLiveData;
    }

    /*
        获取分类
     */
    public void getCategorys() {

        // This method does not show the dialog itself but hides it on both outcomes. On failure it
        // posts null, so observers must handle a null list.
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
    public void getCategorys2(ObservableCall.Callback<CategoryEntry> callback) {
        // Uses the other server instance and passes this view model and the callback to
        // ObservableCall. The result goes to the caller's callback rather than to
        // categoryListLiveData.
        RequestServer.getNewServer().getCategoryList()
                .callback(this,callback);
    }

    /**
     * On success the returned token entry is not kept here. Only a true flag is saved under
     * "hasTaoBaoAuth" in SPUtils and true is posted, so observers learn just whether authorization
     * worked. On failure the error message is toasted and false is posted.
     */
    public void getToken(String code){
        showProgressDialog();
        RequestServer.getServer().getToken(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<TokenEntry>() {
                    @Override
                    public void onSuccess(TokenEntry tokenEntry) {
                        Log.d("TAG", "get token success----");
                        showSuccessToast("授权成功");
                        SPUtils.putData("hasTaoBaoAuth",true);
                        tokenLiveData.setValue(true);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        showErrorToast(e.message);
                        tokenLiveData.setValue(false);
                        Log.d("TAG", "get token error " + e.getMessage());
                    }
                });
    }
}
