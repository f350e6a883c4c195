/*
 * Drives the index screen: ad positions, a small activity item list, and a notification list that
 * is polled on a timer while the user is logged in. Loading starts with getAdverstList, whose
 * callbacks chain the other requests. The activity list loads after the ad request whichever way
 * it ends, while notifications and polling start only if the ads succeed. The polling timer's
 * Disposable is kept in mDisposable and shared by startGetJXNotifyList, cancelNotify and
 * getJXNotifyList, each of which checks it before disposing. Login state is read from SPUtils
 * under "login_stats", defaulting to false.
 */
package com.aldenix.zmjx.home.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.home.entry.ActivityItemsEntry;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.model.ActivityItemModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.model.SearchTitleModel;
import com.aldenix.zmjx.home.ui.msg.entry.JXNotifyEntry;
import com.aldenix.zmjx.home.ui.sale.model.SaleInfoModel;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class IndexViewModel extends BaseViewModel {

    /**
     * Holds the current polling subscription. It is null until the first timer is subscribed and
     * is replaced each time a new one starts.
     */
    private Disposable mDisposable;

    private MediatorLiveData<List<AdvertstModel>> mediatorLiveData = new MediatorLiveData<>();
    //活动区域
    private MediatorLiveData<List<ActivityItemModel>> activityItemLiveData = new MediatorLiveData<>();
    /**
     * Nothing in this class changes it, so isHasNext returns true.
     */
    private boolean hasNext = true;
    private MediatorLiveData<SearchTitleModel> searchTitleModelMediatorLiveData = new MediatorLiveData<>();

    private MediatorLiveData<List<SaleInfoModel>> saleLiveData = new MediatorLiveData<>();
    //通知信息
    private MediatorLiveData<List<NotifyInfoModel>> notifyLiveData = new MediatorLiveData<>();

    public IndexViewModel(Application application) {
        super(application);
    }


    public MediatorLiveData<SearchTitleModel> getSearchTitleModelMediatorLiveData() {
        return searchTitleModelMediatorLiveData;
    }

    public MediatorLiveData<List<NotifyInfoModel>> getNotifyLiveData() {
        return notifyLiveData;
    }

    public MediatorLiveData<List<ActivityItemModel>> getActivityItemLiveData() {
        return activityItemLiveData;
    }

    public MediatorLiveData<List<SaleInfoModel>> getSaleLiveData() {
        return saleLiveData;
    }

    public MediatorLiveData<List<AdvertstModel>> getMediatorLiveData() {
        return mediatorLiveData;
    }


    /*
        获取广告位
     */
    public void getAdverstList(long areaId) {
        RequestServer.getServer().getAdverstPositions(areaId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry advertstEntry) {
                        mediatorLiveData.setValue(advertstEntry.getEntry());

                        getActivityItemList();

                        getJXNotifyList();
                        // Fetches notifications once now, then polls every 3 * 60 * 1000 = 180000
                        // ms, that is every three minutes.
                        startGetJXNotifyList(3 * 60 * 1000);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // On failure the ads are posted as null and the activity list still loads,
                        // but notifications are neither fetched nor polled.
                        mediatorLiveData.setValue(null);
                        getActivityItemList();
                    }
                });
    }

    /*
        获取活动区域商品
    */
    private void getActivityItemList() {

        // The three arguments are constant, so each call repeats the same request.
        RequestServer.getServer().getActivityItems(1, 1, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<ActivityItemsEntry>() {

                    @Override
                    public void onSuccess(ActivityItemsEntry entry) {
                        activityItemLiveData.setValue(entry.getEntry());

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        activityItemLiveData.setValue(null);
                    }
                });

    }

    public void startGetJXNotifyList(long delayTime) {

        // When logged out, any running timer is stopped and nothing is started, which matches what
        // cancelNotify does.
        if (!SPUtils.getData("login_stats", false)) {
            //退出的时候取消
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            return;
        }

        // Cancelling first keeps at most one timer alive, so repeated calls do not stack pollers.
        cancelNotify();
        // Observable.interval waits delayTime before its first tick and then ticks every delayTime
        // on RxJava's computation scheduler. Ticks are moved to the main thread before fetching.
        Observable.interval(delayTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured here so cancelNotify and the logout checks can stop this timer
                        // later.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        getJXNotifyList();
                    }

                    // Errors and completion are ignored; interval itself ends only when disposed.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void cancelNotify() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    //目前不考虑分页
    private void getJXNotifyList() {

        // Rechecked on every tick, so after logout the next tick stops the timer instead of
        // fetching.
        if (!SPUtils.getData("login_stats", false)) {
            //退出的时候取消
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            return;
        }

        RequestServer.getServer().getJXNotifyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<JXNotifyEntry>() {

                    @Override
                    public void onSuccess(JXNotifyEntry entry) {
                        notifyLiveData.setValue(entry.getEntry());

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Posts null on failure; the timer keeps running and retries on the next
                        // tick.
                        notifyLiveData.setValue(null);
                    }
                });
    }


    public boolean isHasNext() {
        return hasNext;
    }

    public void destroy() {
        // Detaches observers registered under getLifecycleOwner(). Stopping the polling timer is
        // done by cancelNotify.
        mediatorLiveData.removeObservers(getLifecycleOwner());
        activityItemLiveData.removeObservers(getLifecycleOwner());
        notifyLiveData.removeObservers(getLifecycleOwner());
        searchTitleModelMediatorLiveData.removeObservers(getLifecycleOwner());
    }


}
