package com.aldenix.zmjx.business.live.base;

import android.arch.lifecycle.LifecycleOwner;

/**
 * Activity
 */
public interface LifecycleActivity extends LifecycleOwner {
    /**
     * 获取ViewModel
     */
    BaseViewModel getViewModel();
}
