/*
 * Exchanges an authorization code for a token through the request server and closes the screen
 * whatever the result. Work runs on an IO thread, and the result is delivered on the main thread.
 * The subscription is tied to the ON_DESTROY lifecycle event, so a result arriving after
 * destruction is not delivered.
 */
package com.aldenix.zmjx.web.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.util.Log;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.login.entry.TokenEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TbWebViewModel extends BaseViewModel {

    public TbWebViewModel(Application application) {
        super(application);
    }

    /**
     * A null or empty code is passed to the server unchanged; this method does no checking.
     */
    public void getToken(String code) {
        RequestServer.getServer().getToken(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<TokenEntry>() {
                    @Override
                    public void onSuccess(TokenEntry response) {
                        Log.d("TAG","get token success---- ");
                        showSuccessToast("授权成功");
                        // Records that authorization succeeded, so other code can read the
                        // persisted flag and skip asking again.
                        SPUtils.putData("hasTaoBaoAuth",true);
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        showErrorToast(e.message);
                        // The error path also closes the screen, so the user always leaves after a
                        // single attempt.
                        finish();
                        Log.d("TAG","get token error "+e.getMessage());
                    }
                });
    }
}
