/*
 * Pages material items for a category into one combined list published through mediatorLiveData.
 * It also follows or unfollows a user through the single followOrCancel endpoint. The paged
 * request runs on the io scheduler, delivers on the main thread and is dropped at ON_DESTROY.
 * Follow and unfollow differ only in isAttention, 1 or 0, in their toast text and in which
 * listener runs.
 */
package com.aldenix.zmjx.find.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.find.entry.MaterialItemsEntry;
import com.aldenix.zmjx.find.model.FollowParam;
import com.aldenix.zmjx.find.model.MaterialItemModel;
import com.aldenix.zmjx.network.RequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MaterialViewModel extends BaseViewModel {

    /**
     * Observers get the same list instance every time. A null value means the last page request
     * failed.
     */
    private MediatorLiveData<List<MaterialItemModel>> mediatorLiveData = new MediatorLiveData<>();
    /**
     * Grows across pages and is cleared only when a page-1 request succeeds.
     */
    private List<MaterialItemModel> contentItemModelList = new ArrayList<>();
    private static final int PAGE_SIZE = 20;

    public MaterialViewModel(Application application) {
        super(application);
    }

    /**
     * Starts true. Each successful page overwrites it, and a failure leaves it as it was.
     */
    private boolean hasNext = true;
    public MediatorLiveData<List<MaterialItemModel>> getMediatorLiveData() {
        return mediatorLiveData;
    }


    /**
     * Pages start at 1. Example: page 1 with 20 items gives 20 entries; page 2 with 8 gives 28,
     * and hasNext comes from page 2.
     */
    public void getMaterialList(int categoryId, final int page) {
        RequestServer.getServer().getMaterialItemList(categoryId, page, PAGE_SIZE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
        .subscribe(new RequestObserver<MaterialItemsEntry>() {
            @Override
            public void onSuccess(MaterialItemsEntry entry) {
                // hasNext is set before the list is published, so an observer that checks
                // isHasNext sees the new value.
                hasNext = entry.isHasNext();
                hideProgressDialog();
                if (1 == page) {
                    contentItemModelList.clear();
                }
                contentItemModelList.addAll(entry.getEntry());
                mediatorLiveData.setValue(contentItemModelList);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hasError = true;
                hideProgressDialog();
                // The failure publishes null while the stored list stays intact, so a later page-2
                // success adds to the old entries.
                mediatorLiveData.setValue(null);
            }
        });
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * isAttention 1 marks a follow. The listener may be null and runs only on success.
     */
    public void follow(String userId, String headImg, String nickName, OnFollowListener onFollowListener) {
        FollowParam params = new FollowParam();
        params.setIsAttention(1);
        params.setAttentionUserId(userId);
        params.setAttentionHeadImg(headImg);
        params.setAttentionNickName(nickName);
        RequestHelper.obtain(NewApi.class)
                .followOrCancel("application/json", params)
                .callback(this,new DefaultCallback<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry entry) {
                        // Uses the application context, so the toast does not depend on any
                        // screen.
                        ToastUtil.show(MCApp.appContext, "关注成功");
                        if (onFollowListener != null) {
                            onFollowListener.onFollowSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // Lets DefaultCallback handle the failure first, then hides the progress
                        // dialog. The listener is not called.
                        super.onError(e, msg);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Same request as follow but with isAttention 0. The listener may be null and runs only on
     * success.
     */
    public void unFollow(String userId, String headImg, String nickName, OnUnFollowListener onUnFollowListener) {
        FollowParam params = new FollowParam();
        params.setIsAttention(0);
        params.setAttentionUserId(userId);
        params.setAttentionHeadImg(headImg);
        params.setAttentionNickName(nickName);
        RequestHelper.obtain(NewApi.class)
                .followOrCancel("application/json", params)
                .callback(this, new DefaultCallback<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry entry) {
                        ToastUtil.show(MCApp.appContext, "取消关注");
                        if (onUnFollowListener != null) {
                            onUnFollowListener.onUnFollowSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Called on the main thread by the follow success callback.
     */
    public interface OnFollowListener {
        void onFollowSuccess();
    }

    /**
     * Called by the unfollow success callback.
     */
    public interface OnUnFollowListener {
        void onUnFollowSuccess();
    }

}
