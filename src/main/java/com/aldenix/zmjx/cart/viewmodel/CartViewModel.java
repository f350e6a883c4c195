/*
 * Turns raw cart text into a list of item ids, then queries the server for those items. parseCart
 * trims a fixed-length wrapper from the text, parses the remainder with Gson on the io scheduler,
 * and passes the collected ids to updateUI with code 12 in a Bundle under "itemIds". getCartList
 * takes such an id list plus an authorization flag and publishes the server's cart model, or null,
 * on mediatorLiveData. convertLink builds a conversion request whose result arrives on
 * linkLiveData, and all network callbacks run on the main thread, where LiveData.setValue must be
 * called.
 */
package com.aldenix.zmjx.cart.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MediatorLiveData;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.cart.entry.CartDataEntry;
import com.aldenix.zmjx.cart.entry.CartItemsEntry;
import com.aldenix.zmjx.cart.entry.ConvertEntry;
import com.aldenix.zmjx.cart.model.CartModel;
import com.aldenix.zmjx.cart.model.ConvertLinkModel;
import com.aldenix.zmjx.cart.param.CartItemParam;
import com.aldenix.zmjx.cart.param.ConvertParam;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartViewModel extends BaseViewModel {

    private MediatorLiveData<CartModel> mediatorLiveData = new MediatorLiveData<>();
    private MediatorLiveData<ConvertLinkModel> linkLiveData = new MediatorLiveData<>();

    public CartViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<ConvertLinkModel> getLinkLiveData() {
        return linkLiveData;
    }

    public MediatorLiveData<CartModel> getMediatorLiveData() {
        return mediatorLiveData;
    }

    /**
     * Any exception thrown inside subscribe, including a substring or Gson parse failure, is
     * routed by Observable.create to onError, which reports updateUI(12, null) instead of an id
     * list.
     */
    public void parseCart(String content) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                String json = content;
                // Drops the first 12 characters and the last one. Text of length 13 yields "",
                // which skips parsing and reports an empty id list, and text shorter than 13 makes
                // substring throw, which leads to the error path.
                String jsonResult = json.substring(12, json.length() - 1);
                Log.d("TAG", "json : " + jsonResult);

                List<String> itemIds = new ArrayList<>();

                if (!TextUtils.isEmpty(jsonResult)) {

                    // 解析json数据
                    CartDataEntry entry = new Gson().fromJson(jsonResult, CartDataEntry.class);
                    if (entry != null) {
                        if (entry.getData() != null) {
                            Map<String, CartDataEntry.CartItem> datas = entry.getData().getData();
                            if (datas != null) {
                                for (Map.Entry<String, CartDataEntry.CartItem> dataEntry : datas.entrySet()) {
                                    String key = dataEntry.getKey();
                                    // Only map entries whose key starts with "item" count as cart
                                    // items, and one is kept only when its fields exist and report
                                    // isValid; for keys "item_1" and "shop_1", at most one id is
                                    // collected.
                                    if (key.startsWith("item")) {
                                        CartDataEntry.CartItem item = dataEntry.getValue();
                                        if (item != null) {
                                            CartDataEntry.CartFields fields = item.getFields();
                                            if (fields != null && fields.isValid()) {
                                                itemIds.add(fields.getItemId());
                                                Log.d("TAG", "cart id : " + fields.getItemId());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Log.d("TAG", "entry is null");
                    }
                }

                Bundle bundle = new Bundle();
                // The cast holds because itemIds was created as an ArrayList above; the list is
                // empty when nothing matched.
                bundle.putStringArrayList("itemIds", (ArrayList<String>) itemIds);
                // This call runs on the io thread because of subscribeOn, while the updateUI call
                // in onError runs on the main thread.
                updateUI(12, bundle);

                // A single value is emitted and its content is unused; onNext only logs.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Log.d("TAG", "parse onNext-----");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG", "parse onError-----" + e.getMessage());
                        // Passing null in place of the bundle keeps a parse failure
                        // distinguishable from a successful parse that found no ids.
                        updateUI(12, null);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("TAG", "parse onComplete-----");
                    }
                });

    }

    /**
     * A null or empty itemIds sends ""; otherwise each id is followed by a comma, so ["a","b"]
     * becomes "a,b,". The platform is always 1, and authStatus is 1 when authorized is true, else
     * 0.
     */
    public void getCartList(List<String> itemIds, boolean authorized) {

        showProgressDialog("正在查询");
        CartItemParam cartItemParam = new CartItemParam();

        StringBuffer stringBuffer = new StringBuffer();
        if (itemIds != null && itemIds.size() > 0) {
            for (String id : itemIds) {
                stringBuffer.append(id);
                stringBuffer.append(",");
            }
        }
        cartItemParam.setItemIds(stringBuffer.toString());
        cartItemParam.setPlatForm(1);
        cartItemParam.setAuthStatus(authorized ? 1 : 0);

        RequestServer.getServer().getCartList("application/json", cartItemParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CartItemsEntry>() {
                    @Override
                    public void onSuccess(CartItemsEntry entry) {
                        mediatorLiveData.setValue(entry.getEntry());
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Null on failure, so observers of mediatorLiveData can tell a failed
                        // query from a returned cart model.
                        mediatorLiveData.setValue(null);
                        hideProgressDialog();
                    }
                });

    }

    /**
     * The three need flags are always true and only the platform and item fields vary. Success
     * hides the dialog and then publishes; failure leaves linkLiveData unchanged and toasts the
     * error message.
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

}
