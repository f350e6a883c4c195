/*
 * Exchanges an authorization code for a token and then goes back, on success or on failure. It
 * follows the same thread and lifecycle setup as TbWebViewModel but shows no success toast. On
 * failure it shows the server's error message before navigating back.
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

public class WebViewModel extends BaseViewModel {
    public WebViewModel(Application application) {
        super(application);
    }

    public void getToken(String code) {
        RequestServer.getServer().getToken(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<TokenEntry>() {
                    @Override
                    public void onSuccess(TokenEntry response) {
                        // The persisted flag is set only on success, never on the error path.
                        SPUtils.putData("hasTaoBaoAuth",true);
                        onBackPressed();

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        showErrorToast(e.message);
                        onBackPressed();
                        Log.d("TAG","get token error "+e.getMessage());
                    }
                });
    }
}
