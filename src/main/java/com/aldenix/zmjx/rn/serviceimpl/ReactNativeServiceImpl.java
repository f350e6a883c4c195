package com.aldenix.zmjx.rn.serviceimpl;

import android.app.Application;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.rn.RoutePackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * The app's React Native host, one per process (the service pool keeps this service global): the
 * JS bundle "index.android.bundle" from the assets (module "index" from the packager in debug
 * builds), with React Native's main package and the app's RoutePackage (the RouterModule native
 * module that JS uses to reach the app's bridge and storage).
 */
@Service
public class ReactNativeServiceImpl implements IService {

    private ReactNativeHost reactNativeHost;

    public synchronized ReactNativeHost getReactNativeHost() {
        if (reactNativeHost == null) {
            reactNativeHost = createHost(ENV.application);
        }
        return reactNativeHost;
    }

    private static ReactNativeHost createHost(Application application) {
        return new ReactNativeHost(application) {
            @Override
            public boolean getUseDeveloperSupport() {
                return ENV.debug;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                return Arrays.<ReactPackage>asList(new MainReactPackage(), new RoutePackage());
            }

            @Override
            protected String getJSMainModuleName() {
                return "index";
            }

            @Override
            protected String getBundleAssetName() {
                return "index.android.bundle";
            }
        };
    }
}
