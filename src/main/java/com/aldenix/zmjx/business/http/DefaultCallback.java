/*
 * Base callback whose onError shows the given message as a toast on the application context;
 * subclasses supply the remaining Callback methods.
 */
package com.aldenix.zmjx.business.http;

import com.aldenix.baseservices.ENV;
import com.aldenix.widget.toast.ToastUtil;

public abstract class DefaultCallback<T> implements ObservableCall.Callback<T> {

    @Override
    public void onError(Throwable e, String message) {
        ToastUtil.show(ENV.application,message);
    }
}
