package com.aldenix.zmjx.rn.preload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import chao.java.tools.servicepool.ServicePool;

import com.aldenix.zmjx.rn.serviceimpl.ReactNativeServiceImpl;

/**
 * Headless fragment added to the main screen to start the React Native "app" component in the
 * background, so the first RN page opens without the start-up delay.
 */
public class RNPreloadFragment extends Fragment {

    private static final String MAIN_COMPONENT = "app";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        RNRootViewPreLoader.preLoad(activity,
                ServicePool.getService(ReactNativeServiceImpl.class).getReactNativeHost().getReactInstanceManager(),
                MAIN_COMPONENT, null);
    }
}
