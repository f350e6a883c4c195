/*
 * A view model with no state of its own; its no-argument constructor falls back to the global
 * ENV.application.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.app.Application;

import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public class CommonViewModel extends BaseViewModel {
    public CommonViewModel() {
        this(ENV.application);
    }

    public CommonViewModel(Application application) {
        super(application);
    }


}
