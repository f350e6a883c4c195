/*
 * A concrete BaseViewModel with nothing added; its no-argument constructor takes the application
 * from ENV.application instead of a parameter.
 */
package com.aldenix.zmjx.business.live.base;

import android.app.Application;
import android.support.annotation.NonNull;

import com.aldenix.baseservices.ENV;

/**
 * 说明：公共ViewModel
 *
 */
public class CommonViewModel extends BaseViewModel {

    public CommonViewModel() {
        super(ENV.application);
    }

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

}
