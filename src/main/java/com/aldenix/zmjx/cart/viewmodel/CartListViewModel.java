/*
 * Drives three network calls for a cart screen: a cart lookup by item ids published through
 * mediatorLiveData, a link conversion published through linkLiveData, and a token request that
 * only shows toasts and stores a flag. Each call shows the progress dialog, runs its request on
 * the io scheduler and delivers callbacks on the Android main thread, where LiveData.setValue must
 * be called. The two LiveData fields are created once and exposed through getters, so observers
 * keep the same instances for the life of the view model.
 */
package com.aldenix.zmjx.cart.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;
import android.util.Log;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.cart.entry.CartItemsEntry;
import com.aldenix.zmjx.cart.entry.ConvertEntry;
import com.aldenix.zmjx.cart.model.CartModel;
import com.aldenix.zmjx.cart.model.ConvertLinkModel;
import com.aldenix.zmjx.cart.param.CartItemParam;
import com.aldenix.zmjx.cart.param.ConvertParam;
import com.aldenix.zmjx.login.entry.TokenEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CartListViewModel extends BaseViewModel {

    /**
     * Receives the cart model on success and null on any request error, so observers must treat
     * null as a failed query.
     */
    private MediatorLiveData<CartModel> mediatorLiveData = new MediatorLiveData<>();
    /**
     * Only written when a conversion succeeds; a failed conversion leaves the previous value in
     * place and shows an error toast instead.
     */
    private MediatorLiveData<ConvertLinkModel> linkLiveData = new MediatorLiveData<>();

    public CartListViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<ConvertLinkModel> getLinkLiveData() {
        return linkLiveData;
    }

    public MediatorLiveData<CartModel> getMediatorLiveData() {
        return mediatorLiveData;
    }

    /**
     * Joins the ids into one string with a comma after every id, so ["a","b"] is sent as "a,b,"
     * and an empty list as "". itemIds must not be null, since the loop reads it directly.
     */
    public void getCartList(List<String> itemIds) {

        showProgressDialog();
        CartItemParam cartItemParam = new CartItemParam();

        StringBuffer stringBuffer = new StringBuffer();
        for (String id : itemIds) {
            stringBuffer.append(id);
            stringBuffer.append(",");
        }

        cartItemParam.setItemIds(stringBuffer.toString());

        RequestServer.getServer().getCartList("application/json", cartItemParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CartItemsEntry>() {
                    @Override
                    public void onSuccess(CartItemsEntry entry) {
                        // The value is set before the dialog is hidden, and both calls run on the
                        // main thread because of observeOn above.
                        mediatorLiveData.setValue(entry.getEntry());
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mediatorLiveData.setValue(null);
                        hideProgressDialog();
                    }
                });

    }

    /**
     * Every conversion asks for wechat arousal, a short URL and a page path; only the platform and
     * the item's coupon URL, id and URL vary from call to call.
     */
    public void convertLink(int platForm, String platItemCouponUrl, String platItemId, String platItemUrl) {
        showProgressDialog();

        ConvertParam convertParam = new ConvertParam();
        convertParam.setNeedArouseWechat(true);
        convertParam.setNeedGenerateShortUrl(true);
        convertParam.setNeedPagePath(true);
        convertParam.setPlatForm(platForm);
        convertParam.setPlatItemCouponUrl(platItemCouponUrl);
        convertParam.setPlatItemId(platItemId);
        convertParam.setPlatItemUrl(platItemUrl);

        RequestServer.getServer().getConvertLink("application/json", convertParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<ConvertEntry>() {
                    @Override
                    public void onSuccess(ConvertEntry entry) {
                        // The dialog is hidden before the value is published, so observers react
                        // with the dialog already gone.
                        hideProgressDialog();
                        linkLiveData.setValue(entry.getEntry());
                        Log.d("TAG", "convert success------");
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideProgressDialog();
                        showErrorToast(e.message);
                        Log.d("TAG", "convert onError------");
                    }
                });

    }

    /**
     * Unlike the other two calls, this result is not published to any LiveData; success shows a
     * toast and stores true under the hasTaoBaoAuth key through SPUtils, and failure shows the
     * error message.
     */
    public void getToken(String url) {
        showProgressDialog();
        RequestServer.getServer().getToken(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<TokenEntry>() {
                    @Override
                    public void onSuccess(TokenEntry entry) {
                        Log.d("TAG", "get token success----");
                        showSuccessToast("授权成功");
                        SPUtils.putData("hasTaoBaoAuth", true);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        showErrorToast(e.message);
                        Log.d("TAG", "get token error " + e.getMessage());
                    }
                });

    }
}
